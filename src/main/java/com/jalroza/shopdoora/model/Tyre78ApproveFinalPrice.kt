/*
 * Mutable data holders for an order's final price approval: per-item prices, a delivery fee and a
 * delivery destination with its chosen delivery service, nested three levels deep.
 */
package com.jalroza.shopdoora.model

import java.util.ArrayList

/**
 * Every property has a default, so an empty instance can be filled field by field; this
 * deliveryFee is separate from the one in SelectedDeliveryInfo, and nothing here keeps them equal.
 */
data class Tyre78ApproveFinalPrice(
    var orderDetailList: ArrayList<OrderDetailList> = arrayListOf(),
    var orderId: Int = 0,
    var sellerOrderConfirmRemark: String = "",
    var deliveryFee: Int = 0,
    var deliveryInfo: FinalApprovedDeliveryInfo = FinalApprovedDeliveryInfo()
) {
    /**
     * All four fields are nullable and default to 0, so readers must handle both null and zero.
     */
    data class OrderDetailList(
        var finalPrice: Int? = 0,
        var productId: Int? = 0,
        var qty: Int? = 0,
        var skuId: Int? = 0
    )

    data class FinalApprovedDeliveryInfo(
        var name: String = "",
        var cityId: Int = 0,
        var townshipId: Int = 0,
        var phoNo: String = "",
        var address: String = "",
        var landMark: String = "",
        var remark: String = "",
        var deliveryDate: String = "2022-05-16T09:42:11.403Z",
        var fromTime: String = "",
        var toTime: String = "",
        var selectedDeliveryInfo: SelectedDeliveryInfo = SelectedDeliveryInfo()
    ) {
        /**
         * The estimated delivery range is two day counts, both defaulting to 0, and isMain starts
         * true.
         */
        data class SelectedDeliveryInfo(
            var id: Int = 0,
            var isMain: Boolean = true,
            var deliveryServiceId: Int = 0,
            var deliveryServiceName: String? = "",
            var deliveryServiceEmail: String? = "",
            var deliveryServicePhno: String? = "",
            var logoPath: String? = "",
            var deliveryFee: Int = 0,
            var fromEstDeliveryDay: Int = 0,
            var toEstDeliveryDay: Int = 0
        )
    }


}
