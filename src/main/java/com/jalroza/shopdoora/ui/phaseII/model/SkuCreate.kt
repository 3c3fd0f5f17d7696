/*
 * Holds a product category id with option values for each variant, all nullable; each option
 * defaults isPairedVariant to true.
 */
package com.jalroza.shopdoora.ui.phaseII.model

data class SkuCreate(
    var productCategoryId: Int? = null,
    var options: List<Option?>? = null
) {
    data class Option(
        var variantId: Int? = null,
        var optionValue: List<String?>? = null,
        var isPairedVariant: Boolean = true
    )
}
