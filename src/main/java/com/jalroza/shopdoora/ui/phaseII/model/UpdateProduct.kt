/*
 * Mutable data holder for a product's details, with nested tag, clip, image and SKU records;
 * defaults let an instance be built empty and then filled in field by field.
 */
package com.jalroza.shopdoora.ui.phaseII.model

import androidx.annotation.Keep

data class UpdateProduct(
    var productId: Int=0,
    var name: String?="",
    var description: String="",
    var priceId: Int=0,
    var price: Double=0.0,
    var tagsList: List<Tags> = emptyList(),
    var promotionId: Int=0,
    var promotion: Int=0,
    var productTypeId: Int=0,
    var productClip: ProductClip= ProductClip(),
    var imageList: List<Image> = emptyList(),
    var sku:List<Sku> = emptyList()
) {
    @Keep
    data class Tags(
        var id: Int=0,
        var name: String=""
    )
    @Keep
    data class ProductClip(
        var productId: Int=0,
        var name: String="",
        var clipPath: String="",
        var seqNo: Int=0
    )

    @Keep
    data class Image(
        var imageId: Int=0,
        var imageContent: String="",
        var extension: String="",
        var action: String="",
        var seqNo: Int=0
    )
    /**
     * Unlike the other records, Sku must be given a price when created.
     */
    @Keep
    data class Sku(
        var skuId:Int=0,
        var qty:Int=0,
        var price:Double
    )
}
