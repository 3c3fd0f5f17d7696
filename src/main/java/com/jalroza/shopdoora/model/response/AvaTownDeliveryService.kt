/*
 * Groups delivery service, city and township ids with a from-to delivery day range and an amount,
 * with no defaults.
 */
package com.jalroza.shopdoora.model.response

data class AvaTownDeliveryService(
    var deliveryServiceId : Int,
    var cityId : Int,
    var townshipId : Int,
    var fromEstDeliveryDay : Int,
    var toEstDeliveryDay : Int,
    var serviceAmount : Int
)
