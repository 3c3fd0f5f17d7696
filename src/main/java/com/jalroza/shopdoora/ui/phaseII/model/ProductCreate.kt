/*
 * Holds the data for a product being created as mutable data classes, with every property
 * defaulted so an empty object can be built and filled in field by field. A product carries tags,
 * promotion flags, a clip, images and a list of SKUs, and each SKU repeats the promotion flags and
 * adds its own extra prices and images.
 */
package com.jalroza.shopdoora.ui.phaseII.model

data class ProductCreate(

    var productId: String? = null,

    var name: String? = null,

    var description: String? = null,

    var price: Double? = null,

    var tagsList: List<Tags>? = null,

    var promotion: Int? = null,

    var productTypeId: Int? = null,

    var promoteType: PromoteType = PromoteType(),

    var productClip: ProductClip= ProductClip(),

    var imageList: List<Image>? = null,

    var sku: List<Sku>? = null,

    ) {
    data class Tags(
        var id: Int? = null,

        var name: String? = null,
    )

    /**
     * The last two flags are val, so they can be set only through the constructor or copy.
     */
    data class PromoteType(
        var isPromoteGoldRate: Boolean = false,
        var isPromoteStylePrice: Boolean = false,
        val isPromoteAdditionalPrice: Boolean = false,
        val isPromoteOriginalPrice: Boolean = false,
    )

    data class ProductClip(
        var productId: Int = 0,
        var name: String? = "",
        var clipPath: String? = "",
        var seqNo: Int = 0,
    )

    data class Image(
        var imageId: Int? = null,

        var imageContent: String? = null,

        var extension: String? = null,

        var action: String? = null,

        var seqNo: Int? = null,
    )

    /**
     * The default lists and promotion flags are created anew on each construction, so separate
     * Skus never share them.
     */
    data class Sku(
        var skuId: Int? = null,

        var goldStateId: Int? = null,

        var goldStyleId: Int? = null,
        var gram: Double? = null,

        var qty: Int? = null,

        var price: Double? = null,

        var promoteType: PromoteType = PromoteType(),
        var additionalPrice: ArrayList<AdditionalPrice> = ArrayList(),
        var skuImageList: ArrayList<SkuImage> = ArrayList(),
    ) {
        data class AdditionalPrice(
            var id: Int? = null,

            var name: String? = null,
            var price: Int? = null
        )

        /**
         * Same fields as Image but a separate type, so the two are not interchangeable.
         */
        data class SkuImage(
            var imageId: Int? = null,

            var imageContent: String? = null,

            var extension: String? = null,

            var action: String? = null,

            var seqNo: Int? = null,
        )
    }
}
