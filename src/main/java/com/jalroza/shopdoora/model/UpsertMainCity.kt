/*
 * Carries delivery settings for one main city, delivery service and product type: an estimated
 * delivery day range from fromEstDeliveryDay to toEstDeliveryDay, plus township and custom-city
 * rate lists that start empty and stay mutable after construction.
 */
package com.jalroza.shopdoora.model

data class UpsertMainCity(
    val id: Int,
    val deliveryServiceId: Int,
    val fromEstDeliveryDay: Int,
    val mainCityId: Int,
    val productTypeId: Int,
    val toEstDeliveryDay: Int,
    val townshipRates: MutableList<UpsertTownShipRate> = mutableListOf(),
    val customCityRates: MutableList<UpsertCustomCityRate> = mutableListOf()
) {
    data class UpsertTownShipRate(
        var id: Int = 0,
        var cityId: Int = 0,
        var townshipId: Int = 0,
        var serviceAmount: Int = 0,
        var isActive: Boolean = false,
        var action: String = ""
    )

    /**
     * Unlike a township rate, a custom city rate is active by default when isActive is not given.
     */
    data class UpsertCustomCityRate(
        var id: Int = 0,
        var cityId: Int = 0,
        var customCityName: String = "",
        var serviceAmount: Int = 0,
        var isActive: Boolean = true,
        var action: String = ""
    )
}
