/*
 * Mutable data holders describe a product together with its nested tags, one clip, images and
 * SKUs. Every field has a default, so an empty instance can be built and then filled in step by
 * step.
 */
package com.jalroza.shopdoora.ui.phaseII.model

/**
 * The generated equals and copy act on all ten constructor fields, including the nested lists.
 */
data class CreateProduct(
    var productId: String = "",
    var name: String = "",
    var description: String = "",
    var price: Double = 0.0,
    var tagsList: List<Tags> = emptyList(),
    var promotion: Int = 0,
    var productTypeId: Int = 0,
    var productClip: ProductClip = ProductClip(),
    var imageList: List<Image> = emptyList(),
    var sku: List<Sku> = emptyList()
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

    data class Image(
        var imageId: Int = 0,
        var imageContent: String = "",
        var extension: String = "",
        var action: String = ""
    )

    data class Sku(
        var skuId: Int = 0,
        var qty: Int = 0,
        var price: Double = 0.0
    )
}
