/*
 * Holds one order line's product, quantity, price and old and new SKU ids.
 */
package com.jalroza.shopdoora.model

data class UpsertOrderItem(
    var orderId: Int = 0,
    var productId: Int = 0,
    var qty: Int = 0,
    var price: Double = 0.0,
    var oldSkuId: Int = 0,
    var skuId: Int = 0
)
