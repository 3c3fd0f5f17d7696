/*
 * Rebuilds the variation option values from the stored SKU values of AddVariationFragment. Each
 * SKU's comma-separated value is split into one option per variation and each option is added to
 * that variation if not already present. Single-option values all go to the first variation, whose
 * list is cleared once first. Each SKU also appends its price flags to skuHasFromPrice and
 * hasSkuFixedPrice.
 */
package com.jalroza.shopdoora.ui.productPhaseII.fragment

internal fun AddVariationFragment.loadOptionValues() {
    var isUpdate = false
    detailData.skuValue.forEach { skuValue ->
        val skuOptionValues = skuValue.value.split(",") as MutableList<String>
        // A trailing comma leaves an empty last entry, which is dropped
        val optionCount = if (skuOptionValues[skuOptionValues.size - 1] == "") {
            skuOptionValues.remove(skuOptionValues[skuOptionValues.size - 1])
            skuOptionValues.size
        } else {
            skuOptionValues.size
        }
        if (optionCount > 1) {
            for ((index, optionValue) in skuOptionValues.withIndex()) {
                val variationModel =
                        if (viewModel.variantIdForImage != 0 && viewModel.colorCatalogId != 0 && index != 0) {
                            viewModel.newVariationList[index - 1]
                        } else viewModel.variationList[index]

                if (!variationModel.optionValue.contains(optionValue)) {
                    variationModel.optionValue.add(optionValue)
                }
            }
        } else {
            // isUpdate makes the clear happen only for the first single-option SKU, so later ones
            // add to the list.
            if (!isUpdate) viewModel.variationList[0].optionValue.clear()
            viewModel.variationList[0].optionValue.add(skuValue.value)
            isUpdate = true
        }
        viewModel.skuHasFromPrice.add(skuValue.hasFromToPrice)
        viewModel.hasSkuFixedPrice.add(skuValue.isFixedCurrencyPrice)
    }
}
