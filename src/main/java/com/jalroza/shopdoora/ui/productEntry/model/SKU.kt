/*
 * Holds one SKU's fields; productId, qty and price are strings here, while skuId is an Int
 * defaulting to zero.
 */
package com.jalroza.shopdoora.ui.productEntry.model

data class SKU(
    var productId: String = "",
    var skuId: Int = 0,
    var variantOptions: String = "",
    var qty: String = "",
    var price: String = ""
)
