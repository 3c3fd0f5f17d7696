/*
 * Pairs an order id with a delivery status id and a sending note.
 */
package com.jalroza.shopdoora.model

data class DeliveryStatusUpdate(
    var orderId: Int = 0,
    var deliveryServiceStatusId: Int = 0,
    var sendingNote: String = ""
)
