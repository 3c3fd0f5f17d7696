package com.jalroza.shopdoora.ui.productPhaseII.fragment

import android.graphics.Typeface
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.android.material.chip.Chip
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.databinding.FragmentAddVariationBinding
import com.jalroza.shopdoora.model.CreateSku
import com.jalroza.shopdoora.model.PopulateSku
import com.jalroza.shopdoora.model.SkuUpdateReq2
import com.jalroza.shopdoora.model.response.P2ProductDetailResponse
import com.jalroza.shopdoora.network.Resource
import com.jalroza.shopdoora.ui.phaseII.model.Variation
import com.jalroza.shopdoora.ui.phaseII.model.VariationUpdateP2
import com.jalroza.shopdoora.ui.productPhaseII.adapter.AddVariationAdapter
import com.jalroza.shopdoora.ui.productPhaseII.adapter.FixedCurrencyInterface
import com.jalroza.shopdoora.ui.productPhaseII.adapter.SizeChartAdapter
import com.jalroza.shopdoora.util.LoadingDialog
import com.jalroza.shopdoora.util.hideKeyboard
import java.util.ArrayList

/**
 * Handles the add-variation steps. Step 4 lists one chip per SKU, and a chip's index is also the
 * position of its SKU in viewModel.skuList.
 */
