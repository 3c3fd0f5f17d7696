/*
 * Data classes grouping delivery settings for other cities (estimated-day range, gate name, fee,
 * optional image) with nested lists of selected cities and gate rates, shaped for Gson JSON
 * mapping.
 */
package com.jalroza.shopdoora.model

import com.google.gson.annotations.SerializedName

data class UpsertOtherCity(
    val deliveryServiceId: Int,
    val productTypeId: Int,
    val fromEstDeliveryDay: Int,
    val toEstDeliveryDay: Int,
    val gateName: String,
    val deliveryFee: Double,
    val remark: String? = "",
    val extension: String? = "",
    val imageContent: String? = "",
    val selectedCities: List<SelectedCities>,
    val gateRates: List<GateRate> ) {
    /**
     * Every field except imageContent is var, so a gate rate can be changed after it is built.
     */
    data class GateRate(
        var action: String,
        var gateName: String,
        var id: Int,
        var serviceAmount: Int,
        val imageContent: String? = "",
    )
    /**
     * Each SerializedName here equals its property name, which keeps the JSON keys fixed if a
     * property is renamed.
     */
    data class SelectedCities(
        @SerializedName("id")
        val id: Int,
        @SerializedName("cityId")
        val cityId: Int,
        @SerializedName("cityName")
        val cityName: String,
        @SerializedName("action")
        val action: String,
    )
}
