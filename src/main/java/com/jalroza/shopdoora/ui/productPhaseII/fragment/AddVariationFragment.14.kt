package com.jalroza.shopdoora.ui.productPhaseII.fragment

import android.graphics.Color
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager.HORIZONTAL
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.google.android.material.chip.Chip
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.databinding.FragmentAddVariationBinding
import com.jalroza.shopdoora.model.PopulateSku
import com.jalroza.shopdoora.model.response.FileUploadResponse
import com.jalroza.shopdoora.model.response.P2ProductDetailResponse
import com.jalroza.shopdoora.model.response.SkuIdList
import com.jalroza.shopdoora.model.response.SkuImageIdList
import com.jalroza.shopdoora.ui.productPhaseII.adapter.AddVariationAdapter
import com.jalroza.shopdoora.ui.productPhaseII.adapter.FixedCurrencyInterface
import com.jalroza.shopdoora.ui.productPhaseII.adapter.SizeChartAdapter

class AddVariationFragment : Fragment(), AddVariationAdapter.ItemEventListener, SizeChartAdapter.ItemClickListener, FixedCurrencyInterface {

    lateinit var binding: FragmentAddVariationBinding
    lateinit var detailData: P2ProductDetailResponse
    /**
     * Together with variantIdForImage, a value of 0 selects the empty-gallery path below.
     */
    private var localColorId = 0

    private lateinit var addGalleryAdapter: SizeChartAdapter

    /**
     * Shows the product's variant values as selectable colour chips and
     * fills in the sku ids and gallery images of each value.
     */
    private fun setUpOnlyRead(index : Int) {

        val colorOption = ArrayList<String>()
        viewModel.productDetailData.variantValues.forEachIndexed { i, it ->
            colorOption.add(it.valueName)
            // One entry per variant value, appended in the same order as variantValues.
            val skuImage = PopulateSku.SkuImage()
            skuImage.variantId = viewModel.variationList[index].id
            skuImage.optionValue = it.valueName
            // The same growing list is assigned every pass, so after the loop it holds all value
            // names.
            viewModel.variationList[index].optionValue = colorOption
            // Only the first value decides the top thumbnail.
            if(i==0){
                if(it.url.isNullOrEmpty()){
                    binding.ivColorThumbnail.visibility = View.VISIBLE
                    binding.ivImageThumbnail.visibility = View.GONE
                    binding.ivColorThumbnail.setBackgroundColor(Color.parseColor("#00000000"))
                } else {
                    binding.ivColorThumbnail.visibility = View.GONE
                    binding.ivImageThumbnail.visibility = View.VISIBLE
                   Glide.with(requireContext())
                        .load(it.url)
                        .placeholder(R.drawable.loading_animation)
                        .centerCrop()
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(binding.ivImageThumbnail) //placing  the image into the view
                }
            }
            if(it.url.isNullOrEmpty()){
                // A missing URL is stored as a fully transparent colour string instead of an
                // image.
                skuImage.thumbnailUrl = "#00000000"
            } else {
                skuImage.thumbnailUrl = it.url
            }
            viewModel.skuImageList.add(skuImage)

            /** ----- Chip Implementation
             * */
            val chip = Chip(context)
            chip.text = it.valueName
            chip.isCloseIconVisible = false
            chip.isCheckedIconVisible = false
            chip.isCheckable = true
            chip.chipBackgroundColor = ContextCompat.getColorStateList(requireContext(), R.color.bg_chip_state_list)
            chip.setTextColor(ContextCompat.getColorStateList(requireContext(), R.color.text_toggle_button))

            // The listener is attached before the first chip is checked, so checking chip 0 below
            // already runs it, setting colorPosition to 0 and refreshing the thumbnail and
            // gallery. Unchecking does nothing.
            chip.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    viewModel.colorPosition = i
                    viewModel.colorName = chip.text.toString()
                    setUpEditThumbnail(true)
                    setUpAddGalleryOnColor(true)
                }
            }

            binding.variationChipGroup.addView(chip)
            if(i==0){
                viewModel.colorName = chip.text.toString()
                chip.isChecked = true
            }

