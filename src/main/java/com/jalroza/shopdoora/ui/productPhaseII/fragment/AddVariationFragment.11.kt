package com.jalroza.shopdoora.ui.productPhaseII.fragment

import android.util.Log
import android.widget.Button
import androidx.fragment.app.Fragment
import com.jalroza.shopdoora.databinding.FragmentAddVariationBinding
import com.jalroza.shopdoora.ui.productPhaseII.adapter.AddVariationAdapter
import com.jalroza.shopdoora.ui.productPhaseII.adapter.FixedCurrencyInterface
import com.jalroza.shopdoora.ui.productPhaseII.adapter.SizeChartAdapter

class AddVariationFragment : Fragment(), AddVariationAdapter.ItemEventListener,
    SizeChartAdapter.ItemClickListener,
    FixedCurrencyInterface {

    lateinit var binding: FragmentAddVariationBinding
    private var skuOptionFlag = ArrayList<Boolean>()
    private var appName: String? = null


    fun validateView() = binding.run {

        checkRequirements(binding.btnNext)
        layoutAddDataView.etDisplayPrice.run { requestFocus() }
        if (viewModel.createSkuReq.sku[viewModel.skuPosition].hasFromToPrice) {
            // The switch is only turned on when appName is "Tyre78"; for any other app it stays
            // off even though this SKU uses from/to pricing.
            layoutAddDataView.switchFromToPrice.isChecked = appName == "Tyre78"
            // Zero means no from price was entered. Setting an empty error turns on the error
            // state without showing a message.
            if (viewModel.createSkuReq.sku[viewModel.skuPosition].fromPrice == 0) {
                layoutAddDataView.etFromPrice.setText("")
                layoutAddDataView.txtInputLayoutFromPrice.error = ""
                layoutAddDataView.txtInputLayoutFromPrice.isErrorEnabled = true
            } else {
                layoutAddDataView.etFromPrice.setText(viewModel.createSkuReq.sku[viewModel.skuPosition].fromPrice.toString())
                layoutAddDataView.txtInputLayoutFromPrice.isErrorEnabled = false
            }
            if (viewModel.createSkuReq.sku[viewModel.skuPosition].toPrice == 0) {
                layoutAddDataView.etToPrice.setText("")
                layoutAddDataView.txtInputLayoutToPrice.error = ""
                layoutAddDataView.txtInputLayoutToPrice.isErrorEnabled = true
            } else {
                layoutAddDataView.etToPrice.setText(viewModel.createSkuReq.sku[viewModel.skuPosition].toPrice.toString())
                layoutAddDataView.txtInputLayoutToPrice.isErrorEnabled = false
            }
        } else {
            layoutAddDataView.switchFromToPrice.isChecked = false
            if (viewModel.createSkuReq.sku[viewModel.skuPosition].price == 0) {
                layoutAddDataView.etDisplayPrice.setText("")
                layoutAddDataView.txtInputLayoutPrice.error = "Plz Enter Price"
                layoutAddDataView.txtInputLayoutPrice.isErrorEnabled = true

            } else {
                layoutAddDataView.etDisplayPrice.setText(viewModel.createSkuReq.sku[viewModel.skuPosition].price.toString())
                layoutAddDataView.txtInputLayoutPrice.isErrorEnabled = false
                // The SKU currency is only set up when a single price has been entered.
                setUpSkuCurrency()
            }
        }
        layoutAddDataView.switchFixPrice.isChecked =
            viewModel.createSkuReq.sku[viewModel.skuPosition].isFixedCurrencyPrice
        // A zero purchase price counts as not entered, so the field is cleared and the error is
        // shown.
        if (viewModel.createSkuReq.sku[viewModel.skuPosition].purchasePrice == 0) {
            layoutAddDataView.etPurchasedPrice.setText("")
            layoutAddDataView.txtInputLayoutPurchased.error = "Plz Enter Purchase Price"
            layoutAddDataView.txtInputLayoutPurchased.isErrorEnabled = true

        } else {
            layoutAddDataView.etPurchasedPrice.setText(viewModel.createSkuReq.sku[viewModel.skuPosition].purchasePrice.toString())
            layoutAddDataView.txtInputLayoutPurchased.isErrorEnabled = false
        }
        // A SKU with no weight starts in kg with unit id 0. A weight whose amount is 0 or less
        // leaves the weight fields as they were.
        if (viewModel.createSkuReq.sku[viewModel.skuPosition].weight == null) {
            layoutAddDataView.txtInputLayoutWeight.suffixText = "kg"
            viewModel.selectSymbol = "kg"
            viewModel.selectWeightUnitId = 0
            layoutAddDataView.autoWeight.setText("kg")
            layoutAddDataView.etDisplayWeight.setText("")

        } else {
            if ((viewModel.createSkuReq.sku[viewModel.skuPosition].weight?.amount ?: 0.0) > 0.0) {
                layoutAddDataView.autoWeight.setText(viewModel.createSkuReq.sku[viewModel.skuPosition].weight?.symbol ?: "kg")
                // Unit id 1 is the fallback when the weight has an amount but no weightId.
                viewModel.selectWeightUnitId =
                    viewModel.createSkuReq.sku[viewModel.skuPosition].weight?.weightId ?: 1
                viewModel.selectSymbol =
                    viewModel.createSkuReq.sku[viewModel.skuPosition].weight?.symbol ?: "kg"
                layoutAddDataView.txtInputLayoutWeight.suffixText =
                    viewModel.createSkuReq.sku[viewModel.skuPosition].weight?.symbol ?: "kg"
                layoutAddDataView.etDisplayWeight.setText(
                    viewModel.createSkuReq.sku[viewModel.skuPosition].weight?.amount.toString()
                )
            }

        }
        if (viewModel.createSkuReq.sku[viewModel.skuPosition].qty == 0) {
            layoutAddDataView.etQty.setText("")
            layoutAddDataView.txtInputLayoutQty.error = "Plz Enter Qty"
            layoutAddDataView.txtInputLayoutQty.isErrorEnabled = true
        } else {
            layoutAddDataView.etQty.setText(viewModel.createSkuReq.sku[viewModel.skuPosition].qty.toString())
            layoutAddDataView.txtInputLayoutQty.isErrorEnabled = false
        }
    }

    /**
     * Recomputes skuOptionFlag first, so steps 3 and above judge the current SKU prices. With no
     * SKUs the flag list is empty and Next is enabled.
     */
    private fun checkRequirements(btnNextP2: Button) {
        getCheckEmpty()
        var isEnableNext = false


        if (viewModel.addVariationStep == 1) {
            isEnableNext = if (viewModel.isNoVariation) {
                if (viewModel.noVariationFromToPrice) {
                    viewModel.noVariationFromPrice != 0 && viewModel.noVariationToPrice != 0
                } else {
                    viewModel.noVariationPrice != 0
                }
            } else {
                viewModel.checkVariant.contains(true)
            }
        } else if (viewModel.addVariationStep == 2) {
            // Next is allowed when the product already has variants, when no variation is defined
            // yet, or when the first variation has at least one option.
            isEnableNext =
                !viewModel.productDetailData.variant.isNullOrEmpty() || (viewModel.variationList.isNullOrEmpty() || viewModel.variationList.size == 0 || viewModel.variationList[0].optionValue.size > 0)
        } else if (viewModel.addVariationStep == 3) {
            isEnableNext = !skuOptionFlag.contains(false)
        } else {
            isEnableNext = !skuOptionFlag.contains(false)
        }

        btnNextP2.isEnabled = isEnableNext
    }

    /**
     * Rebuilds one flag per SKU, in the same order as createSkuReq.sku. A SKU is complete when its
     * from and to prices, or its single price, are non-zero.
     */
    private fun getCheckEmpty() {
        skuOptionFlag.clear()
        viewModel.createSkuReq.sku.forEachIndexed { index, sku ->
            skuOptionFlag.add(false)
            skuOptionFlag[index] = if (sku.hasFromToPrice) {
                sku.fromPrice != 0 && sku.toPrice != 0
            } else {
                sku.price != 0
            }
        }
    }

    override fun onItemDelete(
        position: Int,
        variantId: Int,
        deleteText: String,
        textArray: ArrayList<String>
    ) {
        // Only the first variation with this id gets the updated option list.
        for (index in 0 until viewModel.newVariationList.size) {
            if (variantId == viewModel.newVariationList[index].id) {
                viewModel.newVariationList[index].optionValue = textArray
                break
            }
        }
        if (viewModel.selectedMode == "EDIT") {
            var flag = false
            var deletePos = 0
            // Only the first variationArray entry for this variant is checked. If deleteText
            // appears more than once, the last match is the one removed.
            for (index in 0 until viewModel.variationArray.size) {
                if (viewModel.variationArray[index].variantId != variantId) {
                    continue
                }
                if (!viewModel.variationArray[index].optionValue.isNullOrEmpty()) {
                    for (optionIndex in 0 until viewModel.variationArray[index].optionValue.size) {
                        if (deleteText == viewModel.variationArray[index].optionValue[optionIndex]) {
                            flag = true
                            deletePos = optionIndex
                        }
                    }
                    if (flag) {
                        viewModel.variationArray[index].optionValue.removeAt(deletePos)
                    }
                }
                break
            }

            // Option not found in the pending update: delete the SKUs built from it
            if (!flag) {
                viewModel.skuVariantByIdList.forEachIndexed { index, skuVariantByPID ->
                    val arrayOptionValue = skuVariantByPID.name.split(",")
                    val arrayDeleteStr = deleteText.split(",")
                    Log.i("ADDVARI", "onItemDelete: "+arrayOptionValue+" "+deleteText+" "+arrayDeleteStr[0].length+" "+arrayOptionValue[0].length+" ")
                   for(item in arrayOptionValue){
                       if(item == arrayDeleteStr[0]){
                           deleteSku(skuVariantByPID.skuId)
                           break
                       }
                   }

                }

            }

        } else {
            viewModel.variationList.forEachIndexed { index, variation ->
                if (variantId == viewModel.variationList[index].id) {
                    viewModel.variationList[index].optionValue = textArray
                    // This return leaves onItemDelete itself, because forEachIndexed is inline, so
                    // only the first matching variation is updated.
                    return
                }
            }
        }

    }
}
