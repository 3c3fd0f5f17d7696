/*
 * Mutable link between an order, product and SKU by id, each defaulting to zero.
 */
package com.jalroza.shopdoora.model

data class DeletedProductOrder(
    var orderId: Int=0,
    var productId: Int=0,
    var skuId: Int = 0,
)
