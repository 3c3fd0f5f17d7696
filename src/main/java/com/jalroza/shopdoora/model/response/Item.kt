/*
 * Plain data holder for one item's name, prices, promotion values, ids, quantity and optional
 * weight.
 */
package com.jalroza.shopdoora.model.response

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor; only the var
 * fields can be changed after creation.
 */
data class Item(
    val name: String = "",
    val orderName: String = "",
    val price: Double = 0.0,
    val originalPrice: Double = 0.0,
    val promotePercent: Double = 0.0,
    val promotePrice: Double = 0.0,
    val productId: Int = 0,
    val qty: Int = 0,
    var userId: String = "",
    var serverID: String = "",
    val sku: String = "",
    val skuId: Int = 0,
    val promoteFixedPrice: Int = 0,
    var isGetOne: Boolean = false,
    var promotionGetOne: PromotionGetOne = PromotionGetOne(),
    var weight: WeightVO? = null,
)
