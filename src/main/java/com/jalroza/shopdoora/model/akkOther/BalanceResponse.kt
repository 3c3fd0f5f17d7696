/*
 * Holds a balance reply with status, status code, message and a Double balance that defaults to
 * 0.0.
 */
package com.jalroza.shopdoora.model.akkOther

data class BalanceResponse(
    var Status:String="",
    var StatusCode:String="",
    var Message:String="",
    var Balance:Double=0.0
    )
