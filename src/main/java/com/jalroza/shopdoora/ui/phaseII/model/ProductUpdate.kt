/*
 * Holds a product's editable fields as one mutable data class, with nested data classes for SKUs,
 * their additional prices, promotion flags, a clip, images and tags. Nested types are not inner,
 * so each can be built without a ProductUpdate.
 */
package com.jalroza.shopdoora.ui.phaseII.model

/**
 * Most fields default to null, but priceId and promotionId default to 0, and promoteType and
 * productClip default to fresh instances, so those two are never null.
 */
data class ProductUpdate(
    var productId: Int = 0,
    var name: String? = null,
    var description: String? = null,
    var priceId: Int? = 0,
    var price: Double? = null,
    var tagsList: MutableList<Tags>? = null,
    var promotionId: Int?= 0,
    var promotion: Int?= null,
    var productTypeId: Int? = null,
    var promoteType: PromoteType = PromoteType(),
    var productClip: ProductClip = ProductClip(),
    var imageList: MutableList<Image>? = null,
    var sku: MutableList<Sku>? = null,

    ){
    /**
     * Each SKU gets its own promoteType flags and additionalPrice list by default, so changing one
     * SKU's list does not affect another's.
     */
    data class Sku(
        var skuId: Int? = null,
        var goldStateId: Int? = null,
        var goldStyleId: Int? = null,
        var gram: Double? = null,
        var qty: Int? = null,
        var price: Double? = null,
        var promoteType: PromoteType = PromoteType(),
        var additionalPrice: ArrayList<AdditionalPrice> = ArrayList()
    ){
        data class AdditionalPrice(
            var id: Int? =null,
            var name: String? = null,
            var price: Int? = null
        )
    }

    /**
     * The last two flags are val, so after construction only copy can change them.
     */
    data class PromoteType (
        var isPromoteGoldRate: Boolean = false,
        var isPromoteStylePrice: Boolean =false,
        val isPromoteAdditionalPrice:Boolean=false,
        val isPromoteOriginalPrice:Boolean=false
    )

    data class ProductClip(
        var productId: Int = 0,
        var name: String? = "",
        var clipPath: String? = "",
        var seqNo: Int = 0
    )
    data class Image(
        var imageId: Int? = null,
        var imageContent: String? = null,
        var extension: String? = null,
        var action: String? = null,
        var seqNo: Int? = null
    )

    data class Tags(
        var id: Int? = null,
        var name: String? = null
    )
}
