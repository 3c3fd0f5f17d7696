/*
 * Mutable holder pairs a product id with a SKU id, both defaulting to zero.
 */
package com.jalroza.shopdoora.ui.phaseII.model

data class DeleteSku(
    var productId: Int = 0,
    var skuId: Int = 0
)
