/*
 * Holds a pre-order's details as plain data: amounts and identifiers, one delivery record, and
 * lists of payment services and products, each modelled by a nested data class. Every property has
 * a default, so each class can be built with no arguments and its lists start empty. Only var
 * properties, such as isShowDelivery, totalAmt and the delivery fields, can change after
 * construction.
 */
package com.jalroza.shopdoora.model.response

import java.util.ArrayList

/**
 * Amounts are nullable Ints defaulting to 0, except totalAmt, a Double; equality and copy cover
 * all fourteen constructor properties.
 */
data class Tyre78PreOrderDetail(
    val commercialTax: Int? = 0,
    val deliveryFee: Int? = 0,
    val deliveryInfo: DeliveryInfo = DeliveryInfo(),
    val discountTotal: Int? = 0,
    var isShowDelivery : Boolean = false,
    val isApprovedFinalPrice: Boolean = false,
    val netAmt: Int? = 0,
    val isDeleted: Boolean? = false,
    val newPaymentService: ArrayList<NewPaymentService> = ArrayList(),
    val orderDate: String? = "",
    val orderId: Int? = 0,
    val productInfo: ArrayList<ProductInfo> = ArrayList(),
    var totalAmt: Double? = 0.0,
    val voucherNo: String? = ""
) {
    data class PaymentServiceGateWay(
        val id: Int? = 0,
        val isPaymentGateWay: Boolean? = false,
        val name: String? = "",
        val url: String? = ""
    )

    /**
     * Each payment service carries its own gateway list, which starts empty.
     */
    data class NewPaymentService(
        val id: Int? = 0,
        val name: String? = "",
        val paymentServiceGateWay: ArrayList<PaymentServiceGateWay> = ArrayList(),
        val paymentType: String? = "",
        val serNo: Int? = 0,
        val url: String? = ""
    )

    /**
     * mainDeliveryService is the only nullable list, so readers must handle null despite its empty
     * default.
     */
    data class DeliveryInfo(
        var address: String? = "",
        var cityId: Int? = 0,
        var cityName: String? = "",
        var deliveryDate: String? = "",
        var url: String? = "",
        var fromEstDeliveryDay: Int =0,
        var toEstDeliveryDay: Int =0,
        var deliveryAmt: Int = 0,
        var mainDeliveryService:  ArrayList<DeliveryServicePreOrder>? = ArrayList(),
        var name: String? = "",
        var phNo: String? = "",
        var landmark: String? = "",
        var remark: String? = "",
        var townshipId: Int? = 0,
        var townshipName: String? = ""
    )


    /**
     * Fee and estimated-day range are nullable, while name, image path, service id and contact
     * number are not.
     */
    data class DeliveryServicePreOrder(
        var fromEstDeliveryDay: Int? = 0,
        var id: Int? = 0,
        var deliveryFee: Int? = 0,
        var toEstDeliveryDay: Int? = 0,
        var imgPath : String = "",
        var deliveryServiceName : String = "",
        var deliveryServiceId : Int = 0,
        var contactPh : String = ""
    )

    /**
     * promotePercent is a non-null Int, while price and promotePrice are nullable Doubles.
     */
    data class ProductInfo(
        var availableQty: Int? = 0,
        val fromPrice: Int? = 0,
        val name: String? = "",
        var price: Double? = 0.0,
        var promotePercent: Int = 0,
        var promotePrice: Double? = 0.0,
        val productId: Int? = 0,
        val hasFromToPrice: Boolean? = false,
        val productUrl: String? = "",
        var qty: Int? = 0,
        val skuId: Int? = 0,
        val toPrice: Int? = 0,
        val variation: String? = ""
    )
}
