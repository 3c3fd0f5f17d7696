/*
 * Immutable record of one receiver-city delivery rate; no field has a default, so each must be
 * supplied.
 */
package com.jalroza.shopdoora.model

data class UpsertReceiverCity(
    val action: String,
    val cityId: Int,
    val customCityName: String,
    val deliveryServiceId: Int,
    val fromEstDeliveryDay: Int,
    val id: Int,
    val otherCityId: Int,
    val productTypeId: Int,
    val serviceAmount: Int,
    val toEstDeliveryDay: Int
)
