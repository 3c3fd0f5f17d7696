/*
 * Describes delivery for one city and product: an estimated delivery window from
 * fromEstDeliveryDay to toEstDeliveryDay days, with nested lists of township rates and other-city
 * rates, each mapped from JSON by Gson through SerializedName keys.
 */
package com.jalroza.shopdoora.model.response

import com.google.gson.annotations.SerializedName

data class DeliveryDetailMainCityListResponse(
    @SerializedName("cityId")
    val cityId: Int,
    @SerializedName("cityName")
    val cityName: String,
    @SerializedName("customCityRates")
    val customCityRates: List<CustomCityRate>,
    @SerializedName("fromEstDeliveryDay")
    val fromEstDeliveryDay: Int,
    @SerializedName("id")
    val id: Int,
    @SerializedName("productName")
    val productName: String,
    @SerializedName("toEstDeliveryDay")
    val toEstDeliveryDay: Int,
    @SerializedName("townshipRates")

    val townshipRates: List<TownshipRate>
) {
    /**
     * Several properties are var so they can be changed after parsing; cityId and isChecked have
     * no SerializedName, so Gson matches them by property name, and isChecked defaults to false
     * when constructed in Kotlin.
     */
    data class TownshipRate(
        @SerializedName("id")
        var id: Int,
        @SerializedName("serviceAmount")
        var serviceAmount: Int,
        @SerializedName("townshipId")
        val townshipId: Int,
        @SerializedName("townshipName")
        val townshipName: String,
        @SerializedName("isActive")
        var isActive: Boolean,
        var cityId: Int,var isChecked: Boolean =false
    )


    /**
     * Read-only rate for another city; action lacks SerializedName, so Gson reads it by its
     * property name.
     */
    data class CustomCityRate(
        @SerializedName("id")
        val id: Int,
        @SerializedName("otherCityId")
        val otherCityId: Int,
        @SerializedName("receiverCityName")
        val receiverCityName: String,
        @SerializedName("serviceAmount")
        val serviceAmount: Int,
        @SerializedName("isActive")
        val isActive: Boolean,
        val action: String
    )
}
