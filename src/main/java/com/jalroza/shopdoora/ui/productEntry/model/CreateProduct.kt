/*
 * Defines a mutable product model with nested tag, clip, image and SKU records. Every property has
 * a default, so an instance can be built empty and filled in field by field.
 */
package com.jalroza.shopdoora.ui.productEntry.model

/**
 * The product ID is a String here, while the nested ProductClip holds its own Int productId.
 */
data class CreateProduct(
    var productId: String="",
    var name: String="",
    var description: String="",
    var price: Double = 0.0,
    var fromPrice: Double? = 0.0,
    var toPrice: Double? = 0.0,
    var brandId: Int? = 0,
    var hasFromToPrice: Boolean? =false,
    var productTypeId: Int =1,
    var productStatus: String = "",
    var tagsList: List<Tags> = listOf(),
    var promotion: Int = 0,
    var productClip: ProductClip = ProductClip(),
    var imageList: List<Image> = listOf(),
    var sku: List<Sku> = listOf(),
) {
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

    /**
     * Image seqNo defaults to 1, whereas ProductClip seqNo defaults to 0.
     */
    data class Image(
        var imageId: Int = 0,
        var imageContent: String = "",
        var extension: String = "",
        var action: String = "",
        var seqNo: Int = 1
    )

    /**
     * Each SKU carries its own quantity and price, apart from the product-level price.
     */
    data class Sku(
        var skuId: Int = 0,
        var qty: Int = 0,
        var price: Double = 0.0,
    )
}
