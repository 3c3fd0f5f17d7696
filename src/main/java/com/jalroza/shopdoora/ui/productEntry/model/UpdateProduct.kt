/*
 * Mutable data holders for one product record with nested tag, clip, image and SKU lists.
 */
package com.jalroza.shopdoora.ui.productEntry.model

/**
 * Every field has a default, so UpdateProduct() builds an empty record; fromPrice, toPrice and
 * hasFromToPrice also accept null, unlike price.
 */
data class UpdateProduct(
    var productId: Int = 0,
    var name: String = "",
    var description: String = "",
    var priceId: Int = 0,
    var productStatus: String = "",
    var price: Double = 0.0,
    var fromPrice: Double? = 0.0,
    var toPrice: Double? = 0.0,
    var hasFromToPrice: Boolean? = false,
    var tagsList: List<Tags> = listOf(),
    var promotionId: Int = 0,
    var promotion: Int = 0,
    var productTypeId: Int = 0,
    var productClip: ProductClip = ProductClip(),
    var imageList: List<Image> = listOf(),
    var sku: List<Sku> = listOf()
){
    data class Tags(
        var id: Int = 0,
        var name: String = ""
    )
    data class ProductClip(
        var productId: Int = 0,
        var name: String = "",
        var clipPath: String = "",
        var seqNo: Int = 0
    )
    data class Image(
        var imageId: Int = 0,
        var imageContent: String = "",
        var extension: String = "",
        var action: String = "",
        var seqNo: Int = 0

    )
    /**
     * price has no default, so each Sku needs one, e.g. Sku(price = 9.5) gives skuId 0 and qty 0.
     */
    data class Sku(
        var skuId: Int = 0,
        var qty: Int = 0,
        var price: Double
    )
}
