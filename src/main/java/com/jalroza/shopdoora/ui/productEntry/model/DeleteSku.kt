/*
 * Pairs a product id with a SKU id; both default to zero when omitted.
 */
package com.jalroza.shopdoora.ui.productEntry.model

data class DeleteSku(
    var productId: Int = 0,
    var skuId: Int = 0
)
