/*
 * Builds the SKU list and the SKU selection chips for AddVariationFragment after calling
 * skuVariantByProductId. When the first variant is named "Default", one SKU is made from the first
 * stored SKU value. Otherwise one SKU is made per entry of viewModel.skuVariantByIdList, copying
 * stored values where the SKU id matches and zeroing them where none does. Each SKU is appended to
 * viewModel.skuList, which becomes createSkuReq.sku, and a matching chip is added to skuChipGroup.
 * Checking a chip records its index in viewModel.skuPosition and runs validateView; the loading
 * dialog is hidden at the end.
 */
package com.jalroza.shopdoora.ui.productPhaseII.fragment

import androidx.core.content.ContextCompat
import com.google.android.material.chip.Chip
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.model.CreateSku
import com.jalroza.shopdoora.model.response.P2ProductDetailResponse
import com.jalroza.shopdoora.util.hideKeyboard

internal fun AddVariationFragment.noVariationJob() {
    skuVariantByProductId()
    // Only the first variant's name picks the branch, so the product is treated as having a single
    // SKU when that name is "Default".
    if (detailData.variant[0].name == "Default") {
        val skuModel = CreateSku.Sku()
        // With no stored SKU values, a fresh SkuValue supplies every copied field, so the SKU
        // starts from that class's defaults.
        val skuValue: P2ProductDetailResponse.SkuValue = if (detailData.skuValue.isNullOrEmpty()) {
            P2ProductDetailResponse.SkuValue()

        } else {
            detailData.skuValue[0]
        }
        skuModel.skuId = skuValue.skuId
        skuModel.hasFromToPrice = skuValue.hasFromToPrice
        skuModel.isFixedCurrencyPrice = skuValue.isFixedCurrencyPrice
        if (skuValue.hasFromToPrice && skuValue.isFixedCurrencyPrice) {
            skuModel.productPriceCurrencyList = arrayListOf()
            skuModel.fromPriceCurrencyList = arrayListOf()
            skuModel.toPriceCurrencyList = arrayListOf()
        } else {
            skuModel.productPriceCurrencyList = arrayListOf()
            skuModel.fromPriceCurrencyList = arrayListOf()
            skuModel.toPriceCurrencyList = arrayListOf()
        }

        skuModel.purchasePrice = skuValue.purchasePrice
        skuModel.fromPrice = skuValue.fromPrice
        // A missing weight falls back to a ProductWeight of 0.0 with 1 and "kg".
        skuModel.weight = skuValue.weight ?: CreateSku.ProductWeight(0.0, 1, "kg")
        skuModel.toPrice = skuValue.toPrice
        skuModel.price = skuValue.originalPrice.toInt()
        skuModel.qty = skuValue.qty
        skuModel.hideSaleQty = skuValue.isShowSoldQty
        skuModel.hideQty = skuValue.isShowLeftQty
        viewModel.skuList.add(skuModel)
        // A productInfoId of 0 makes the request use refNo instead; e.g. productInfoId 0 and refNo
        // 57 give productId 57, while productInfoId 12 gives 12.
        viewModel.createSkuReq.productId =
            if (viewModel.productInfoId == 0) {
                viewModel.refNo
            } else viewModel.productInfoId
        viewModel.createSkuReq.trnProductId = viewModel.productId
        viewModel.createSkuReq.variantIdForImage = viewModel.variantIdForImage
        viewModel.createSkuReq.sku = viewModel.skuList
        // The Default chip gets no change listener, so checking it leaves viewModel.skuPosition
        // unchanged.
        val chip = Chip(context)
        chip.text = "Default"
        chip.isCloseIconVisible = false
        chip.isCheckable = true
        chip.isCheckedIconVisible = false
        chip.chipBackgroundColor =
            ContextCompat.getColorStateList(requireContext(), R.color.bg_chip_state_list)
        chip.setTextColor(ContextCompat.getColorStateList(requireContext(), R.color.text_toggle_button))
        binding.skuChipGroup.addView(chip)
        // Checked only after it joins skuChipGroup, so the group shows it as the current
        // selection.
        chip.isChecked = true
        validateView()
    } else {
        val iterator =
            viewModel.skuVariantByIdList.iterator()
        // count is the zero-based position of the current entry and becomes that chip's SKU index.
        var count = 0
        while (iterator.hasNext()) {
            val skuModel = CreateSku.Sku()
            val skuVariantByIdResponse = iterator.next()
            var isCheckedSkuId = false
            // Copy the stored values of the first SKU matching this variant
            for (i in 0 until detailData.skuValue.size) {
                val skuValue = detailData.skuValue[i]
                // isCheckedSkuId records whether any stored SKU matched; the break after copying
                // means later SKUs with the same id are ignored.
                if (skuValue.skuId != skuVariantByIdResponse.skuId) {
                    continue
                } else {
                    isCheckedSkuId = true
                }
                skuModel.skuId = skuValue.skuId
                skuModel.hasFromToPrice = skuValue.hasFromToPrice
                skuModel.isFixedCurrencyPrice = skuValue.isFixedCurrencyPrice
                if (skuValue.hasFromToPrice && skuValue.isFixedCurrencyPrice) {
                    skuModel.productPriceCurrencyList = arrayListOf()
                    skuModel.fromPriceCurrencyList = arrayListOf()
                    skuModel.toPriceCurrencyList = arrayListOf()
                } else {
                    skuModel.productPriceCurrencyList = arrayListOf()
                    skuModel.fromPriceCurrencyList = arrayListOf()
                    skuModel.toPriceCurrencyList = arrayListOf()
                }


                skuModel.purchasePrice = skuValue.purchasePrice
                skuModel.fromPrice = skuValue.fromPrice
                skuModel.toPrice = skuValue.toPrice
                skuModel.weight = skuValue.weight ?: CreateSku.ProductWeight(0.0, 1, "kg")
                skuModel.price = skuValue.originalPrice.toInt()
                skuModel.qty = skuValue.qty
                skuModel.hideSaleQty = skuValue.isShowSoldQty
                skuModel.hideQty = skuValue.isShowLeftQty
                break
            }
            // With no stored SKU for this id, prices, quantity, weight and the hide flags are
            // zeroed, while isFixedCurrencyPrice and the currency lists keep what CreateSku.Sku()
            // gives them.
            if (!isCheckedSkuId) {
                skuModel.skuId = skuVariantByIdResponse.skuId
                skuModel.hasFromToPrice = false
                skuModel.fromPrice = 0
                skuModel.toPrice = 0
                skuModel.price = 0
                skuModel.weight = CreateSku.ProductWeight()
                skuModel.qty = 0
                skuModel.purchasePrice = 0
                skuModel.hideSaleQty = false
                skuModel.hideQty = false
            }
            viewModel.skuList.add(skuModel)
            // These request fields are reassigned on every pass with the same values, so the end
            // state matches setting them once.
            viewModel.createSkuReq.productId =
                if (viewModel.productInfoId == 0) {
                    viewModel.refNo
                } else viewModel.productInfoId
            viewModel.createSkuReq.trnProductId = viewModel.productId
            viewModel.createSkuReq.variantIdForImage = viewModel.variantIdForImage
            viewModel.createSkuReq.sku = viewModel.skuList
            val chip = Chip(context)
            chip.text = skuVariantByIdResponse.name
            chip.isCloseIconVisible = false
            chip.isCheckable = true
            chip.isCheckedIconVisible = false
            chip.chipBackgroundColor =
                ContextCompat.getColorStateList(requireContext(), R.color.bg_chip_state_list)
            chip.setTextColor(
                ContextCompat.getColorStateList(
                    requireContext(),
                    R.color.text_toggle_button
                )
            )
            // Copies count into a val so each listener keeps its own index; e.g. the third chip
            // sets skuPosition to 2.
            val position = count
            // Only a check reacts; an uncheck does nothing, so skuPosition stays at the last
            // checked chip's index.
            chip.setOnCheckedChangeListener { compoundButton, isCheck ->
                if (isCheck) {
                    viewModel.skuPosition = position
                    hideKeyboard()
                    validateView()
                }
            }
            binding.skuChipGroup.addView(chip)
            if (count == 0) {
                // The listener is already attached, so checking the first chip sets skuPosition to
                // 0 and validates once, and validateView then runs a second time.
                chip.isChecked = true
                validateView()
            }
            count++

        }
    }
    // Runs after either branch, once every SKU and chip is in place.
    loadingDialog.hideDialog()
}
