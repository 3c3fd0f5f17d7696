/*
 * Holds one stock-keeping unit as a mutable data class with a default for every property, so it
 * can be built with no arguments; it embeds nested types for extra charges, images and promotion
 * flags.
 */
package com.jalroza.shopdoora.ui.phaseII.model

import java.util.ArrayList

/**
 * Defaults set qty to 1 and available and isRead to true; price is a String while the other
 * amounts are Double.
 */
data class Sku(
    var productId: String = "",
    var skuId: Int = 0,
    var variantOptions: String = "",
    var goldTypeName: String = "",
    var goldTypeId:Int = 0,
    var goldTypePrice:Double = 0.0,
    var goldStyleId:Int =0,
    var goldStyleName:String = "",
    var goldStylePrice:Double = 0.0,
    var goldGram:Double = 0.0,
    var qty: Int = 1,
    var price: String = "",
    var available: Boolean = true,
    var addition: Boolean = false,
    var preOrder: Boolean = false,
    var totalGoldPrice:Double = 0.0,
    var totalStylePrice:Double = 0.0,
    var totalMaterialPrice:Double = 0.0,
    var totalPrice:Double = 0.0,
    var originalPrice:Double = 0.0,
    var promotedPrice:Double = 0.0,
    var promoteType:PromoteType = PromoteType(),
    var grandPrice:Double = 0.0,
    var additionalPrice: ArrayList<AdditionalPrice> = arrayListOf(),
    var skuImageList:ArrayList<SkuImage> = arrayListOf(),
    var isRead:Boolean = true
){
    /**
     * A named extra charge; additionalPrice may hold any number of them.
     */
    data class AdditionalPrice(
        var id:Int = 0,
        var name:String = "",
        var price:Double = 0.0
    )

    /**
     * Every field is nullable and defaults to null, so an entry may be partly filled.
     */
    data class SkuImage(
        var imageId:Int? = null,
        var imageContent:String? = null,
        var extension:String? = null,
        var action:String? = null,
        var seqNo:Int? = null
    )

    /**
     * The additional-price and original-price flags are val, so they are fixed at construction,
     * unlike the first two.
     */
    data class PromoteType(
        var isPromoteGoldRate:Boolean = false,
        var isPromoteStylePrice:Boolean = false,
        val isPromoteAdditionalPrice:Boolean = false,
        val isPromoteOriginalPrice:Boolean = false
    )
}
