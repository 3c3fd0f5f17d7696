/*
 * Payment service details with mutable, defaulted properties, so an empty instance can be created
 * and then filled field by field.
 */
package com.jalroza.shopdoora.model.response

data class PaymentService(
    var paymentServiceId: Int = 0,
    var name: String = "",
    var url: String = "",
    var isActive: Boolean = false,
    var paymentType: String = "",
    var backgroundUrl: String = "",
    var holderName: String = "",
    var accountNo: String = "",
    var isPaymentGateWay: Boolean = false
)
