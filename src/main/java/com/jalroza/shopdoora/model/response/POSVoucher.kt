/*
 * Holds the data for a point-of-sale voucher of an order, including its amounts, payment, shop
 * details and item list.
 */
package com.jalroza.shopdoora.model.response

/**
 * Every property has a default, so a voucher can be built with any subset of arguments, and the
 * JVM also gets a no-argument constructor. The var properties, mostly the point, reward and
 * benefit amounts, can be changed after construction. weightFeeInfo is the only property that can
 * be null.
 */
data class POSVoucher (
    val address : String = "",
    val bankName : String = "",
    val cashier : String = "",
    val changed : Int = 0,
    val commercialTax : Double = 0.0,
    val deliveryAmount : Double = 0.0,
    val discount : Double = 0.0,
    var isProductReward : Boolean = false,
    var totalPoint : Int = 0,
    val itemList : List<Item> = emptyList(),
    val netAmount : Double = 0.0,
    val orderDate : String = "",
    val orderId : Int = 0,
    val paymentType : String = "",
    val phoneNo : String = "",
    val qrCode : String = "",
    val shopName : String = "",
    val taxplayerId : Int = 0,
    val totalAmount : Double = 0.0,
    val totalAmtForFreeDeli : Int = 0,
    val voucherNo : String = "",
    val isClassOrder : Boolean = false,
    val classInfo : ClassPosInfo = ClassPosInfo(),
    var memberPointPercentageDiscount : Double = 0.0,
    var memberPointAmountOffDiscount : Double = 0.0,
    var isFreeDelivery : Boolean = false,
    var memberPointShippingFeeAmountOff : Double = 0.0,
    var benefitNetAmt : Double = 0.0,
    var benefitTotalAmt : Double = 0.0,
    var point: Int = 0,
    var pointRate : Int = 0,
    var isShippingFeeAvailabelForBuyingItemsWithPoint: Boolean = false,
    var isDiscountAvailabelForBuyingItemsWithPoint: Boolean = false,
    var weightFeeInfo: WeightFeeInfoVO? = null
    )
