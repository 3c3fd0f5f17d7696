/*
 * Describes one voucher line item: product and sku ids, quantity, original, promoted and final
 * prices, and optional size, fabric and weight.
 */
package com.jalroza.shopdoora.model.response

/**
 * userId, serverId, isGetOne, promotionGetOne and weight are var, so they can be set after
 * construction.
 */
data class VoucherItems(
    val orderName: String?="",
    val name: String,
    val originalPrice: Double,
    val promotePercent: Int = 0,
    val promotePrice: Double = 0.0,
    val price: Double,
    val productId: Int,
    val qty: Int,
    val sku: String?="",
    val skuId: Int,
    var userId:String="",
    var serverId:String="",
    val size: String ?="",
    val fabric: String ?="",
    val promoteFixedPrice: Int = 0,
    var isGetOne: Boolean = false,
    var promotionGetOne: PromotionGetOne = PromotionGetOne(),
    var weight: WeightVO?=null
)
