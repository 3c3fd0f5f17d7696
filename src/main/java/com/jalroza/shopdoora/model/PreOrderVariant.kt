/*
 * Plain record pairing a product id and SKU id with a name, price and quantity, all defaulted.
 */
package com.jalroza.shopdoora.model

data class PreOrderVariant(
    val productId: Int = 0,
    val skuId: Int = 0,
    val name: String = "",
    val originalPrice: Int = 0,
    val qty: Int = 0,
)
