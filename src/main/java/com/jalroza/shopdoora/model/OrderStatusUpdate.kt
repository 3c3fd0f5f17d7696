/*
 * Mutable record pairing an order id with a status id and two free-text notes.
 */
package com.jalroza.shopdoora.model

data class OrderStatusUpdate(
    var orderId: Int = 0,
    var orderStatusId: Int = 0,
    var takeNote: String = "",
    var sentNote: String = ""
)
