/*
 * Holds one promotion's paired product (ids, name, description, original price, images, sku and
 * url), with nested classes for one image and for a sku id-value pair. Defaults let every class be
 * built with no arguments.
 */
package com.jalroza.shopdoora.model.response

import java.util.ArrayList

data class PromotionGetOne(
    var productId: Int = 0,
    var getOneProductId: Int = 0,
    var getOneProductName: String = "",
    var getOneDescription: String = "",
    var getOneOriginalPrice: Double = 0.0,
    var getOneProductImage: ArrayList<GetOneProductImage> = ArrayList(),
    var skuId: Int = 0,
    var isActive: Boolean = false,
    var getProductDetailSkuValueForGetOne: SkuDetail = SkuDetail(),
    var url: String = ""
) {
    /**
     * Image record whose isMain and seqNo values are kept as given; nothing here orders the images
     * or picks the main one.
     */
    data class GetOneProductImage(
        var id: Int = 0,
        var publicId: Int = 0,
        var url: String = "",
        var thumbnailPublicId: Int = 0,
        var thumbnailUrl: String = "",
        var isMain: Boolean = false,
        var productId: Int = 0,
        var seqNo: Int = 0
    )


    data class SkuDetail(
        var skuId: Int = 0,
        var value: String = ""
    )
}
