/*
 * Pairs a product id with variants, each an id and name.
 */
package com.jalroza.mhs.itbaby.model

data class SkuUpdateReq(var productId: Int = 0,
var variantList: List<Variant> = listOf()) {

    data class Variant(var variantId: Int = 0,
    var variantName: String = "")
}
