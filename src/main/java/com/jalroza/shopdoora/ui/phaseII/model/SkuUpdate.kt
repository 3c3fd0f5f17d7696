/*
 * Holds a product id, SKU id, variant options as one string, and a message.
 */
package com.jalroza.shopdoora.ui.phaseII.model

data class SkuUpdate(
    var productId: Int = 0,
    var skuId: Int = 0,
    var variantOptions: String = "",
    var message: String = ""
)
