/*
 * Mutable payment status values; every field has a default, so a no-argument construction works.
 */
package com.jalroza.shopdoora.model

data class PaymentStatusUpdate(
    var paymentInfoId: Int = 0,
    var paymentStatusId: Int = 0,
    var sellerRemark: String = "",
    var memberPointStatus: Int = 0,
    var isAutoTopUp: Boolean = false
)
