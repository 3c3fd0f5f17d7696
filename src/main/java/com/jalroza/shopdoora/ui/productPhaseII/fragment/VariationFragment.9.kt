package com.jalroza.shopdoora.ui.productPhaseII.fragment

import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import com.jalroza.shopdoora.databinding.FragmentVariationPhaseIIBinding
import com.jalroza.shopdoora.model.SkuUpdateReq2
import com.jalroza.shopdoora.model.response.ColorCatalogItemResponse
import com.jalroza.shopdoora.model.response.P2ProductDetailResponse
import com.jalroza.shopdoora.model.response.SkuVariantByPID
import com.jalroza.shopdoora.network.Resource.Status
import com.jalroza.shopdoora.ui.phaseII.model.Variation
import com.jalroza.shopdoora.ui.productPhaseII.adapter.AddVariationAdapter
import com.jalroza.shopdoora.ui.productPhaseII.adapter.SizeChartAdapter
import com.jalroza.shopdoora.util.hideKeyboard
import com.jalroza.shopdoora.util.showToast

/**
 * Handles adding and deleting option values and choosing a variation type. In "EDIT" mode, changes
 * are queued as SKU requests and mirrored into variationArray; otherwise only variationList
 * changes.
 */
class VariationFragment : Fragment(),AddVariationAdapter.ItemEventListener,SizeChartAdapter.ItemClickListener {

    private val TAG = "AddVariantStep"

    private lateinit var binding: FragmentVariationPhaseIIBinding

    private var changeVariantPosition = 0
    private var isAlreadyColorCatalog = false
    private var firstTime = true
    private var colorItemList: ArrayList<ColorCatalogItemResponse.CatalogItem>? = null
    private val textArray = ArrayList<String>()



    override fun onItemEdit(
        position: Int,
        variantId: Int,
        addedText: String,
        textArray: ArrayList<String>
    ) {

        val addSkuListReq = SkuUpdateReq2()

        // Each option added in "EDIT" mode becomes its own SkuUpdateReq2 with a single variant and
        // an empty image list, appended to addSkuListReqSkuList.
        if (viewModel.selectedMode == "EDIT") {
            viewModel.newAdded = true
            val newVariantList = mutableListOf(SkuUpdateReq2.Variant(variantId, addedText))
            addSkuListReq.productId = viewModel.productDetailData.id
            addSkuListReq.skuImages = mutableListOf()
            addSkuListReq.variantList = newVariantList

            viewModel.addSkuListReqSkuList.add(addSkuListReq)

            for (i in 0 until viewModel.newVariationList.size) {
                if (variantId == viewModel.newVariationList[i].id) {
                    viewModel.newVariationList[i].optionValue = textArray
                    break
                }
            }


            for(i in viewModel.variationArray.indices){
                if(variantId == viewModel.variationArray[i].variantId){
                    // The matching entry must already have a non-null optionValue, or this throws.
                    viewModel.variationArray[i].optionValue!!.add(addedText)
                    break
                }
            }

        } else {
            for (i in 0 until viewModel.variationList.size) {
                if (variantId == viewModel.variationList[i].id) {
                    viewModel.variationList[i].optionValue = textArray
                    checkRequirements(binding.btnNext)
                    break
                }
            }
        }
        hideKeyboard()
        checkRequirements(binding.btnNext)
    }


