/*
 * Holds the data for an order request as plain mutable data classes: a top-level order carries
 * amounts and fees, and nested types hold delivery details, payment details, line items and the
 * chosen delivery service. Every property has a default, so an empty request can be built and then
 * filled in field by field.
 */
package com.jalroza.shopdoora.model

/**
 * No code here computes totalAmt, netAmt or the discount from the line items, so each amount keeps
 * whatever value is assigned to it. paymentInfo is the only nullable top-level field.
 */
data class OrderReq(
    var deliveryFee: Double = 0.0,
    var deliveryInfo: DeliveryInfo = DeliveryInfo(),
    var netAmt: Double = 0.0,
    var paymentInfo: PaymentInfo? = PaymentInfo(),
    var platform: Int = 4,
    var productInfo: List<ProductInfo> = listOf(),
    var totalAmt: Double = 0.0,
    var handlingFee: Int = 0,
    var tax: Int = 0,
    var discountPercent: Int = 0,
    var discountPrice: Double = 0.0
) {
    data class DeliveryInfo(
        var address: String = "",
        var cityId: Int = 0,
        var deliveryDate: String = "2021-01-11T10:41:48.054Z",
        var fromTime: String = "",
        var name: String = "",
        var phoNo: String = "",
        var remark: String = "",
        var landMark: String = "",
        var selectedDeliveryInfo: SelectedDeliveryInfo = SelectedDeliveryInfo(),
        var toTime: String = "",
        var townshipId: Int = 0
    )

    /**
     * remark is nullable here, while phoNo is not.
     */
    data class PaymentInfo(
        var approvalImage: ApprovalImage = ApprovalImage(),
        var bankId: Int = 0,
        var paymentServiceId: Int = 0,
        var phoNo: String = "",
        var remark: String? = ""
    ) {
        data class ApprovalImage(
            var approvalImage: String? = "",
            var approvalImageExtension: String= ""
        )
    }

    /**
     * Holds one line item, with price and qty kept as separate values that are not multiplied
     * here.
     */
    data class ProductInfo(
        var price: Double = 0.0,
        var productId: Int = 0,
        var qty: Int = 0,
        var skuId: Int = 0
    )

    /**
     * This deliveryFee is separate from OrderReq.deliveryFee, and no code here keeps the two in
     * step.
     */
    data class SelectedDeliveryInfo(
        var deliveryFee: Double = 0.0,
        var deliveryServiceEmail: String? = "",
        var deliveryServiceId: Int = 0,
        var deliveryServiceName: String = "",
        var deliveryServicePhno: String? = "",
        var fromEstDeliveryDay: Int = 0,
        var id: Int = 0,
        var isMain: Boolean = false,
        var logoPath: String = "",
        var toEstDeliveryDay: Int = 0
    )
}