class AddVariationFragment : Fragment(), AddVariationAdapter.ItemEventListener,
    SizeChartAdapter.ItemClickListener, FixedCurrencyInterface {

    lateinit var binding: FragmentAddVariationBinding
    lateinit var loadingDialog: LoadingDialog
    lateinit var detailData: P2ProductDetailResponse
    private var appName: String? = null

    // The result of this request needs no handling
    private fun onSetUpClickEventResult(resource: Resource<*>) {
        when (resource.status) {
            Resource.Status.SUCCESS -> {}

            else -> {}
        }
    }

    private fun getChipUpdateData() {
        viewModel.addVariationStep = 4
        binding.btnNext.checkRequirements()

        binding.layoutSku.visibility = View.VISIBLE
        binding.layoutAddDataView.mainLayout.visibility = View.VISIBLE
        binding.layoutAddDataView.viewAddition.visibility = View.GONE
        binding.layoutAddDataView.btnAdd.visibility = View.GONE
        binding.layoutThumbnail.visibility = View.GONE
        binding.layoutSelectVariationType.visibility = View.GONE
        binding.lbSelectVariation.typeface = null
        binding.lbAddVariation.typeface = null
        binding.lbAddData.typeface = Typeface.DEFAULT_BOLD
        binding.rvAddVariation.visibility = View.GONE
        binding.layoutNoVariation.visibility = View.GONE
        binding.layoutSelectVariation.rootLayout.visibility = View.GONE

        // Chips and skuList are cleared together so each rebuild keeps chip index and skuPosition
        // pointing at the same SKU.
        if (binding.skuChipGroup.childCount != 0) {
            binding.skuChipGroup.removeAllViews()
            viewModel.skuList.clear()
        }

        viewModel.skuPosition = 0
        // Builds one SKU per entry in skuVariantByIdList. A SKU whose skuId matches a stored
        // detailData.skuValue reuses those values; any other SKU starts with zeros.
        viewModel.skuVariantByIdList.forEachIndexed { index, item ->

            var oldSkuData = false

            val sku = CreateSku.Sku()
            for (skuValue in detailData.skuValue.orEmpty()) {
                if (skuValue.skuId == item.skuId) {
                    oldSkuData = true

                    sku.skuId = skuValue.skuId

                    // Only for "Tyre78" are stored from/to prices kept; every other app sends them
                    // as false, 0 and 0.
                    if (appName == "Tyre78") {
                        sku.hasFromToPrice = skuValue.hasFromToPrice
                        sku.fromPrice = skuValue.fromPrice
                        sku.toPrice = skuValue.toPrice
                    } else {
                        sku.hasFromToPrice = false
                        sku.fromPrice = 0
                        sku.toPrice = 0
                    }

                    sku.purchasePrice = skuValue.purchasePrice
                    // A stored SKU with no weight falls back to unit 1, "kg".
                    sku.weight = skuValue.weight ?: CreateSku.ProductWeight(unitId = 1, unit = "kg")
                    sku.price = skuValue.originalPrice.toInt()
                    sku.qty = skuValue.qty
                    sku.hideSaleQty = skuValue.isShowSoldQty
                    sku.hideQty = skuValue.isShowLeftQty

                    break
                }
            }

            if (!oldSkuData) {
                sku.skuId = item.skuId

                sku.hasFromToPrice = false
                sku.fromPrice = 0
                sku.toPrice = 0

                sku.purchasePrice = 0
                sku.weight = CreateSku.ProductWeight()
                sku.price = 0
                sku.qty = 0
                sku.hideSaleQty = false
                sku.hideQty = false
            }

            viewModel.skuList.add(sku)
            // A productInfoId of 0 is sent as 1; any other value is sent unchanged.
            viewModel.createSkuReq.productId =
                if (viewModel.productInfoId == 0) 1 else viewModel.productInfoId
            viewModel.createSkuReq.trnProductId = viewModel.productId
            viewModel.createSkuReq.variantIdForImage = viewModel.variantIdForImage
            // createSkuReq.sku is set to viewModel.skuList, the same list filled by this loop, so
            // it ends up holding every SKU.
            viewModel.createSkuReq.sku = viewModel.skuList

            val chip = Chip(context).apply {
                text = item.name
                isCloseIconVisible = false
                isCheckable = true
                isCheckedIconVisible = false
                chipBackgroundColor =
                    ContextCompat.getColorStateList(
                        requireContext(),
                        R.color.bg_chip_state_list
                    )
                setTextColor(
                    ContextCompat.getColorStateList(
                        requireContext(),
                        R.color.text_toggle_button
                    )
                )

                // Only checking a chip acts on it. Unchecking does not change skuPosition.
                setOnCheckedChangeListener { _, isChecked ->
                    if (isChecked) {
                        viewModel.skuPosition = index

                        hideKeyboard(this@AddVariationFragment)
                        validateView()
                    }
                }
            }

            binding.skuChipGroup.addView(chip)

            // Checking the first chip in code also fires its listener, so index 0 is selected and
            // validateView runs, then runs once more here.
            if (index == 0) {
                chip.isChecked = true
                validateView()
            }
        }

        loadingDialog.hideDialog()
    }

    /**
     * Queues SKU update requests for every combination that includes each option value of the
     * edited variation. The edited variation's value is always first in variantList, and skuImages
     * stays empty.
     */
    private fun setUpEditVariationThree(variationUpdateP2: VariationUpdateP2) {
        if (!variationUpdateP2.optionValue.isNullOrEmpty()) {
            variationUpdateP2.optionValue.forEachIndexed { variationIndex, _ ->
                if (viewModel.variationList.size == 2) {
                    for (index in 0 until viewModel.variationList.size) {
                        if (variationUpdateP2.variantId == (viewModel.variationList[index] as Variation).id) {
                            //ignore
                        } else {
                            (viewModel.variationList[index] as Variation).optionValue.forEachIndexed { index2, _ ->

                                val displayImageList = ArrayList<PopulateSku.SkuImage>()

                                val variant = SkuUpdateReq2.Variant(
                                    variationUpdateP2.variantId,
                                    variationUpdateP2.optionValue[variationIndex]
                                )
                                val variant2 = SkuUpdateReq2.Variant(
                                    (viewModel.variationList[index] as Variation).id,
                                    viewModel.variationList[index].optionValue[index2]
                                )

                                val variantList = ArrayList<SkuUpdateReq2.Variant>(
                                )
                                variantList.add(
                                    variant
                                )
                                variantList.add(
                                    variant2
                                )

                                val addSkuListReq2 = SkuUpdateReq2()
                                addSkuListReq2.skuImages = displayImageList
                                addSkuListReq2.variantList = variantList
                                addSkuListReq2.productId = viewModel.productInfoId

                                viewModel.addSkuListReqSkuList.add(addSkuListReq2)
                            }
                            break
                        }
                    }
                    loadingDialog.hideDialog()
                } else if (viewModel.variationList.size == 3) {

                    val itemList = ArrayList<Variation>()

                    viewModel.variationList.forEachIndexed { index, _ ->
                        if (variationUpdateP2.variantId != (viewModel.variationList[index] as Variation).id) {
                            itemList.add(viewModel.variationList[index])
                        }
                    }

                    // Nothing is queued unless exactly two other variations remain. That happens
                    // only when variationUpdateP2.variantId matches one of the three ids.
                    if (itemList.size == 2) {
                        val item1 = itemList[0]
                        val item2 = itemList[1]

                        item1.optionValue.forEachIndexed { index1, _ ->
                            item2.optionValue.forEachIndexed { index2, _ ->

                                val displayImageList = ArrayList<PopulateSku.SkuImage>()

                                val variant = SkuUpdateReq2.Variant(
                                    variationUpdateP2.variantId,
                                    variationUpdateP2.optionValue[variationIndex]
                                )
                                val variant2 = SkuUpdateReq2.Variant(
                                    item1.id,
                                    item1.optionValue[index1]
                                )
                                val variant3 = SkuUpdateReq2.Variant(
                                    item2.id,
                                    item2.optionValue[index2]
                                )

                                val variantList = ArrayList<SkuUpdateReq2.Variant>()
                                variantList.add(
                                    variant
                                )
                                variantList.add(
                                    variant2
                                )
                                variantList.add(
                                    variant3
                                )

                                val addSkuListReq2 = SkuUpdateReq2()
                                addSkuListReq2.skuImages = displayImageList
                                addSkuListReq2.variantList = variantList
                                addSkuListReq2.productId = viewModel.productInfoId

                                viewModel.addSkuListReqSkuList.add(addSkuListReq2)
                            }
                        }
                    }
                }

                loadingDialog.hideDialog()
            }
        }
    }

    /**
     * Sends the queued SKU updates, then reloads the SKU variants. With an empty queue the request
     * is skipped and the reload runs at once.
     */
    private fun createUpdateVariantValueList() {
        loadingDialog.showDialog()

        Log.i("AddVariantStep", "setUpClickEvent:9")
        if (viewModel.addSkuListReqSkuList.isNotEmpty()) {
            viewModel.updateSkuListP2().observe(viewLifecycleOwner) {
                when (it.status) {
                    Resource.Status.SUCCESS -> {
                        Log.i("AddVariantStep", "setUpClickEvent:2 ${it.data}")
                        loadingDialog.hideDialog()
                        skuVariantByProductId(true)
                    }

                    // On error the dialog closes and the SKU variants are not reloaded.
                    Resource.Status.ERROR -> {
                        loadingDialog.hideDialog()
                    }

                    else -> {}
                }
            }
        } else {
            skuVariantByProductId(true)
        }
    }

    /**
     * Adds weight units to weightList only on a successful result with non-null data. The list is
     * never cleared here.
     */
    private fun getWeightUnit() {
        viewModel.weightUnit.observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.SUCCESS -> {
                    it.data?.let { data ->
                        viewModel.weightList.addAll(data)
                    }
                }

                else -> {}
            }
        }
    }
}
