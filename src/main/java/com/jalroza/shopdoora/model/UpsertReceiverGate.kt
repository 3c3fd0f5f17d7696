/*
 * Immutable record of one receiver-gate delivery rate; all eight fields are required.
 */
package com.jalroza.shopdoora.model

data class UpsertReceiverGate(
    val action: String,
    val deliveryServiceId: Int,
    val fromEstDeliveryDay: Int,
    val gateName: String,
    val id: Int,
    val productTypeId: Int,
    val serviceAmount: Int,
    val toEstDeliveryDay: Int
)
