/*
 * Holds everything shown on one order voucher: buyer and shop details, the item list, amounts,
 * payment info and member-point and delivery settings. The reward, point, discount, benefit and
 * delivery fields are var with defaults, so callers may leave them out at construction and set
 * them later.
 */
package com.jalroza.shopdoora.model.response

/**
 * As a data class, two vouchers are equal when all constructor values match, and copy() builds a
 * changed voucher. classInfo gets a new ClassInfos() each time one is built without it.
 * weightFeeInfo is the only nullable field.
 */
data class VoucherResponse(
    val address: String,
    val bankName: String,
    val buyerAddress: String,
    val buyerName: String,
    val buyerPhoneNo: String,
    val buyerRemark: String,
    val commercialTax: Double,
    val deliveryAmount: Double,
    val discount: Double,
    var totalAmtForFreeDeli: Int = 0,
    var isProductReward: Boolean = false,
    var totalPoint: Int = 0,
    val itemList: List<VoucherItems>,
    val netAmount: Double,
    val orderDate: String,
    val paymentType: String,
    val phoneNo: String,
    val qrCode: String,
    val shopName: String,
    val shopUrl: String,
    val totalAmount: Double,
    val voucherNo: String,
    val isClassOrder: Boolean = false,
    val classInfo: ClassInfos = ClassInfos(),
    var memberPointPercentageDiscount: Double = 0.0,
    var memberPointAmountOffDiscount: Double = 0.0,
    var isFreeDelivery: Boolean = false,
    var memberPointShippingFeeAmountOff: Double = 0.0,
    var benefitNetAmt: Double = 0.0,
    var benefitTotalAmt: Double = 0.0,
    var point: Int = 0,
    var pointRate: Int = 0,
    var isShippingFeeAvailabelForBuyingItemsWithPoint : Boolean = false,
    var isDiscountAvailabelForBuyingItemsWithPoint : Boolean = false,
    var weightFeeInfo: WeightFeeInfoVO? = null
)
