/*
 * Holds one order row from a buyer's order list, filled from JSON by Gson through its field
 * annotations, and it can be passed around with Java serialization.
 */
package com.jalroza.shopdoora.model.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Several JSON keys map to differently named properties: "voucherNo" fills orderNo, "orderDate"
 * fills date, "paymentStatusName" fills payment_status and "paymentServiceImgPath" fills
 * paymentUrl. The last four properties have no annotation, so Gson matches them by their own
 * names, and they stay mutable so callers can set them after parsing.
 */
data class OrderListBuyerResponse(

    @SerializedName("orderId")
    val orderId: Int,

    @SerializedName("voucherNo")
    val orderNo: String,

    @SerializedName("productUrl")
    val productUrl: String,

    @SerializedName("price")
    val price: Double,

    @SerializedName("qty")
    val qty: Int,

    @SerializedName("orderStatusId")
    val orderStatusId: Int,

    @SerializedName("isPurchase")
    val isPurchase: Boolean? = null,

    @SerializedName("isFinalPrice")
    val isFinalPrice: Boolean? = null,

    @SerializedName("orderStatus")
    val orderStatus: String,

    @SerializedName("orderDate")
    val date: String,

    @SerializedName("paymentStatusId")
    val paymentStatusId: Int,

    @SerializedName("paymentStatusName")
    val payment_status: String,

    @SerializedName("orderName")
    var orderName: String? = "",

    @SerializedName("paymentDate")
    val paymentDate: String,

    @SerializedName("createdDate")
    val createdDate: String,

    @SerializedName("paymentServiceImgPath")
    val paymentUrl: String,

    @SerializedName("productTypeId")
    val productTypeId: Int,

    var totalCount: Int = 0,

    var orderDescription: String = "",

    var totalPoint: Int = 0,

    var orderType: String = ""

) : Serializable
