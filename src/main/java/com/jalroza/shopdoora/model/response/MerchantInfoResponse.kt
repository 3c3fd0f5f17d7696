/*
 * Holds a merchant's profile text, address, up to three phone numbers, email and social links,
 * each defaulting to an empty string.
 */
package com.jalroza.shopdoora.model.response

data class MerchantInfoResponse(
    var name: String = "",
    var description: String = "",
    var address: String = "",
    var phNo1: String = "",
    var phNo2: String = "",
    var phNo3: String = "",
    var email: String = "",
    var facebookLink: String = "",
    var messengerId: String = "",
    var messengerLink: String = ""
)
