package com.jalroza.shopdoora.ui.productPhaseII.fragment

import android.graphics.Color
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.google.android.material.chip.Chip
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.databinding.FragmentVariationPhaseIIBinding
import com.jalroza.shopdoora.model.PopulateSku
import com.jalroza.shopdoora.model.response.ColorCatalogItemResponse
import com.jalroza.shopdoora.model.response.FileUploadResponse
import com.jalroza.shopdoora.model.response.P2ProductDetailResponse
import com.jalroza.shopdoora.model.response.SkuIdList
import com.jalroza.shopdoora.model.response.SkuImageIdList
import com.jalroza.shopdoora.ui.phaseII.model.Variation
import com.jalroza.shopdoora.ui.productPhaseII.adapter.AddVariationAdapter
import com.jalroza.shopdoora.ui.productPhaseII.adapter.SizeChartAdapter

class VariationFragment : Fragment(), AddVariationAdapter.ItemEventListener, SizeChartAdapter.ItemClickListener {

    private lateinit var binding: FragmentVariationPhaseIIBinding

    private lateinit var addGalleryAdapter: SizeChartAdapter
    private var colorItemList = ArrayList<ColorCatalogItemResponse.CatalogItem>()

    private val textArray = ArrayList<String>()
    private var localColorId = 0


