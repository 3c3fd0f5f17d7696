/*
 * Describes one product's order summary: price, SKU value and totals, plus a list of buyer entries
 * carrying per-order quantity, order status and payment status, each status given as text and
 * numeric id.
 */
package com.jalroza.shopdoora.model.response

data class OrderListProductDetailResponse(
    val orderCount: Int, //total order count
    val price: Double,
    val productId: Int,
    val productName: String,
    val productUrl: String?,
    val skuValue: String,
    val totalQty: Int,
    val userList: List<User>
) {
    /**
     * One buyer's order of this product; qty belongs to this single order, and userUrl may be
     * null.
     */
    data class User(
        val createdDate: String,
        val orderCreatedDate: String,
        val orderId: Int,
        val orderStatus: String,
        val orderStatusId: Int,
        val paymentInfoId: Int,
        val paymentServiceImgPath: String,
        val paymentServiceName: String,
        val paymentStatus: String,
        val paymentStatusId: Int,
        val qty: Int,
        val sku: String,
        val userId: Int,
        val userName: String,
        val userUrl: String?
    )
}
