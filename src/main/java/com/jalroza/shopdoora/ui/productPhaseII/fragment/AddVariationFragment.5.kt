package com.jalroza.shopdoora.ui.productPhaseII.fragment

import android.graphics.Typeface
import android.view.View
import androidx.fragment.app.Fragment
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.databinding.FragmentAddVariationBinding
import com.jalroza.shopdoora.model.PopulateSku
import com.jalroza.shopdoora.model.SkuUpdateReq2
import com.jalroza.shopdoora.model.response.ColorCatalogItemResponse
import com.jalroza.shopdoora.model.response.FileUploadResponse
import com.jalroza.shopdoora.model.response.P2ProductDetailResponse
import com.jalroza.shopdoora.ui.phaseII.model.Variation
import com.jalroza.shopdoora.ui.phaseII.model.VariationUpdateP2
import com.jalroza.shopdoora.ui.productPhaseII.adapter.AddVariationAdapter
import com.jalroza.shopdoora.ui.productPhaseII.adapter.FixedCurrencyInterface
import com.jalroza.shopdoora.ui.productPhaseII.adapter.SizeChartAdapter
import com.jalroza.shopdoora.util.showToast

/**
 * Drives the variation wizard through `viewModel.addVariationStep`. Step 1 selects variants, step
 * 2 checks option values or builds SKU requests, and steps 3 and 4 validate price and quantity
 * before SKUs are created or updated.
 */
class AddVariationFragment : Fragment(),AddVariationAdapter.ItemEventListener, SizeChartAdapter.ItemClickListener, FixedCurrencyInterface{

    /**
     * Callbacks to the host. `onBackClick` returns when no product exists yet in ADD mode, and
     * `onVariationNextClick` advances past this screen.
     */
    interface OnBackClick {
        fun onBackClick()
        fun onVariationNextClick()
    }

    /**
     * Dereferenced with `!!` in the click handler, so it must be assigned before the step 1 guard
     * or the `variantAdd` branch can run.
     */
    private var backClick: OnBackClick? = null
    lateinit var binding: FragmentAddVariationBinding
    /**
     * Set when step 2 takes the delete-all path in EDIT mode. Step 4 then creates SKUs instead of
     * updating them.
     */
    private var deleteAll = false
    /**
     * A value of 0 combined with a non-zero `variantIdForImage` selects the delete-all path in
     * step 2.
     */
    private var localColorId = 0
    /**
     * One flag per `variationList` entry, true when that variant has option values; rebuilt on
     * each step 2 click in ADD mode.
     */
    private var variantOptionFlag = ArrayList<Boolean>()
    /**
     * One flag per `createSkuReq.sku` entry, in the same order; rebuilt on each step 3 or step 4
     * click.
     */
    private var skuOptionFlag = ArrayList<Boolean>()
    lateinit var detailData: P2ProductDetailResponse
    /**
     * Indexed with the same `k` as `skuImageList` when colour swatches are added to SKU images.
     */
    private var colorItemList = ArrayList<ColorCatalogItemResponse.CatalogItem>()


