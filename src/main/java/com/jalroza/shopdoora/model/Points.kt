/*
 * Points record built from three ids and a point count.
 */
package com.jalroza.shopdoora.model

data class Points (
        val userId: Int,
        val sellerId: Int,
        val receivePoint: Int,
        val applicationConfigId : Int,
        var note: String = "",
        var orderId: String = "",
        var amount: Int = 0
)
