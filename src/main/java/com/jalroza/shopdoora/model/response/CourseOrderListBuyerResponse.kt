/*
 * Carries one course order for a buyer, pairing each order and payment status id with its name.
 */
package com.jalroza.shopdoora.model.response

/**
 * All properties have defaults, allowing no-argument construction.
 */
data class CourseOrderListBuyerResponse(
    var orderId: Int = 0,
    var voucherNo: String = "",
    var courseUrl: String = "",
    var price: Int = 0,
    var orderStatusId: Int = 0,
    var orderStatus: String = "",
    var orderDate: String = "",
    var paymentStatusId: Int = 0,
    var paymentStatusName: String = "",
    var paymentDate: String = "",
    var createdDate: String = "",
    var paymentServiceImgPath:String = ""
)
