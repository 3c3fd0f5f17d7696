/*
 * Holds the details of one order as a tree of data classes, with totals, status, items, delivery,
 * payment and customer data each kept in its own type. Every top-level field has a default, so an
 * instance can be created empty and then filled in through its var properties.
 */
package com.jalroza.shopdoora.model.response

import com.jalroza.shopdoora.model.OrderDetail

/**
 * Payment entries reuse the PaymentInfo type from OrderDetail, while the other child types are
 * declared inside this class. Equality compares every field, lists included.
 */
data class THOrderDetailResponse (
    var orderId: Int = 0,
    var voucherNo: String = "",
    var orderDate: String = "",
    var totalAmt: Double = 0.0,
    var deliveryFee: Int = 0,
    var netAmt: Double = 0.0,
    var isDeleted: Boolean = false,
    var userId: Int = 0,
    var userUrl: String = "",
    var orderSuccedInfo: ArrayList<OrderInfo> = ArrayList(),
    var sellerMessage: String  = "",
    var orderStatus: OrderStatus  = OrderStatus(),
    var orderItem: ArrayList<OrderItem> = ArrayList(),
    var deliveryInfo: DeliveryInfo = DeliveryInfo(),
    var paymentInfo: ArrayList<OrderDetail.PaymentInfo> = ArrayList(),
    var paymentService: ArrayList<PaymentMethods> = ArrayList(),
    var customerInfo: CustomerInfo = CustomerInfo()
) {

    /**
     * None of these properties has a default, so every value must be supplied when an entry is
     * built.
     */
    data class OrderInfo(
        val createdBy: Int,
        val createdDate: String,
        val id: Int,
        val imgPath: String,
        val orderId: Int,
        val seqNo: Int
    )

    data class OrderStatus(
        var  id: Int = 0,
        var  name: String = ""
    )

    /**
     * The three price fields are stored side by side, and nothing here derives one from another.
     */
    data class OrderItem(
        var  id: Int = 0,
        var  name: String = "",
        var  originalPrice: Double = 0.0,
        var  promotePrice: Double = 0.0,
        var  promotePercent: Int = 0,
        var  skuId: Int = 0,
        var  qty: Int = 0,
        var  skuValue: String = "",
        var  url: String = ""
    )

    /**
     * id has no default and must always be passed. imgUrl is the only nullable property, and it
     * starts as an empty string when omitted.
     */
    data class PaymentMethods(
        var  id: Int,
        var  name: String = "",
        var  imgUrl: String? = ""
    )

    data class CustomerInfo(
        val  userName: String = "",
        val  id: Int = 0
    )

    data class DeliveryInfo(
        var  name: String = "",
        var  cityName: String = "",
        var  townshipName: String = "",
        var  url: String = "",
        var  cityId: Int = 0,
        var  townshipId: Int = 0,
        var  address: String = "",
        var  phNo: String = "",
        var  remark: String = "",
        var  deliveryDate: String  = "",
        var  deliveryService: DeliveryService = DeliveryService()
    ) {
        /**
         * Each new DeliveryInfo builds its own default instance of this type.
         */
        data class DeliveryService(
            var  id: Int = 0,
            var  name: String = "",
            var  fromEstDeliveryDay: Int = 0,
            var  toEstDeliveryDay: Int = 0,
            var  serviceAmount: Double = 0.0,
            var  imgPath: String = ""
        )
    }

}
