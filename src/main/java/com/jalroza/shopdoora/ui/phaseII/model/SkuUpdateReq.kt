/*
 * Pairs a product id with a list of variants, each an id and a name.
 */
package com.jalroza.shopdoora.ui.phaseII.model

data class SkuUpdateReq(
    var productId: Int = 0,
    var variantList: List<Variant> = listOf()
) {
    data class Variant(
        var variantId: Int = 0,
        var variantName: String = ""
    )
}
