package com.jalroza.shopdoora.ui.productPhaseII.fragment

import android.graphics.Typeface
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.databinding.FragmentAddVariationBinding
import com.jalroza.shopdoora.model.response.P2ProductDetailResponse
import com.jalroza.shopdoora.model.response.SkuProductResponse
import com.jalroza.shopdoora.model.response.SkuVariantByPID
import com.jalroza.shopdoora.network.Resource
import com.jalroza.shopdoora.ui.phaseII.model.Variation
import com.jalroza.shopdoora.ui.phaseII.model.VariationUpdateP2
import com.jalroza.shopdoora.ui.productPhaseII.adapter.AddVariationAdapter
import com.jalroza.shopdoora.ui.productPhaseII.adapter.FixedCurrencyInterface
import com.jalroza.shopdoora.ui.productPhaseII.adapter.SizeChartAdapter
import com.jalroza.shopdoora.ui.productPhaseII.viewModels.ProductPhaseIIViewModel
import com.jalroza.shopdoora.util.LoadingDialog
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class AddVariationFragment : Fragment(), AddVariationAdapter.ItemEventListener  ,
    SizeChartAdapter.ItemClickListener, FixedCurrencyInterface {
    val viewModel : ProductPhaseIIViewModel by activityViewModels()
    private lateinit var binding : FragmentAddVariationBinding

    private  var typeIdList = arrayListOf<Int>()
    private var localColorId = 0
    private lateinit var detailData : P2ProductDetailResponse
    private  var variantOptionFlag = arrayListOf<Boolean>()
    private var colorPosition = 0

    lateinit var loadingDialog: LoadingDialog

    // handle the sku variant by product id result
    private fun onSkuVariantByProductId(isUpdate: Boolean, resource: Resource<ArrayList<SkuVariantByPID>>) {
        when (resource.status) {
            Resource.Status.SUCCESS -> {
                if (!viewModel.skuVariantByIdList.isNullOrEmpty()) {
                    viewModel.skuVariantByIdList.clear()
                }
                viewModel.skuVariantByIdList = resource.data ?: arrayListOf()
                loadingDialog.hideDialog()
                if (isUpdate) {
                    // Chip data is rebuilt only after skuVariantByIdList holds the new result.
                    getChipUpdateData()
                }
            }
            Resource.Status.ERROR -> {
                loadingDialog.hideDialog()
            }
            Resource.Status.LOADING -> {
                // The dialog is shown only for a non-update load, but it is hidden on success and
                // on error either way.
                if (!isUpdate) {
                    loadingDialog.showDialog()
                }
            }
        }
    }

    // get edit data and set to model
    private fun setUpEditView(){
        viewModel.editFirst = false
        checkRequirements(binding.btnNext)
        // requireContext throws when the fragment is detached. That is caught here, so only the
        // styling is skipped and the rest of the setup still runs.
        try {
            binding.line1.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.textBlue
                )
            )
            binding.rdAddVariation.setBackgroundResource(R.drawable.ic_two_color)
            binding.line2.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.textBlue
                )
            )
            binding.rdAddData.setBackgroundResource(R.drawable.ic_three_color)
        }catch (e : Exception){
            e.printStackTrace()
        }
        if (detailData.variant.isNullOrEmpty()){
            getNoVariation()
        }
         else {
             // A single first variant named "Default" is treated the same as having no variation.
             if (detailData.variant[0].name == "Default"){
                 getNoVariation()
             }
            else {
                 viewModel.noVariation = false
                 binding.layoutNoVariation.visibility = View.GONE
                 binding.layoutAddDataView.mainLayout.visibility = View.GONE
                 binding.switchNoVariation.isChecked = false
                 binding.layoutStep.visibility = View.VISIBLE
                 // Zero means no colour catalog has been chosen yet, so the saved product values
                 // are loaded. The !! throws if the product has no colorCatalogId.
                 if (viewModel.colorCatalogId == 0) {
                     // edit colorCatalogId and variantIdForImage when first edit
                     viewModel.colorCatalogId = detailData.colorCatalogId!!
                     viewModel.variantIdForImage = detailData.variantIdForImage
                 }
                 localColorId = detailData.colorCatalogId!!
                 binding.layoutSelectVariation.rootLayout.visibility = View.GONE

                 // set ref no. when edit first
                 if (viewModel.refNo == 0) {
                     viewModel.refNo = detailData.id
                 }

                 // Both ids must be nonzero to split variants by image. Otherwise the default
                 // variation list is used.
                 if (viewModel.variantIdForImage != 0 && viewModel.colorCatalogId != 0) {
                     viewModel.newVariationList.clear()
                     viewModel.variationList.clear()
                     // The variant whose id equals variantIdForImage goes to variationList and
                     // every other variant goes to newVariationList. variantOptionFlag and
                     // variationArray each get one entry per variant, in detail order.
                     for ((index, i) in detailData.variant.withIndex()) {
                         // check edit data and default list
                         if (viewModel.variantIdForImage != 0 && i.variantId != viewModel.variantIdForImage) {
                             // add remain variation type not have image
                             viewModel.newVariationList.add(
                                 Variation(
                                     i.variantId,
                                     i.name,
                                     arrayListOf()
                                 )
                             )
                             variantOptionFlag.add(false)

                         } else {
                             // add variation type have image
                             viewModel.variationList.add(
                                 Variation(
                                     i.variantId,
                                     i.name,
                                     arrayListOf()
                                 )
                             )
                             variantOptionFlag.add(false)
                         }
                         val dataObj = VariationUpdateP2()
                         dataObj.variantId = i.variantId
                         dataObj.variantName = i.name
                         dataObj.optionValue = arrayListOf()
                         viewModel.variationArray.add(dataObj)
                     }

                     if (detailData.skuValue != null) {
                         getOptionValue()
                     }
                 } else {
                     //set default if not found
                     viewModel.variationList = viewModel.tempVariationList
                     viewModel.variationArray =
                         viewModel.variationList.map { VariationUpdateP2(it.id, it.name, arrayListOf()) }
                             as ArrayList<VariationUpdateP2>
                     if (detailData.skuValue != null) {
                         getOptionValue()
                     }
                 }

                 if (viewModel.variantIdForImage != 0 && viewModel.colorCatalogId != 0) {
                     setUpRcVariation(true)
                     viewModel.colorPosition = 0
                     binding.layoutSelectVariationType.visibility = View.VISIBLE
                     binding.layoutSelectVariation.rootLayout.visibility = View.GONE
                     // Index 0 can only be a variant whose id matched variantIdForImage, because
                     // the loop puts no other variant in variationList.
                     binding.tvName.text = viewModel.variationList[0].name
                     binding.lbAddVariation.typeface = Typeface.DEFAULT_BOLD
                     // This finds the spinner position of colorCatalogId in typeIdList. If the id
                     // is absent, colorPosition keeps its previous value.
                     for ((i, data) in typeIdList.withIndex()) {
                         if (viewModel.colorCatalogId == data) {
                             colorPosition = i
                             break
                         }
                     }
                     binding.spinnerVariationType.setSelection(colorPosition)
                     createColorView(0, viewModel.colorCatalogId)
                 } else {
                     binding.layoutSelectVariationType.visibility = View.GONE
                     setUpRcVariation(false)
                 }
             }
         }
        // This is reached on every path, so the progress bar is always hidden once setup ends.
        binding.progressBar.visibility = View.GONE
    }

    private fun getOptionValue(){
        runBlocking {
            var skuFlag = false
            val optionValueJob = lifecycleScope.launch{
                // get data from skuUrl
                try {
                    // A parse failure or any other exception here is swallowed, so skuFlag stays
                    // false and skuVariantByIdList is left as it was.
                    val skuValue = Gson().fromJson(detailData.skuValue,SkuProductResponse::class.java)
                    skuValue?.skuValue?.let { itemValue ->
                        // skuUrl to skuData
                        var tempCount = 0
                        for ((i, optionValue) in itemValue.withIndex()){
                            if (i < viewModel.variationList.size && viewModel.variationList[i].id == optionValue.variantId){
                                tempCount += 1
                            }
                            else{
                                break
                            }
                        }
                        // if skuData not correct change to skuNewUrl
                        if (tempCount != itemValue.size){
                            skuFlag = true
                            viewModel.skuVariantByIdList.clear()
                            detailData.skuNewUrl?.forEach { itemSkuNewUrl ->
                                viewModel.skuVariantByIdList.add(SkuVariantByPID(itemSkuNewUrl.attributesName?.name,itemSkuNewUrl.attributesName?.id,itemSkuNewUrl.attributesValues,false))
                            }

                        }
                    }
                }catch (e : Exception){
                }
                // get data from skuNewUrl
                if (skuFlag) {
                    // check data in skuNewUrl
                    detailData.skuNewUrl?.let { itemSkuNewUrl ->
                        var tempCount = 0
                        for ((i, optionValue) in itemSkuNewUrl.withIndex()){
                            if (i < viewModel.variationList.size && viewModel.variationList[i].id == optionValue.attributesName?.id){
                                tempCount += 1
                            }
                            else{
                                break
                            }
                        }
                        // if skuData not correct change to skuNewUrlEmpty
                        if (tempCount != itemSkuNewUrl.size){
                            viewModel.skuVariantByIdList.clear()
                            detailData.skuNewUrlEmpty?.forEach { itemSkuNewUrlEmpty ->
                                viewModel.skuVariantByIdList.add(SkuVariantByPID(itemSkuNewUrlEmpty.name, itemSkuNewUrlEmpty.id,ArrayList(),itemSkuNewUrlEmpty.flag))
                            }
                        }
                    }
                }
            }
            // Joining makes getOptionValue return only after the fallback chain has finished
            // writing skuVariantByIdList.
            optionValueJob.join()
        }
    }

}
