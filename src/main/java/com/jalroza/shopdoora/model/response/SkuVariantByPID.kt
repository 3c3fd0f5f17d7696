/*
 * Holds one SKU variant; mutable fields default to zero or empty.
 */
package com.jalroza.shopdoora.model.response

data class SkuVariantByPID(
    var productId: Int = 0,
    var skuId: Int = 0,
    var name: String = "",
    var originalPrice: Int = 0,
    var qty: Int = 0
)
