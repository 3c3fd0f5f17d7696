/*
 * Pairs a product category id with the option values listed for each variant id; both lists
 * default to empty.
 */
package com.jalroza.shopdoora.ui.phaseII.model

data class SKUReq(
    var productCategoryId: Int = 0,
    var options: List<Option> = listOf()
) {
    data class Option(
        var variantId: Int = 0,
        var optionValue: List<String> = listOf()
    )
}
