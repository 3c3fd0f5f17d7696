/*
 * Product id with its SKUs, each holding an id, a name and a quantity, plus message and ref
 * strings. Every field has a default.
 */
package com.jalroza.shopdoora.model

data class ExpiryProduct(
    val productId: Int = 0,
    val sku: ArrayList<ExpirySku> = arrayListOf(),
    val message: String = "",
    val ref: String = "",
) {

    data class ExpirySku(
        val skuId: Int = 0,
        val name: String = "",
        val qty: Int = 0

    )
}
