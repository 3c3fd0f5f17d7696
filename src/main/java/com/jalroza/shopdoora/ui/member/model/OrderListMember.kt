/*
 * Describes one order in a member's order list: voucher, amounts, status names and ids, date,
 * points and its products as a nested list, all defaulting so an instance can be built empty.
 */
package com.jalroza.shopdoora.ui.member.model

import java.util.ArrayList

data class OrderListMember(
    var totalCount: Int = 0,
    var orderId: Int = 0,
    var voucherNo: String = "",
    var orderDescription: String = "",
    var totalAmt: Int = 0,
    var totalQty: Int = 0,
    var orderStatus: String = "",
    var orderDate: String = "",
    var paymentStatusId: Int = 0,
    var orderStatusId: Int = 0,
    var paymentStatusName: String = "",
    var userId: String = "",
    var totalPoint: Int = 0,
    var orderProductList: ArrayList<OrderProductList> = arrayListOf(),
) {
    /**
     * Each product entry keeps only an id and a thumbnail URL.
     */
    data class OrderProductList(
        var productId: Int = 0,
        var productThumbnailUrl: String = "",
    )
}