    companion object {

        // Click handler that validates the current variation step and moves on to the next one.
        private fun setUpClickEventLambda44(
            fragment: AddVariationFragment,
            view: View
        ) {
            // A `refNo` of 0 in ADD mode sends the user back to create product info first.
            // `backClick` must be set by then, or the `!!` throws.
            if(fragment.viewModel.refNo == 0 && fragment.viewModel.selectedMode == "ADD"){
                showToast(fragment.requireContext(),"Please create product info first")
                fragment.backClick!!.onBackClick()
            }else{
                // In ADD mode, step 1 cannot advance until a variant is selected. The button is
                // disabled here and stays disabled until re-enabled elsewhere.
                if(!fragment.viewModel.selectVariantStep1 && fragment.viewModel.addVariationStep == 1 && fragment.viewModel.selectedMode == "ADD"){
                    showToast(fragment.requireContext(),"Please select at least one variant")
                    fragment.binding.btnNext.isEnabled = false
                }else{
                    with(fragment.binding) {
                        when (fragment.viewModel.addVariationStep) {
                            1 -> {
                                // The no-variation path skips step 2 and populates SKUs directly.
                                if(fragment.viewModel.isNoVariation) {
                                    fragment.populateSku()
                                }else{
                                    // Step 2 works on the variants checked in step 1.
                                    fragment.viewModel.variationList = fragment.viewModel.checkedVariationListInStep1
                                    fragment.viewModel.isNoVariation = false
                                    // Moves to step 2 before `checkRequirements` runs, so the
                                    // button state is evaluated for the new step.
                                    fragment.viewModel.addVariationStep = 2
                                    fragment.checkRequirements(btnNext)
                                    line1.setBackgroundColor(fragment.resources.getColor(R.color.textBlue))
                                    rdAddVariation.setBackgroundResource(R.drawable.ic_two_color)
                                    layoutSelectVariation.rootLayout.visibility = View.GONE
                                    layoutNoVariation.visibility = View.GONE
                                    layoutStep.visibility = View.VISIBLE
                                    lbSelectVariation.typeface = null
                                    lbAddVariation.typeface = Typeface.DEFAULT_BOLD
                                    lbAddData.typeface = null
                                    lbAddData.visibility = View.VISIBLE
                                    fragment.setUpRcVariation(false)
                                }
                            }
                            2 -> {
                                fragment.viewModel.isNoVariation = false
                                fragment.checkRequirements(btnNext)
                                layoutSelectVariation.rootLayout.visibility = View.GONE
                                // In ADD mode every selected variant needs at least one option
                                // value before SKUs are populated. EDIT mode skips this check.
                                if (fragment.viewModel.selectedMode != "EDIT") {
                                    fragment.variantOptionFlag.clear()
                                    for (i in fragment.viewModel.variationList.indices) {
                                        fragment.variantOptionFlag.add(false)
                                        if (!fragment.viewModel.variationList[i].optionValue.isNullOrEmpty()) {
                                            fragment.variantOptionFlag[i] = true
                                        }
                                    }
                                    // For example, two variants where the second has no values
                                    // give flags `[true, false]`; a toast is shown and
                                    // `populateSku` is not called.
                                    if (fragment.variantOptionFlag.contains(false)) {
                                        showToast(fragment.requireContext(), "Variant value is empty")
                                    } else {
                                        fragment.populateSku()
                                    }
                                } else {
                                    // The image update is called only when images were added or
                                    // removed. Its result is observed with `viewLifecycleOwner`,
                                    // so the observer stops when the view is destroyed.
                                    if (fragment.viewModel.skuImageAddList.size != 0 || fragment.viewModel.skuImageDeleteList.size != 0) {
                                        fragment.viewModel.updateProductSkuImage().observe(fragment.viewLifecycleOwner) {
                                            setUpClickEventLambda23(it)
                                        }
                                    }

                                    // In EDIT mode, a zero `localColorId` with a non-zero
                                    // `variantIdForImage` takes the delete-all path instead of
                                    // building new SKUs. The last entry of `detailData.skuValue`
                                    // supplies the skuId, so `detailData` must be initialised and
                                    // `skuValue` non-empty, or the index `size-1` throws.
                                    if (fragment.localColorId == 0 && fragment.viewModel.variantIdForImage != 0) {
                                        fragment.deleteAll = true
                                        fragment.deleteAllSku(
                                            fragment.viewModel.productInfoId,
                                            fragment.detailData.skuValue[fragment.detailData.skuValue.size-1].skuId
                                        )
                                    } else {
                                        // Without newly added variants, EDIT mode hands off to
                                        // `getNoVariation`.
                                        if (fragment.viewModel.isNewAdded) {
                                            // Cleared first so that repeated Next clicks rebuild
                                            // the request list instead of appending duplicates.
                                            fragment.viewModel.addSkuListReqSkuList.clear()
                                            // No new variant types, so requests come from the full
                                            // product of `variationArray` options.
                                            // `setUpEditVariationThree` runs for every entry
                                            // before any request is built.
                                            if (fragment.viewModel.newVariationList.isNullOrEmpty()) {
                                                for (i in fragment.viewModel.variationArray.indices) {
                                                    fragment.setUpEditVariationThree(fragment.viewModel.variationArray[i])
                                                }
                                                // Two variants: each option of entry 0 is paired
                                                // with each option of entry 1. For example, 3
                                                // colours × 2 sizes gives 6 requests. If either
                                                // option list is empty, no request is built.
                                                if (fragment.viewModel.variationList.size == 2) {
                                                    if (!fragment.viewModel.variationArray[0].optionValue.isNullOrEmpty()
                                                    ) {
                                                        if (!fragment.viewModel.variationArray[1].optionValue.isNullOrEmpty()
                                                        ) {
                                                            val variantOneOptionValue =
                                                                fragment.viewModel.variationArray[0].optionValue
                                                            val variantTwoOptionValue =
                                                                fragment.viewModel.variationArray[1].optionValue
                                                            for (i in variantOneOptionValue!!.indices) {
                                                                for (j in variantTwoOptionValue!!.indices) {
                                                                    fragment.viewModel.addSkuListReqSkuList.add(
                                                                        SkuUpdateReq2().apply {
                                                                            skuImages = ArrayList()
                                                                            variantList =
                                                                                ArrayList<SkuUpdateReq2.Variant>().apply {
                                                                                    add(
                                                                                        SkuUpdateReq2.Variant(
                                                                                            variantId = fragment.viewModel.variationArray[0].variantId,
                                                                                            variantOption = variantOneOptionValue[i]
                                                                                        )
                                                                                    )
                                                                                    add(
                                                                                        SkuUpdateReq2.Variant(
                                                                                            variantId = fragment.viewModel.variationArray[1].variantId,
                                                                                            variantOption = variantTwoOptionValue[j]
                                                                                        )
                                                                                    )
                                                                                }
                                                                            productId =
                                                                                fragment.viewModel.productInfoId
                                                                        }
                                                                    )
                                                                }
                                                            }
                                                        }
                                                    }
                                                } else if (fragment.viewModel.variationList.size == 1) {
                                                    // One variant: one request per option value, each
                                                    // with an empty image list.
                                                    if (!fragment.viewModel.variationArray[0].optionValue.isNullOrEmpty()
                                                    ) {
                                                        val variant =
                                                            fragment.viewModel.variationArray[0].optionValue

                                                        for (i in variant!!.indices) {
                                                            fragment.viewModel.addSkuListReqSkuList.add(
                                                                SkuUpdateReq2().apply {
                                                                    skuImages = ArrayList()
                                                                    variantList =
                                                                        ArrayList<SkuUpdateReq2.Variant>().apply {
                                                                            add(
                                                                                SkuUpdateReq2.Variant(
                                                                                    variantId = fragment.viewModel.variationArray[0].variantId,
                                                                                    variantOption = variant[i]
                                                                                )
                                                                            )
                                                                        }
                                                                    productId = fragment.viewModel.productInfoId
                                                                }
                                                            )
                                                        }
                                                    }
                                                } else if (fragment.viewModel.variationList.size == 3) {
                                                    // Three variants. For each `variationList` entry,
                                                    // the `variationArray` entries with a different
                                                    // `variantId` are collected. When exactly two
                                                    // remain, their options are crossed with that
                                                    // entry's options, and the entry's own variant is
                                                    // listed first.
                                                    if (fragment.viewModel.variationArray.size > 1) {
                                                        for (optionOne in fragment.viewModel.variationList) {
                                                            val singleVariant =
                                                                arrayListOf<VariationUpdateP2>()
                                                            for (index2 in fragment.viewModel.variationArray.indices) {
                                                                if (optionOne.id != fragment.viewModel.variationArray[index2].variantId) {
                                                                    singleVariant.add(fragment.viewModel.variationArray[index2])
                                                                }
                                                            }

                                                            // For example, 2 × 3 options in the other two
                                                            // variants and 4 in `optionOne` give 24 requests for
                                                            // that `optionOne`.
                                                            if (singleVariant.size == 2) {
                                                                for (optionTwo in singleVariant[0].optionValue!!) {
                                                                    for (optionThree in singleVariant[1].optionValue!!) {
                                                                        for (secondOptionOne in optionOne.optionValue!!) {
                                                                            fragment.viewModel.addSkuListReqSkuList.add(
                                                                                SkuUpdateReq2().apply {
                                                                                    skuImages = ArrayList()
                                                                                    variantList =
                                                                                        ArrayList<SkuUpdateReq2.Variant>().apply {
                                                                                            add(
                                                                                                SkuUpdateReq2.Variant(
                                                                                                    variantId = optionOne.id,
                                                                                                    variantOption = secondOptionOne
                                                                                                )
                                                                                            )
                                                                                            add(
                                                                                                SkuUpdateReq2.Variant(
                                                                                                    variantId = singleVariant[0].variantId,
                                                                                                    variantOption = optionTwo
                                                                                                )
                                                                                            )
                                                                                            add(
                                                                                                SkuUpdateReq2.Variant(
                                                                                                    variantId = singleVariant[1].variantId,
                                                                                                    variantOption = optionThree
                                                                                                )
                                                                                            )
                                                                                        }
                                                                                    productId =
                                                                                        fragment.viewModel.productInfoId
                                                                                }
                                                                            )
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                    // This block then appends the product of the first
                                                    // three `variationArray` entries in array order.
                                                    // Once index 0 has options, indexes 1 and 2 must
                                                    // exist.
                                                    if (!fragment.viewModel.variationArray[0].optionValue.isNullOrEmpty()
                                                    ) {
                                                        if (!fragment.viewModel.variationArray[1].optionValue.isNullOrEmpty()
                                                        ) {
                                                            if (!fragment.viewModel.variationArray[2].optionValue.isNullOrEmpty()
                                                            ) {
                                                                val variantOneOptionValue =
                                                                    fragment.viewModel.variationArray[0].optionValue
                                                                val variantTwoOptionValue =
                                                                    fragment.viewModel.variationArray[1].optionValue
                                                                val variantThreeOptionValue =
                                                                    fragment.viewModel.variationArray[2].optionValue

                                                                for (i in variantOneOptionValue!!.indices) {
                                                                    for (j in variantTwoOptionValue!!.indices) {
                                                                        for (k in variantThreeOptionValue!!.indices) {
                                                                            fragment.viewModel.addSkuListReqSkuList.add(
                                                                                SkuUpdateReq2().apply {
                                                                                    skuImages = ArrayList()
                                                                                    variantList =
                                                                                        ArrayList<SkuUpdateReq2.Variant>().apply {
                                                                                            add(
                                                                                                SkuUpdateReq2.Variant(
                                                                                                    variantId = fragment.viewModel.variationArray[0].variantId,
                                                                                                    variantOption = variantOneOptionValue[i]
                                                                                                )
                                                                                            )
                                                                                            add(
                                                                                                SkuUpdateReq2.Variant(
                                                                                                    variantId = fragment.viewModel.variationArray[1].variantId,
                                                                                                    variantOption = variantTwoOptionValue[j]
                                                                                                )
                                                                                            )
                                                                                            add(
                                                                                                SkuUpdateReq2.Variant(
                                                                                                    variantId = fragment.viewModel.variationArray[2].variantId,
                                                                                                    variantOption = variantThreeOptionValue[k]
                                                                                                )
                                                                                            )
                                                                                        }
                                                                                    productId =
                                                                                        fragment.viewModel.productInfoId
                                                                                }
                                                                            )
                                                                        }

                                                                    }
                                                                }


                                                            }
                                                        }
                                                    }
                                                }
                                                // Runs after the request list is built, including
                                                // when it stayed empty.
                                                fragment.createUpdateVariantValueList()
                                            } else {
                                                // One existing variant plus one new variant. Each
                                                // option of each non-empty `variationArray` entry is
                                                // paired with every option of the existing variant.
                                                // For example, 2 new sizes × 3 existing colours
                                                // gives 6 requests, with the new variant listed
                                                // first in each `variantList`.
                                                if (fragment.viewModel.variationList.size == 1 && fragment.viewModel.newVariationList.size == 1) {

                                                    for ((vari, varOne) in fragment.viewModel.variationArray.withIndex()) {
                                                        if (!varOne.optionValue.isNullOrEmpty()) {
                                                            for ((new, newOne) in varOne.optionValue!!.withIndex()) {
                                                                for ((old, oldOne) in fragment.viewModel.variationList.withIndex()) {
                                                                    // Requests are built only when each existing option
                                                                    // has exactly one image set, so `skuImageList[i]`
                                                                    // belongs to option `i`. With 3 existing options but
                                                                    // 2 image sets, nothing is added for this variant.
                                                                    if (oldOne.optionValue!!.size == fragment.viewModel.skuImageList.size) {
                                                                        for (i in oldOne.optionValue!!.indices) {
                                                                            fragment.viewModel.addSkuListReqSkuList.add(
                                                                                SkuUpdateReq2().apply {
                                                                                    // The same `skuImageList[i]` object is placed in
                                                                                    // every request built for index `i`. Reassigning its
                                                                                    // `imageList` below changes the object held in
                                                                                    // `viewModel` as well.
                                                                                    skuImages =
                                                                                        ArrayList<PopulateSku.SkuImage>()
                                                                                            .apply {
                                                                                                val imageList =
                                                                                                    ArrayList<FileUploadResponse>()
                                                                                                val data =
                                                                                                    fragment.viewModel.skuImageList[i]
                                                                                                for (g in data.imageList.withIndex()) {
                                                                                                    if (!g.value.url.isNullOrEmpty()) {
                                                                                                        imageList.add(g.value)
                                                                                                    }
                                                                                                }
                                                                                                // Only images with a non-empty url remain on the
                                                                                                // image set after this assignment.
                                                                                                data.imageList =
                                                                                                    imageList
                                                                                                add(
                                                                                                    data
                                                                                                )
                                                                                            }
                                                                                    variantList =
                                                                                        ArrayList<SkuUpdateReq2.Variant>().apply {
                                                                                            add(
                                                                                                SkuUpdateReq2.Variant(
                                                                                                    variantId = fragment.viewModel.variationArray[vari].variantId,
                                                                                                    variantOption = varOne.optionValue!![new]
                                                                                                )
                                                                                            )
                                                                                            add(
                                                                                                SkuUpdateReq2.Variant(
                                                                                                    variantId = oldOne.id,
                                                                                                    variantOption = oldOne.optionValue!![i]
                                                                                                )
                                                                                            )
                                                                                        }
                                                                                    productId =
                                                                                        fragment.viewModel.productInfoId
                                                                                }
                                                                            )
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                    fragment.createUpdateVariantValueList()
                                                } else {
                                                    // One existing variant plus two new variants. For
                                                    // each option of each `variationArray` entry, the
                                                    // other two of the three variations are crossed with
                                                    // each other, and `varOne`'s option comes first in
                                                    // every `variantList`.
                                                    if (fragment.viewModel.variationList.size == 1 && fragment.viewModel.newVariationList.size == 2) {
                                                        for ((vari, varOne) in fragment.viewModel.variationArray.withIndex()) {
                                                            if (!varOne.optionValue.isNullOrEmpty()) {
                                                                for ((new, newOne) in varOne.optionValue!!.withIndex()) {
                                                                    // Holds the existing variation first, then the two
                                                                    // new ones. The entries whose id differs from
                                                                    // `varOne.variantId` become the pair to combine.
                                                                    val vv =  listOf<Variation>(fragment.viewModel.variationList[0], fragment.viewModel.newVariationList[0], fragment.viewModel.newVariationList[1])
                                                                    val useVariantList = arrayListOf<Variation>()
                                                                    var optionOne = Variation()
                                                                    var optionTwo = Variation()
                                                                    // Exactly two entries must survive this filter,
                                                                    // because `useVariantList[0]` and `[1]` are read
                                                                    // directly below.
                                                                    for (oldOne in vv) {
                                                                        if (oldOne.id != varOne.variantId) {
                                                                            useVariantList.add(oldOne)
                                                                        }
                                                                    }
                                                                    // The image variant is iterated in the inner loop
                                                                    if (useVariantList[0].id == fragment.viewModel.variantIdForImage) {
                                                                        optionOne = useVariantList[0]
                                                                        optionTwo = useVariantList[1]
                                                                    } else {
                                                                        optionOne = useVariantList[1]
                                                                        optionTwo = useVariantList[0]
                                                                    }
                                                                    // `optionTwo` is the outer loop and `optionOne` (the
                                                                    // image variant) the inner one, so `k` lines up with
                                                                    // `skuImageList` and `colorItemList`. With two
                                                                    // `optionTwo` values, three `optionOne` values and
                                                                    // three image sets, this builds six requests per
                                                                    // `varOne` option.
                                                                    for ((i,valueI) in optionTwo.optionValue.withIndex()) {
                                                                        for ((k,valueK) in optionOne.optionValue.withIndex()) {
                                                                            // The check runs on every pair. If the image
                                                                            // variant's option count differs from the number of
                                                                            // image sets, no request is built for this `varOne`
                                                                            // option.
                                                                            if (optionOne.optionValue.size == fragment.viewModel.skuImageList.size) {
                                                                                fragment.viewModel.addSkuListReqSkuList.add(
                                                                                    SkuUpdateReq2().apply {
                                                                                        skuImages =
                                                                                            ArrayList<PopulateSku.SkuImage>()
                                                                                                .apply {
                                                                                                    val imageList =
                                                                                                        ArrayList<FileUploadResponse>()
                                                                                                    val data =
                                                                                                        fragment.viewModel.skuImageList[k]
                                                                                                    for (g in data.imageList.withIndex()) {
                                                                                                        if (!g.value.url.isNullOrEmpty()) {
                                                                                                            imageList.add(g.value)
                                                                                                        }
                                                                                                    }

                                                                                                    // Appends the colour swatch `colorItemList[k]` (its
                                                                                                    // url and colorCode, typed "jpg") to the filtered
                                                                                                    // images. `k` indexes `skuImageList` and
                                                                                                    // `colorItemList` together, so `colorItemList` needs
                                                                                                    // at least as many entries as the image variant has
                                                                                                    // options.
                                                                                                    imageList.add(FileUploadResponse(fragment.colorItemList[k].url,fragment.colorItemList[k].colorCode,"","jpg",1,0,"",""))
                                                                                                    data.imageList =
                                                                                                        imageList
                                                                                                    add(
                                                                                                        data
                                                                                                    )
                                                                                                }
                                                                                        variantList =
                                                                                            ArrayList<SkuUpdateReq2.Variant>().apply {
                                                                                                add(
                                                                                                    SkuUpdateReq2.Variant(
                                                                                                        variantId = fragment.viewModel.variationArray[vari].variantId,
                                                                                                        variantOption = varOne.optionValue!![new]
                                                                                                    )
                                                                                                )
                                                                                                add(
                                                                                                    SkuUpdateReq2.Variant(
                                                                                                        variantId = optionOne.id,
                                                                                                        variantOption = optionOne.optionValue!![k]
                                                                                                    )
                                                                                                )
                                                                                                add(
                                                                                                    SkuUpdateReq2.Variant(
                                                                                                        variantId = optionTwo.id,
                                                                                                        variantOption = optionTwo.optionValue!![i]
                                                                                                    )
                                                                                                )
                                                                                            }
                                                                                        productId =
                                                                                            fragment.viewModel.productInfoId
                                                                                    }
                                                                                )
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                        // Keeps the `variationArray` entries that are not
                                                        // the image variant. At least two must remain,
                                                        // because indexes 0 and 1 are read directly.
                                                        val singleVariant = arrayListOf<VariationUpdateP2>()
                                                        for (index in fragment.viewModel.variationArray){
                                                            if(index.variantId != fragment.viewModel.variantIdForImage){
                                                                singleVariant.add(index)
                                                            }
                                                        }
                                                        if (!singleVariant[0].optionValue.isNullOrEmpty()) {
                                                            if (!singleVariant[1].optionValue.isNullOrEmpty()) {
                                                                val variantOneOptionValue = singleVariant[0].optionValue
                                                                val variantTwoOptionValue = singleVariant[1].optionValue
                                                                // Each new-variant pair is crossed with every
                                                                // existing option. For example, 2 × 3 new options
                                                                // with 4 existing options gives 24 requests.
                                                                val data = fragment.viewModel.variationList[0].optionValue
                                                                for (i in variantOneOptionValue!!.indices) {
                                                                    for (j in variantTwoOptionValue!!.indices) {
                                                                        for (k in data!!.indices) {
                                                                            fragment.viewModel.addSkuListReqSkuList.add(
                                                                                SkuUpdateReq2().apply {
                                                                                    skuImages = ArrayList<PopulateSku.SkuImage>()
                                                                                        .apply {
                                                                                            val imageList =
                                                                                                ArrayList<FileUploadResponse>()
                                                                                            // This `data` shadows the outer option list only
                                                                                            // inside the `skuImages` block. The `data[k]` in the
                                                                                            // variant list below still reads the existing
                                                                                            // variant's option values, not the image set.
                                                                                            val data =
                                                                                                fragment.viewModel.skuImageList[k]
                                                                                            for (g in data.imageList.withIndex()) {
                                                                                                if (!g.value.url.isNullOrEmpty()) {
                                                                                                    imageList.add(g.value)
                                                                                                }
                                                                                            }

                                                                                            // Same swatch step as in the one-new-variant branch.
                                                                                            // `k` runs over the existing variant's options, so
                                                                                            // `skuImageList` and `colorItemList` must each hold
                                                                                            // at least that many entries.
                                                                                            imageList.add(FileUploadResponse(fragment.colorItemList[k].url,fragment.colorItemList[k].colorCode,"","jpg",1,0,"",""))
                                                                                            data.imageList =
                                                                                                imageList
                                                                                            add(
                                                                                                data
                                                                                            )
                                                                                        }
                                                                                    // Each `variantList` holds the existing option
                                                                                    // first, under the id at `variationArray` position
                                                                                    // 2, followed by positions 0 and 1.
                                                                                    variantList =
                                                                                        ArrayList<SkuUpdateReq2.Variant>().apply {
                                                                                            add(
                                                                                                SkuUpdateReq2.Variant(
                                                                                                    variantId = fragment.viewModel.variationArray[2].variantId,
                                                                                                    variantOption = data[k]
                                                                                                )
                                                                                            )
                                                                                            add(
                                                                                                SkuUpdateReq2.Variant(
                                                                                                    variantId = fragment.viewModel.variationArray[0].variantId,
                                                                                                    variantOption = variantOneOptionValue[i]
                                                                                                )
                                                                                            )
                                                                                            add(
                                                                                                SkuUpdateReq2.Variant(
                                                                                                    variantId = fragment.viewModel.variationArray[1].variantId,
                                                                                                    variantOption = variantTwoOptionValue[j]
                                                                                                )
                                                                                            )
                                                                                        }
                                                                                    productId =
                                                                                        fragment.viewModel.productInfoId
                                                                                }
                                                                            )
                                                                        }

                                                                    }
                                                                }


                                                            }
                                                        }
                                                        fragment.createUpdateVariantValueList()
                                                    }
                                                }
                                            }
                                        } else {
                                            // No new variants were added, so no SKU requests are
                                            // built here.
                                            fragment.getNoVariation()
                                        }
                                    }

                                }
                            }
                            3 -> {
                                fragment.viewModel.isNoVariation = false
                                fragment.checkRequirements(btnNext)
                                layoutSelectVariation.rootLayout.visibility = View.GONE
                                fragment.skuOptionFlag.clear()
                                // Flags are rebuilt on every click, one per `createSkuReq.sku`
                                // entry in the same order, so flag `i` describes SKU `i`.
                                for ((index, i) in fragment.viewModel.createSkuReq.sku.withIndex()) {
                                    fragment.skuOptionFlag.add(false)
                                    if (i.hasFromToPrice) {
                                        // A null price or qty passes the check; only an explicit 0
                                        // marks the SKU as unfilled. For example, `fromPrice` 100
                                        // with `toPrice` 0 fails.
                                        if ((i.fromPrice != null && i.fromPrice == 0) || (i.toPrice != null && i.toPrice == 0) || (i.qty != null && i.qty == 0)) {

                                        } else {
                                            fragment.skuOptionFlag[index] = true
                                        }

                                    } else {
                                        // Without a from/to range, both qty and the single price
                                        // must be non-zero (or null).
                                        if ((i.qty != null && i.qty == 0) || (i.price != null && i.price == 0)) {

                                        } else {
                                            fragment.skuOptionFlag[index] = true
                                        }
                                    }
                                }

                                // One toast is shown for each unfilled SKU. Flag index `i` is used
                                // to look up the name in `populateSkuList`, so both lists must
                                // keep the same order.
                                if (fragment.skuOptionFlag.contains(false)) {
                                    for ((i, v) in fragment.skuOptionFlag.withIndex()) {
                                        if (!v) {
                                            showToast(
                                                fragment.requireContext(),
                                                "Please fill price and qty for ${fragment.viewModel.populateSkuList[i].variantOptions}"
                                            )
                                        }
                                    }
                                } else {
                                    fragment.createSku()
                                }
                            }
                            4 -> {
                                fragment.viewModel.isNoVariation = false
                                fragment.checkRequirements(btnNext)
                                layoutSelectVariation.rootLayout.visibility = View.GONE
                                fragment.skuOptionFlag.clear()
                                for ((index, i) in fragment.viewModel.createSkuReq.sku.withIndex()) {
                                    fragment.skuOptionFlag.add(false)
                                    if (i.hasFromToPrice) {
                                        // Step 4 checks prices only; qty is not required here.
                                        if ((i.fromPrice != null && i.fromPrice == 0) || (i.toPrice != null && i.toPrice == 0)) {

                                        } else {
                                            fragment.skuOptionFlag[index] = true
                                        }

                                    } else {
                                        if (i.price != null && i.price == 0) {

                                        } else {
                                            fragment.skuOptionFlag[index] = true
                                        }
                                    }
                                }

                                if (fragment.skuOptionFlag.contains(false)) {
                                    for ((i, v) in fragment.skuOptionFlag.withIndex()) {
                                        if (!v) {
                                            // In EDIT mode, names come from `skuVariantByIdList`.
                                            // Any exception while building or showing the message
                                            // is dropped, so the loop continues with the next SKU.
                                            if(fragment.viewModel.selectedMode == "EDIT"){
                                                try{
                                                    showToast(
                                                        fragment.requireContext(),
                                                        "Please fill price and qty for ${fragment.viewModel.skuVariantByIdList[i].name}"
                                                    )
                                                }catch(e:Exception){

                                                }
                                            }else{
                                                // When `variantAdd` is set, a toast is shown and the
                                                // host is told to move on, even though a SKU is
                                                // still unfilled.
                                                if(fragment.viewModel.variantAdd){
                                                    showToast(
                                                        fragment.requireContext(),
                                                        "You can not update now"
                                                    )
                                                    fragment.viewModel.variantAdd = true
                                                    fragment.backClick!!.onVariationNextClick()
                                                }else{
                                                    showToast(
                                                        fragment.requireContext(),
                                                        "Please fill price and qty for ${fragment.viewModel.populateSkuList[i].variantOptions}"
                                                    )
                                                }
                                            }
                                        }
                                    }
                                } else {
                                    // A delete-all earlier in step 2 means the SKUs are recreated;
                                    // otherwise the existing ones are updated.
                                    if (fragment.viewModel.selectedMode == "EDIT") {
                                        if (fragment.deleteAll) {
                                            fragment.createSku()
                                        } else {
                                            fragment.updateSkuInfo()
                                        }
                                    } else {
                                        // ADD mode always creates SKUs at this step.
                                        fragment.createSku()
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

}
