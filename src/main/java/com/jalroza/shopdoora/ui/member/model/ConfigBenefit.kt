/*
 * Groups the benefits of one config level: a percentage discount and a shipping fee discount, each
 * with flags for promotion items and for purchases made with member points. Every field defaults
 * to false or 0.
 */
package com.jalroza.shopdoora.ui.member.model

data class ConfigBenefit(
    var configLevelId: Int = 0,
    var percentageDiscount: PercentageDiscount = PercentageDiscount(),
    var shippingFeeDiscount: ShippingFeeDiscount = ShippingFeeDiscount()
) {

    data class PercentageDiscount(
        var isPercentageDiscount: Boolean = false,
        var percentage: Int = 0,
        var amountOff: Int = 0,
        var isAvailableforPromotionItems: Boolean = false,
        var isAvailableforBuyingItemsWithMemberPoint: Boolean = false
    )

    data class ShippingFeeDiscount(
        var isShippingFeeDiscount: Boolean = false,
        var isFreeDelivery: Boolean = false,
        var amountOff: Int = 0,
        var isAvailableforPromotionItems: Boolean = false,
        var isAvailableforBuyingItemsWithMemberPoint: Boolean = false
    )
}
