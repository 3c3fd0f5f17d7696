/*
 * Holds one order's full detail as a tree of data classes. The outer OrderDetail carries totals,
 * flags, point figures and notes, and nests item lines, delivery, payment records, class,
 * certificate, score and student info. Every property except PaymentMethods.id has a default, so
 * nested objects start as empty instances rather than null; the nullable weight fields are the
 * exception.
 */
package com.jalroza.shopdoora.model

import com.jalroza.shopdoora.model.response.PromotionGetOne
import com.jalroza.shopdoora.model.response.StudentInfo

/**
 * Most properties are var and can be changed in place. orderName, takeNote, sendingNote and
 * sentNote are val, so changing them needs copy(). Generated equals, hashCode and toString cover
 * every constructor property, including the nested lists.
 */
data class OrderDetail(
    var orderId: Int = 0,
    var voucherNo: String = "",
    var orderDate: String = "",
    var isProductReward: Boolean = false,
    var totalPoint: Int = 0,
    val orderName: String? = "",
    var totalAmt: Double = 0.0,
    var deliveryFee: Int = 0,
    var discountPercent: Int = 0,
    var discountPrice: Int = 0,
    var handlingFee: Int = 0,
    var tax: Int = 0,
    var isSeller: Boolean = false,
    var netAmt: Double = 0.0,
    var isDeleted: Boolean = false,
    var userId: Int = 0,
    var email: String? = "",
    var userUrl: String = "",
    var buyerMessage: String = "",
    var cancelNote: String = "",
    var orderCancelBy: String = "",
    var orderStatus: OrderStatus = OrderStatus(),
    var orderItem: ArrayList<OrderItem> = ArrayList(),
    var deliveryInfo: DeliveryInfo = DeliveryInfo(),
    var paymentInfo: ArrayList<PaymentInfo> = ArrayList(),
    var paymentService: ArrayList<PaymentMethods> = ArrayList(),
    var isClassOrder: Boolean = false,
    var classInfo: OrderClassInfo = OrderClassInfo(),
    var isScoreOrder: Boolean = false,
    var isCertificateOrder: Boolean = false,
    var certificateInfo: OrderCertificateInfo = OrderCertificateInfo(),
    var scoreInfo: OrderMarkInfo = OrderMarkInfo(),
    var studentInfo: StudentInfo = StudentInfo(),
    var memberPointPercentageDiscount: Double = 0.0,
    var memberPointAmountOffDiscount: Double = 0.0,
    var isFreeDelivery: Boolean = false,
    var memberPointShippingFeeAmountOff: Double = 0.0,
    var benefitNetAmt: Double = 0.0,
    var benefitTotalAmt: Double = 0.0,
    var point: Int = 0,
    var pointRate: Int = 0,
    var isShippingFeeAvailabelForBuyingItemsWithPoint: Boolean = false,
    var isDiscountAvailabelForBuyingItemsWithPoint: Boolean = false,
    var weight: WeightOrderDetailVO? = null,
    val takeNote: String = "",
    val sendingNote: String = "",
    val sentNote: String = "",
    var totalAmtForFreeDeli: Int = 0

) {
    // One payment record on the order. paymentService holds the service used and paymentStatus
    // holds its state. remark and sellerRemark are nullable despite their empty-string defaults,
    // so readers must allow null.
    data class PaymentInfo(
        var id: Int = 0,
        var transactionDate: String = "",
        var approveImg: String = "",
        var approvedImageList: ArrayList<PaymentSlipList> = ArrayList(),
        var phoneNo: String = "",
        var remark: String? = "",
        var sellerRemark: String? = "",
        var approvedBy: String = "",
        var isApproved: Boolean = false,
        var paymentService: PaymentService = PaymentService(),
        var paymentStatus: PaymentStatus = PaymentStatus()
    ) {
        /**
         * Only bankName may be null here; name and imgPath stay non-null.
         */
        data class PaymentService(
            var name: String = "",
            var bankName: String? = "",
            var imgPath: String = ""
        )

        /**
         * An id and name pair, shaped like OrderStatus but a separate type.
         */
        data class PaymentStatus(
            var id: Int = 0,
            var name: String = ""
        )

        /**
         * One entry of approvedImageList, holding a single image URL.
         */
        data class PaymentSlipList(
            var approvedImgUrl: String = ""
        )
    }

    // id has no default, so unlike the other classes here this one cannot be built without
    // arguments. The outer paymentService list holds these.
    data class PaymentMethods(
        var id: Int,
        var name: String = "",
        var imgUrl: String? = ""
    )

    // Every field except deliveryService is nullable, so a default 0 or empty string can still be
    // replaced with null. deliveryService always starts as an empty instance.
    data class DeliveryInfo(
        var name: String? = "",
        var cityName: String? = "",
        var townshipName: String? = "",
        var url: String? = "",
        var cityId: Int? = 0,
        var townshipId: Int? = 0,
        var address: String? = "",
        var phNo: String? = "",
        var remark: String? = "",
        var landMark: String? = "",
        var deliveryDate: String? = "",
        var deliveryServiceId: Int? = 0,
        var selectServiceId: Int? = 0,
        var deliveryService: DeliveryService = DeliveryService()
    ) {
        /**
         * Only id is non-null. serviceAmount is a nullable Double, while the outer deliveryFee is
         * an Int.
         */
        data class DeliveryService(
            var id: Int = 0,
            var name: String? = "",
            var fromEstDeliveryDay: Int? = 0,
            var toEstDeliveryDay: Int? = 0,
            var serviceAmount: Double? = 0.0,
            var imgPath: String? = "",
            var phNo: String? = ""
        )
    }

    // The order's status as an id and name; the default is id 0 with an empty name.
    data class OrderStatus(
        var id: Int = 0,
        var name: String = ""
    )

    // One line of the order. originalPrice and promotePrice are Doubles, while amountOff,
    // fixedAmount and promoteFixedPrice are Ints. promotionGetOne defaults to an empty instance
    // even when isGetOne is false, and weight defaults to null.
    data class OrderItem(
        var id: Int = 0,
        var name: String = "",
        var originalPrice: Double = 0.0,
        var promotePrice: Double = 0.0,
        var promotePercent: Int = 0,
        var amountOff: Int = 0,
        var skuId: Int = 0,
        var qty: Int = 0,
        var buyerUserId: String = "",
        var serverId: String = "",
        var skuValue: String = "",
        var url: String = "",
        var fixedAmount: Int = 0,
        var rewardPercent: Double = 0.0,
        var buyerRemark: String = "",
        var promoteFixedPrice: Int = 0,
        var orderName: String = "",
        var isGetOne: Boolean = false,
        var promotionGetOne: PromotionGetOne = PromotionGetOne(),
        var sku: String = "",
        var weight: WeightVO? = null
    )

    // Every field is nullable; only amount starts non-null, at 0.0.
    data class WeightVO(
        var amount: Double? = 0.0,
        var symbol: String? = null,
        var weightId: Int? = null
    )

    // fee is an Int here, while the certificate and score info types use a Double.
    data class OrderClassInfo(
        var id: Int = 0,
        var name: String = "",
        var fee: Int = 0,
        var blogAccess: Boolean = false,
        var classAddress: String = ""
    )

    // Same shape as OrderMarkInfo: an id, a name and a Double fee.
    data class OrderCertificateInfo(
        var id: Int = 0,
        var name: String = "",
        var fee: Double = 0.0
    )

    // Backs the outer scoreInfo property, which defaults to an empty instance.
    data class OrderMarkInfo(
        var id: Int = 0,
        var name: String = "",
        var fee: Double = 0.0
    )

    // Weight-based fee figures for the whole order. All four start as null, and the outer weight
    // property itself defaults to null, so both levels need null checks.
    data class WeightOrderDetailVO(
        var totalWeight: Double? = null,
        var weightLimit: Double? = null,
        var feePerUnit: Double? = null,
        var finalWeightFee: Double? = null
    )
}
