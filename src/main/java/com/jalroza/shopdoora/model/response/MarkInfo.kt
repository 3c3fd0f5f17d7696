/*
 * A mutable record whose every field has a default, so it can be built with no arguments and
 * filled in later.
 */
package com.jalroza.shopdoora.model.response

data class MarkInfo(
    var id: Int = 0,
    var userId: Int=0,
    var myanName: String="",
    var engName: String="",
    var roleNo: String="",
    var year: Int=0,
    var address: String="",
    var phoneNumber: String="",
    var viberPhoneNumber: String="",
    var examResult: String=""
)
