/*
 * Points deduction for a user and seller; note, orderId and amount default blank or zero.
 */
package com.jalroza.shopdoora.model

data class deductPoints(
    val userId: Int,
    val sellerId: Int,
    val deductPoint: Int,
    val applicationConfigId: Int,
    var note: String = "",
    var orderId: String = "",
    var amount: Int = 0
)
