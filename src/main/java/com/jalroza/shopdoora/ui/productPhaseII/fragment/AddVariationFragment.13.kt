package com.jalroza.shopdoora.ui.productPhaseII.fragment

import android.graphics.Color
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.google.android.material.chip.Chip
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.databinding.FragmentAddVariationBinding
import com.jalroza.shopdoora.model.PopulateSku
import com.jalroza.shopdoora.model.response.ColorCatalogItemResponse
import com.jalroza.shopdoora.model.response.FileUploadResponse
import com.jalroza.shopdoora.model.response.P2ProductDetailResponse
import com.jalroza.shopdoora.model.response.SkuIdList
import com.jalroza.shopdoora.model.response.SkuImageIdList
import com.jalroza.shopdoora.ui.productPhaseII.adapter.AddVariationAdapter
import com.jalroza.shopdoora.ui.productPhaseII.adapter.FixedCurrencyInterface
import com.jalroza.shopdoora.ui.productPhaseII.adapter.SizeChartAdapter

class AddVariationFragment : Fragment(), AddVariationAdapter.ItemEventListener, SizeChartAdapter.ItemClickListener,
    FixedCurrencyInterface {

    private lateinit var colorItemList : ArrayList<ColorCatalogItemResponse.CatalogItem>
    private var localColorId: Int = 0
    internal lateinit var binding : FragmentAddVariationBinding
    internal lateinit var detailData: P2ProductDetailResponse

    private lateinit var addGalleryAdapter : SizeChartAdapter

    // Builds the color chips, the first color's thumbnail and the add-gallery list;
    // in edit mode the gallery is filled from the product's existing SKU images.
    private fun setUpCatalogNew(index: Int) {
        val chipList : ArrayList<String> = ArrayList()
        colorItemList.forEachIndexed { i, obj ->
            chipList.add(obj.name)

            val colorObj = PopulateSku.SkuImage()
            colorObj.variantId = viewModel.variationList[index].id
            colorObj.optionValue = obj.name
            // The same chipList is assigned on every pass. After the loop it holds every color
            // name in catalog order.
            viewModel.variationList[index].optionValue = chipList

            binding.btnNext.checkRequirements()
            if (i == 0)  {
                if (obj.url.isNullOrEmpty()) {
                    // With no color code, the thumbnail is fully transparent. Color.parseColor
                    // throws if colorCode is set but not a valid color string.
                    val colorCode = if (colorItemList[0].colorCode.isNullOrEmpty()) {
                        "#00000000"
                    } else {
                        colorItemList[0].colorCode.toString()
                    }
                    binding.ivColorThumbnail.visibility = View.VISIBLE
                    binding.ivImageThumbnail.visibility = View.GONE
                    binding.ivColorThumbnail.setBackgroundColor(Color.parseColor(colorCode))
                } else {
                    binding.ivColorThumbnail.visibility = View.GONE
                    binding.ivImageThumbnail.visibility = View.VISIBLE
                    Glide.with(requireContext())
                        .load(colorItemList[0].url)
                        .placeholder(R.drawable.loading_animation)
                        .centerCrop()
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(binding.ivImageThumbnail)
                }
            }
            // With no image URL, thumbnailUrl and miniUrl hold the color code instead.
            if (obj.url.isNullOrEmpty()) {
                colorObj.thumbnailUrl = obj.colorCode
                colorObj.miniUrl = obj.colorCode
            } else {
                colorObj.thumbnailUrl = obj.url
                colorObj.miniUrl = obj.url
            }
            viewModel.skuImageList.add(colorObj)

            val chip = Chip(context)
            chip.text = obj.name
            chip.isCloseIconVisible = false
            chip.isCheckedIconVisible = false
            chip.isCheckable = true
            chip.chipBackgroundColor =
                ContextCompat.getColorStateList(requireContext(), R.color.bg_chip_state_list)
            chip.setTextColor(
                ContextCompat.getColorStateList(
                    requireContext(),
                    R.color.text_toggle_button
                )
            )
            chip.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    viewModel.colorPosition = i
                    viewModel.colorName = chip.text.toString()
                    setUpThumbnail(true)
                    setUpAddGalleryOnColor(true)
                }
            }
            binding.variationChipGroup.addView(chip)
            if (i == 0) {
                viewModel.colorName = chip.text.toString()
                chip.isChecked = true
            }
            if (viewModel.selectedMode != "EDIT") {
                val empty = FileUploadResponse(
                    "",
                    "",
                    "",
                    "jpg",
                    0,
                    0, "", ""
                )
                val emptyList = ArrayList<FileUploadResponse>()
                emptyList.add(empty)
                // The blank entry goes to colorPosition, the checked chip, not to index i.
                viewModel.skuImageList[viewModel.colorPosition].imageList = emptyList

                // The cast does not copy the list, so the adapter and the view model share one
                // list. The adapter is rebuilt on every pass; the one bound last is what stays
                // shown.
                addGalleryAdapter = SizeChartAdapter(
                    viewModel.skuImageList[viewModel.colorPosition].imageList as ArrayList<FileUploadResponse>,
                    this
                )
                binding.rvAddGallery.adapter = addGalleryAdapter
                binding.rvAddGallery.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                binding.rvAddGallery.setHasFixedSize(true)
                addGalleryAdapter.notifyDataSetChanged()

            } else {
                Log.i("TASDFADAS", "setUpCatalogNew: $localColorId")
                // With localColorId at 0, edit mode loads no existing images and falls back to one
                // blank entry, the same as a new product.
                if (localColorId != 0) {
                    detailData.skuValue.forEach { data ->
                        data.value.split(",").let { list ->
                            if (list.size > 1) {
                                list.firstOrNull {
                                    it == obj.name
                                }?.let {
                                    val images : ArrayList<FileUploadResponse> = ArrayList()
                                    val imIds : ArrayList<Int> = ArrayList()
                                    var isSkuNameExists = false

                                    // skuIdList holds one entry per color name and collects every
                                    // SKU id carrying that color, with no id added twice. A new
                                    // entry is made only when no existing one has this name.
                                    if (!viewModel.skuIdList.isNullOrEmpty()){
                                        for (i in viewModel.skuIdList.indices) {
                                            if (it == viewModel.skuIdList[i].name) {
                                                if (!viewModel.skuIdList[i].idList.contains(data.skuId)){
                                                    viewModel.skuIdList[i].idList.add(data.skuId)
                                                }
                                                isSkuNameExists = true
                                                break
                                            }
                                        }
                                    }
                                    if (!isSkuNameExists){
                                        val tempSkuIdList = ArrayList<Int>()
                                        tempSkuIdList.add(data.skuId)
                                        viewModel.skuIdList.add(SkuIdList(it, tempSkuIdList))
                                    }


                                    for (k in data.productSkuImages.indices) {

                                        // Main images are left out of the gallery. Each kept image
                                        // stores its position k in the SKU's full image list, so
                                        // the positions can have gaps where main images were.
                                        if (!data.productSkuImages[k].isMain) {
                                            val tempObj = FileUploadResponse(
                                                data.productSkuImages[k].url,
                                                data.productSkuImages[k].thumbnailUrl,
                                                "",
                                                "jpg",
                                                k,
                                                0, "", ""
                                            )
                                            images.add(tempObj)
                                            imIds.add(data.productSkuImages[k].id)
                                        }
                                    }
                                    val emptyObj = FileUploadResponse(
                                        "",
                                        "",
                                        "",
                                        "jpg",
                                        0,
                                        0, "", ""
                                    )
                                    // The list always ends with one blank entry after the existing
                                    // images. A new color starts with only that entry.
                                    images.add(emptyObj)
                                    viewModel.skuImageList[i].imageList = images
                                    // One entry is added per matching SKU, so a color found in
                                    // several SKUs gets several entries here.
                                    viewModel.skuImageIdList.add(SkuImageIdList(it, imIds))
                                }
                            }
                        }
                    }
                    // The adapter is only replaced when the selected color got images.
                    if (!viewModel.skuImageList[viewModel.colorPosition].imageList.isNullOrEmpty()) {
                        addGalleryAdapter = SizeChartAdapter(
                            viewModel.skuImageList[viewModel.colorPosition].imageList as ArrayList<FileUploadResponse>,
                            this
                        )
                        binding.rvAddGallery.adapter = addGalleryAdapter
                        binding.rvAddGallery.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                        binding.rvAddGallery.setHasFixedSize(true)
                        addGalleryAdapter.notifyDataSetChanged()
                    }

                } else {

                    val empty = FileUploadResponse(
                        "",
                        "",
                        "",
                        "jpg",
                        0,
                        0, "", ""
                    )
                    val emptyList = ArrayList<FileUploadResponse>()
                    emptyList.add(empty)
                    viewModel.skuImageList[viewModel.colorPosition].imageList = emptyList

                    addGalleryAdapter = SizeChartAdapter(
                        viewModel.skuImageList[viewModel.colorPosition].imageList as ArrayList<FileUploadResponse>,
                        this
                    )
                    binding.rvAddGallery.adapter = addGalleryAdapter
                    binding.rvAddGallery.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                    binding.rvAddGallery.setHasFixedSize(true)
                    addGalleryAdapter.notifyDataSetChanged()
                }

            }

        }


    }

}
