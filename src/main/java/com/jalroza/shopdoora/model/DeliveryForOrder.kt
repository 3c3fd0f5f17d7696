/*
 * Read-only delivery option attached to an order, combining the service, its location and contact
 * details, and its estimated days and fee.
 */
package com.jalroza.shopdoora.model

/**
 * Every field has a zero or empty-string default, so a no-argument instance can be built.
 */
data class DeliveryForOrder(
    val id:Int=0,
    val deliveryServiceId:Int=0,
    val name:String="",
    val cityName: String="",
    val townshipName : String="",
    val address : String="",
    val imgPath : String="",
    val contactPerson : String="",
    val email: String="",
    val fromEstDeliveryDay:String="",
    val toEstDeliveryDay: String="",
    val serviceAmount:Int=0,
    val cityId:Int=0,
    val townshipId:Int=0,
    val phNo:Int= 0,
    val appConfigId:Int=0
)