    override fun onItemDelete(
        position: Int,
        variantId: Int,
        deleteText: String,
        textArray: ArrayList<String>
    ) {

        // newVariationList is updated in both modes, before the mode is checked.
        for (i in 0 until viewModel.newVariationList.size) {
            if (variantId == viewModel.newVariationList[i].id) {
                viewModel.newVariationList[i].optionValue = textArray
                break
            }
        }

        if (viewModel.selectedMode == "EDIT") {
            var deleted = false

            for(i in viewModel.variationArray.indices){
                if(variantId == viewModel.variationArray[i].variantId){
                    if(!viewModel.variationArray[i].optionValue.isNullOrEmpty()){
                        // If deleteText occurs more than once, index ends at the last match and
                        // only that one is removed. For example, deleting "S" from ["S","M","S"]
                        // removes index 2.
                        var index = 0
                        for(j in 0 until viewModel.variationArray[i].optionValue!!.size){
                            if(deleteText == viewModel.variationArray[i].optionValue!![j]){
                                deleted = true
                                index = j
                            }
                        }
                        if(deleted){
                            viewModel.variationArray[i].optionValue!!.removeAt(index)
                        }
                    }
                    break
                }
            }
            // The option was not a pending addition: delete the saved SKUs that use it
            if(!deleted){
                // SKU names are comma-joined option values. A SKU is deleted when any of its
                // segments equals the first segment of deleteText. For example, the name "Red,XL"
                // and the text "XL" match.
                for(i in viewModel.skuVariantByIdList){
                    val name = i.name.split(",")
                    val deleteName = deleteText.split(",")

                    for(j in name){
                        if(j == deleteName[0]){
                            // Each deletion observes its own result and reloads the SKU list on
                            // success, so several matches trigger several reloads.
                            deleteSku(i.skuId)
                            break
                        }
                    }
                }
            }
        } else {
            for (i in 0 until viewModel.variationList.size) {
                if (variantId == viewModel.variationList[i].id) {
                    viewModel.variationList[i].optionValue = textArray
                    break
                }
            }
        }
    }


    private fun deleteSku(
        skuId: Int
    ) {
        viewModel.deleteSku(skuId).observe(viewLifecycleOwner) { resources ->
            when (resources.status) {
                Status.SUCCESS -> {
                    skuVariantByProductId()
                }

                else -> {}
            }
        }
    }

    private fun skuVariantByProductId() {
        // Falls back to refNo when no product info id has been set.
        if (viewModel.productInfoId == 0) {
            viewModel.productInfoId = viewModel.refNo
        }
        viewModel.getSkuVariantByPID().observe(viewLifecycleOwner) { resources ->
            when (resources.status) {
                Status.SUCCESS -> {
                    val sizeList = resources.data!!
                    Log.i(TAG, "skuVariantByProductId:$sizeList ")

                    if(!viewModel.skuVariantByIdList.isNullOrEmpty()){
                        // clear() empties the previous list object itself, so any other reference
                        // to it also sees it empty.
                        viewModel.skuVariantByIdList.clear()
                    }
                    viewModel.skuVariantByIdList = sizeList as ArrayList<SkuVariantByPID>
                }
                else -> {}
            }
        }
    }


