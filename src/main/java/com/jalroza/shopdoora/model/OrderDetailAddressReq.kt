/*
 * Mutable order address fields: user, township and city ids plus address, remark and phone text,
 * all with defaults.
 */
package com.jalroza.shopdoora.model

data class OrderDetailAddressReq(
    var orderId: Int = 0,
    var userId: Int = 0,
    var townshipId: Int = 0,
    var cityId: Int = 0,
    var address: String = "",
    var remark: String = "",
    var phoneNumber: String = ""
)
