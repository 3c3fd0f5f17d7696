/*
 * Holds a product's estimated delivery-day range plus a list of service amounts per receiver city.
 */
package com.jalroza.shopdoora.model.response

data class DeliveryDetailOtherCityResponse(
    val fromEstDeliveryDay: Int,
    val gateRates: List<GateRate>,
    val id: Int,
    val productName: String,
    val toEstDeliveryDay: Int
) {
    data class GateRate(
        val id: Int,
        val receiverCityName: String,
        val serviceAmount: Int
    )
}