    override fun onVariationTypeChoose(
        position: Int,
        oldText: ArrayList<String>,
        selectedTypeName: String,
        selectedTypeId: Int,
        selectedTypePosition: Int
    ) {
        // The catalog id and flags are set before any of the early returns below.
        viewModel.colorCatalogId = selectedTypeId
        isAlreadyColorCatalog = false
        firstTime = false

        val currVariation = viewModel.variationList[position]

        // If snapshots already exist, only a matching entry is updated and nothing is added. If
        // none exist, the current variation is stored with its current values rather than oldText.
        if(viewModel.oldVariationList != null && viewModel.oldVariationList.isNotEmpty()){
            for(i in 0 until viewModel.oldVariationList.size){
                if(viewModel.oldVariationList[i].id == currVariation.id){
                    viewModel.oldVariationList[i].optionValue = oldText
                    break
                }
            }
        }else{
            viewModel.oldVariationList.add(Variation(currVariation.id, currVariation.name, currVariation.optionValue))
        }

        // Only one variation can be the image variant. While one is set, any new choice resets the
        // spinner. "Normal View" clears that variant's values, and any other type shows a warning.
        // variantIdForImage stays unchanged in both cases.
        if(viewModel.variantIdForImage != 0){
            if(selectedTypeName == "Normal View") {
                binding.spinnerVariationType.setSelection(0)
                for(i in 0 until viewModel.variationList.size){
                    if(viewModel.variantIdForImage == viewModel.variationList[i].id){
                        viewModel.variationList[i].optionValue.clear() //variation value
                        return
                    }
                }
            }else{
                binding.spinnerVariationType.setSelection(0)
                for(i in viewModel.variationList.indices){
                    if(viewModel.variantIdForImage == viewModel.variationList[i].id){
                        val variationName = viewModel.variationList[i].name
                        break
                    }
                }
                openWarningDialog()
                return
            }
            return
        }

        // The first non-"Normal View" choice makes this variation the image variant.
        // newVariationList is rebuilt from all the other variations.
        if (selectedTypeName != "Normal View") {
            viewModel.variantIdForImage = viewModel.variationList[position].id

            if (viewModel.newVariationList != null && viewModel.newVariationList.isNotEmpty()) {
                viewModel.newVariationList.clear()
            }

            for ((index, data) in viewModel.variationList.withIndex()) {
                if (data.id != viewModel.variantIdForImage) {
                    viewModel.newVariationList.add(data)
                }
            }

            setUpRcVariation(true)
            setUpVariationType(position, selectedTypeName, selectedTypeId, selectedTypePosition)
        }

    }

    private fun setUpVariationType(
        position: Int,
        selectedTypeName: String,
        selectedTypeId: Int,
        selectedTypePosition: Int
    ) {
        changeVariantPosition = position

        binding.layoutSelectVariationType.visibility = View.VISIBLE
        binding.layoutSelectVariation.rootLayout.visibility = View.GONE

        binding.tvName.text = viewModel.variationList[position].name
        binding.spinnerVariationType.setSelection(position)


        // Only types other than "Image View" get the color catalog view.
        if (selectedTypeName != "Image View") {
            createColorView(position, selectedTypeId)
        }
    }



    private fun createColorView(position: Int, selectedTypeId: Int) {
        // The catalog is looked up only when the product has no saved image variant. The last
        // matching id wins, and colorItemList keeps its old value if nothing matches.
        if (viewModel.productDetailData.variantIdForImage == 0) {
            viewModel.colorCatalogId = viewModel.colorCatalogItem.id
            for ((i, data) in viewModel.colorItemList.withIndex()) {
                if (selectedTypeId == data.id) {
                    colorItemList = data.catalogItem as ArrayList<ColorCatalogItemResponse.CatalogItem>
                    viewModel.colorCatalogItem = data
                }
            }
        }


        if (colorItemList.isNullOrEmpty() && viewModel.productDetailData.variantIdForImage == 0) {
            context?.showToast("There is no color in this catalog")
        } else {
            binding.layoutAddColor.visibility = View.GONE
            binding.layoutThumbnail.visibility = View.VISIBLE
            binding.layoutUpload.visibility = View.GONE
            binding.layoutImage.visibility = View.VISIBLE
            binding.ivThumbnailDelete.visibility = View.GONE
            if (binding.variationChipGroup.childCount != 0) {
                binding.variationChipGroup.removeAllViews()
            }
            // A product with both a saved image variant and a saved color catalog is shown
            // read-only.
            if (
                viewModel.productDetailData.variantIdForImage != 0 &&
                viewModel.productDetailData.colorCatalogId != 0
            ) {
                setUpOnlyRead(position)
            } else {
                setUpCatalogNew(position)
            }
        }
    }

    private fun setUpCatalogNew(position: Int) {
        // Cleared so the catalog chips are rebuilt from scratch. Each item is passed with its
        // index and an empty VariantValue.
        textArray.clear()
        for ((i, data) in colorItemList!!.withIndex()) {
            setUpColorCatalog(position, P2ProductDetailResponse.VariantValue(), data, true, i)
        }
    }

}