    private fun setUpColorCatalog(
        position: Int,
        data: P2ProductDetailResponse.VariantValue,
        colorData: ColorCatalogItemResponse.CatalogItem,
        isColor: Boolean,
        colorPosition: Int
    ) {
        // In EDIT mode a zero id skips the stored SKU lookup, and the gallery gets only the blank
        // entry.
        val id = if (isColor) localColorId else viewModel.variantIdForImage

        //Name and url come from the catalog item for a new colour, otherwise from the VariantValue data
        val nameValue = if (isColor) colorData.name else data.valueName
        val url = if (isColor) colorData.url else data.url

        // textArray is a field, so names pile up across calls. The variation's optionValue is then
        // given this same list, which holds every name added so far.
        textArray.add(nameValue)

        val skuImage = PopulateSku.SkuImage()
        skuImage.variantId = (viewModel.variationList[position] as Variation).id
        skuImage.optionValue = nameValue
        (viewModel.variationList[position] as Variation).optionValue = textArray
        // Only the first colour sets the header thumbnail. Later calls leave it alone.
        if (colorPosition == 0) {
            if (url.isNullOrEmpty()) {
                binding.ivColorThumbnail.visibility = View.VISIBLE
                binding.ivImageThumbnail.visibility = View.GONE
                if (isColor) {
                    // Color.parseColor throws IllegalArgumentException if colorCode is not a
                    // colour string it accepts.
                    binding.ivColorThumbnail.setBackgroundColor(Color.parseColor(colorItemList[0].colorCode))
                }
            } else {
                binding.ivColorThumbnail.visibility = View.GONE
                binding.ivImageThumbnail.visibility = View.VISIBLE
                Glide.with(requireContext())
                    .load(url)
                    .placeholder(R.drawable.loading_animation)
                    .centerCrop()
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(binding.ivImageThumbnail)
            }
        }

        // With no URL, a new colour stores its colour code in both URL fields. An existing variant
        // value stores a fixed marker string instead.
        if (url.isNullOrEmpty()) {
            if (isColor) {
                skuImage.miniUrl = colorData.colorCode
                skuImage.thumbnailUrl = colorData.colorCode
            } else {
                skuImage.miniUrl = "#000000000"
                skuImage.thumbnailUrl = "#000000000"
            }
        } else {
            skuImage.miniUrl = url
            skuImage.thumbnailUrl = url
        }

        // One entry is added per call. The index lookups below only line up if calls come in
        // colorPosition order, starting at 0.
        viewModel.skuImageList.add(skuImage)

        binding.apply {
            val chip = Chip(context)
            chip.text = nameValue
            chip.isCloseIconVisible = false
            chip.isCheckedIconVisible = false
            chip.isCheckable = true
            chip.chipBackgroundColor = ContextCompat.getColorStateList(
                requireContext(),
                R.color.bg_chip_state_list
            )
            chip.setTextColor(
                ContextCompat.getColorStateList(
                    requireContext(),
                    R.color.text_toggle_button
                )
            )

            // This listener is attached before the chip is checked at the next step, so checking
            // the first chip also runs the thumbnail and gallery setup.
            chip.setOnCheckedChangeListener { buttonView, isChecked ->
                if (isChecked) {
                    viewModel.colorPosition = colorPosition
                    viewModel.colorName = chip.text.toString()

                    if (isColor) {
                        setUpThumbnail(true)
                        setUpAddGalleryOnColor(true)
                    } else {
                        setUpEditThumbnail(true)
                        setUpAddGalleryOnColor(true)
                    }
                }
            }
            variationChipGroup.addView(chip)

            // Only the chip at position 0 starts checked, which also makes it the selected colour
            // name.
            if (colorPosition == 0) {
                viewModel.colorName = chip.text.toString()
                chip.isChecked = true
            }

            // Outside EDIT mode, the gallery holds just one blank entry. This is the same blank
            // entry that EDIT mode adds after the stored images.
            if (viewModel.selectedMode != "EDIT") {
                val skuImageList = FileUploadResponse(
                    "",
                    "",
                    "",
                    "jpg",
                    0,
                    0,
                    "",
                    ""
                )
                val imageListArray = ArrayList<FileUploadResponse>()
                imageListArray.add(skuImageList)
                // This uses viewModel.colorPosition, the selected colour, not this call's
                // colorPosition.
                viewModel.skuImageList[viewModel.colorPosition].imageList = imageListArray
                addGalleryAdapter = SizeChartAdapter(
                    viewModel.skuImageList[viewModel.colorPosition].imageList as ArrayList<FileUploadResponse>,
                    this@VariationFragment
                )
                rvAddGallery.adapter = addGalleryAdapter
                rvAddGallery.layoutManager = LinearLayoutManager(
                    context,
                    LinearLayoutManager.HORIZONTAL,
                    false
                )
                rvAddGallery.setHasFixedSize(true)
                addGalleryAdapter.notifyDataSetChanged()

            } else {
                if (id != 0) {

                    for (skuDto in viewModel.productDetailData.skuValue) {
                        // skuDto.value is a comma-separated list. The first token containing
                        // nameValue as a substring becomes the key, e.g. "Red,XL" with "Red" gives
                        // "Red".
                        val skuId = skuDto.value.split(",")
                        val sku = skuId.firstOrNull{it.contains(nameValue)}

                        sku?.let { variants ->

                            val assignData =
                                skuDto.productSkuImages
                            val imageList =
                                ArrayList<FileUploadResponse>()
                            val idList = ArrayList<Int>()
                            // skuIdList groups SKU ids under the matched token. Each key appears
                            // once, and each id appears at most once per key.
                            if (viewModel.skuIdList.isNullOrEmpty()) {
                                val itemIdList = ArrayList<Int>()
                                itemIdList.add(skuDto.skuId)
                                viewModel.skuIdList.add(
                                    SkuIdList(
                                        variants,
                                        itemIdList
                                    )
                                )
                            } else {
                                var gotKey = false
                                for (i in 0 until viewModel.skuIdList.size) {
                                    if (variants == viewModel.skuIdList[i].name) {
                                        gotKey = true
                                        if (!viewModel.skuIdList[i].idList.contains(skuDto.skuId)) {
                                            viewModel.skuIdList[i].idList.add(skuDto.skuId)
                                        }
                                        break
                                    }
                                }
                                if (!gotKey) {
                                    val idArrayList = ArrayList<Int>()
                                    idArrayList.add(skuDto.skuId)
                                    viewModel.skuIdList.add(
                                        SkuIdList(
                                            variants,
                                            idArrayList
                                        )
                                    )
                                }
                            }
                            // Main images are left out. index counts positions in the full list,
                            // so [main, a, b] gives a and b the indexes 1 and 2.
                            assignData.forEachIndexed { index, productSkuImages ->
                                if (!productSkuImages.isMain) {
                                    // When miniUrl is null or empty, the thumbnail URL is used in
                                    // its place.
                                    val miniUrl =
                                        if (productSkuImages.miniUrl.isNullOrEmpty()) productSkuImages.thumbnailUrl else productSkuImages.miniUrl
                                    val skuImageData = FileUploadResponse(
                                        productSkuImages.url,
                                        productSkuImages.thumbnailUrl,
                                        "",
                                        "jpg",
                                        index,
                                        0,
                                        "",
                                        miniUrl
                                    )
                                    imageList.add(skuImageData)
                                    idList.add(productSkuImages.id)
                                }
                            }
                            // The blank entry always goes last, after the stored images.
                            val skuImageData = FileUploadResponse(
                                "",
                                "",
                                "",
                                "jpg",
                                0,
                                0,
                                "",
                                ""
                            )
                            imageList.add(skuImageData)
                            // Each matching SKU replaces this list, so the last matching SKU's
                            // images are the ones kept. The index is this call's colorPosition.
                            viewModel.skuImageList[colorPosition].imageList = imageList
                            // One entry is added per matching SKU, so the same key can appear more
                            // than once.
                            viewModel.skuImageIdList.add(
                                SkuImageIdList(
                                    variants,
                                    idList
                                )
                            )
                        }
                    }
                    // The adapter is only rebuilt when the selected colour already has images.
                    // Otherwise the RecyclerView keeps its current adapter.
                    if (!viewModel.skuImageList[viewModel.colorPosition].imageList.isNullOrEmpty()) {
                        addGalleryAdapter = SizeChartAdapter(
                            viewModel.skuImageList[viewModel.colorPosition].imageList as ArrayList<FileUploadResponse>,
                            this@VariationFragment
                        )
                        rvAddGallery.adapter = addGalleryAdapter
                        rvAddGallery.layoutManager = LinearLayoutManager(
                            context,
                            LinearLayoutManager.HORIZONTAL,
                            false
                        )
                        rvAddGallery.setHasFixedSize(true)
                        addGalleryAdapter.notifyDataSetChanged()

                    }
                } else {
                    val skuImageList = FileUploadResponse(
                        "",
                        "",
                        "",
                        "jpg",
                        0,
                        0,
                        "",
                        ""
                    )
                    val imageListArray = ArrayList<FileUploadResponse>()
                    imageListArray.add(skuImageList)
                    viewModel.skuImageList[viewModel.colorPosition].imageList = imageListArray
                    addGalleryAdapter = SizeChartAdapter(
                        viewModel.skuImageList[viewModel.colorPosition].imageList as ArrayList<FileUploadResponse>,
                        this@VariationFragment
                    )
                    rvAddGallery.adapter = addGalleryAdapter
                    rvAddGallery.layoutManager = LinearLayoutManager(
                        context,
                        LinearLayoutManager.HORIZONTAL,
                        false
                    )
                    rvAddGallery.setHasFixedSize(true)
                    addGalleryAdapter.notifyDataSetChanged()
                }
            }
        }
    }
}