            // With both ids at 0, the gallery holds only the add-image slot.
            if(viewModel.variantIdForImage == 0 && localColorId == 0) {
                val addAdditionFile = FileUploadResponse("","","","jpg",0,0,"","")
                val imageArraylist = ArrayList<FileUploadResponse>()
                imageArraylist.add(addAdditionFile)
                viewModel.skuImageList[viewModel.colorPosition].imageList = imageArraylist
                addGalleryAdapter = SizeChartAdapter((viewModel.skuImageList[viewModel.colorPosition].imageList as ArrayList<FileUploadResponse>), this)
                binding.rvAddGallery.adapter = addGalleryAdapter
                binding.rvAddGallery.layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
                binding.rvAddGallery.setHasFixedSize(true)
                addGalleryAdapter.notifyDataSetChanged()
            } else {
                detailData.skuValue.forEach { skuValue ->
                    val value = skuValue.value.split(",")
                    val matchedItem = value.firstOrNull { part -> part.lowercase() == it.valueName.lowercase() }

                    // If a match is found in the list, record its sku id and images
                    matchedItem?.let { matched ->
                        val skuset = skuValue.productSkuImages
                        val imagelist = ArrayList<FileUploadResponse>()
                        val imageIdList = ArrayList<Int>()
                        // Groups sku ids by matched name without repeating an id. The name
                        // comparison here is case-sensitive and uses the spelling from the sku.
                        if (viewModel.skuIdList.isNotEmpty()) {
                            var flag = false
                            for (item in viewModel.skuIdList) {
                                if (matched == item.name) {
                                    flag = true
                                    if (!(item.idList.contains(skuValue.skuId))) {
                                        item.idList.add(skuValue.skuId)
                                    }
                                    break
                                }
                            }
                            if (!flag) {
                                val tempData = ArrayList<Int>()
                                tempData.add(skuValue.skuId)
                                viewModel.skuIdList.add(SkuIdList(name = matched, idList = tempData))
                            }
                        } else {
                            val tempList = ArrayList<Int>()
                            tempList.add(skuValue.skuId)
                            viewModel.skuIdList.add(SkuIdList(name = matched, idList = tempList))
                        }

                        // The main image is left out of the gallery. index2 still counts it, so
                        // positions can start at 1.
                        skuset.forEachIndexed { index2, it ->
                            if (!it.isMain) {
                                imagelist.add(
                                    FileUploadResponse(
                                        it.url, it.thumbnailUrl, "", "jpg", index2, 0, "", it.thumbnailUrl
                                    )
                                )
                                imageIdList.add(it.id)
                            }
                        }
                        // A blank entry always stays last and acts as the add-image slot.
                        val addimreq = FileUploadResponse("", "", "", "jpg", 0, 0, "", "")
                        imagelist.add(addimreq)
                        // Assumes skuImageList entries line up with variantValues by index. When
                        // several skus match this value, the last one's images are kept.
                        viewModel.skuImageList[i].imageList = imagelist
                        // One entry is added per matching sku, so the same name can appear more
                        // than once.
                        viewModel.skuImageIdList.add(SkuImageIdList(name = matched, idList = imageIdList))
                    }
                }
                // The gallery is rebuilt only when the selected value has images, or at least the
                // add slot.
                if(!viewModel.skuImageList[viewModel.colorPosition].imageList.isNullOrEmpty()){
                    addGalleryAdapter = SizeChartAdapter((viewModel.skuImageList[viewModel.colorPosition].imageList as ArrayList<FileUploadResponse>), this)
                    binding.rvAddGallery.adapter = addGalleryAdapter
                    binding.rvAddGallery.layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
                    binding.rvAddGallery.setHasFixedSize(true)
                    addGalleryAdapter.notifyDataSetChanged()
                }
            }
        }

    }

    /**
     * Switches the layout to the upload state, showing the upload and add-colour areas and hiding
     * the thumbnail and image.
     */
    private fun createImageView() {
        binding.layoutThumbnail.visibility = View.GONE
        binding.layoutUpload.visibility = View.VISIBLE
        binding.ivThumbnailDelete.visibility = View.GONE
        binding.layoutImage.visibility = View.GONE
        binding.layoutAddColor.visibility = View.VISIBLE
    }

}
