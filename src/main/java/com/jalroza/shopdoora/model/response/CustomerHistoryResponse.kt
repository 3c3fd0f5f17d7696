/*
 * Holds one order record as immutable values; the amounts are Double, while the fee, points and
 * item count are Int.
 */
package com.jalroza.shopdoora.model.response

data class CustomerHistoryResponse(

    val deliveryFee: Int,
    val netAmount: Double,
    val orderDate: String,
    val orderId: Int,
    val orderStatus: String,
    val paymentStatus: String,
    val productUrl: String,
    val totalAmount: Double,
    val totalItem: Int,
    val totalPoint: Int,
    val voucherNo: String
)
