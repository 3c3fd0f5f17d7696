/*
 * Holds one customer list entry; only phoneNo can be reassigned, and count and phoneNo fall back
 * to defaults.
 */
package com.jalroza.shopdoora.model.response

data class CustomerListResponse(
    val count: Int = 0,
    val ago: String,
    val lastActiveDate: String,
    val lastOrderDate: String,
    val name: String,
    val url: String,
    val userId: Int,
    var phoneNo: String = ""
)
