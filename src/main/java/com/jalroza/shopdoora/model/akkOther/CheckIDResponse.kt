/*
 * Holds a reply with status, status code, message and user name, all empty strings by default.
 */
package com.jalroza.shopdoora.model.akkOther

data class CheckIDResponse(
    var Status:String="",
    var StatusCode:String="",
    var Message:String="",
    var UserName:String=""
)
