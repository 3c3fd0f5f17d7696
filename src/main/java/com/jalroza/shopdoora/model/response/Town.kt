package com.jalroza.shopdoora.model.response

/**
 * Every property has a default, so a no-argument constructor exists; unset values read 0 or "".
 */
data class Town(
    var cityId: Int = 0,
    var deliveryServiceId: Int = 0,
    var deliveryServiceTimeId: Int = 0,
    var description: String="",
    var fromEstDeliveryDay: Int = 0,
    var id: Int = 0,
    var name: String="",
    var serviceAmount: Int = 0,
    var toEstDeliveryDay: Int = 0
)
