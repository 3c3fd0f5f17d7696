/*
 * Hold the full product detail for the phaseII screens as a tree of mutable Kotlin data classes
 * with no behaviour of their own. ProductDetail is the root: it holds the scalar price and
 * promotion fields plus lists of images, categories, variants, SKU values and variant values, each
 * typed by one of the nested classes. Every constructor parameter has a default, so any of these
 * classes can be built with no arguments and filled in afterwards.
 */
package com.jalroza.shopdoora.ui.phaseII.model

import com.jalroza.shopdoora.model.Tag

import java.util.ArrayList

/**
 * Each default ArrayList() is evaluated per construction, so two instances never share a list
 * unless one is assigned across. The generated equals and hashCode compare every constructor
 * property, lists included. productPromotion is nullable but starts as an empty ProductPromotion,
 * so readers may find either null or an object whose fields are all null.
 */
data class ProductDetail(
    var id: Int? = null,
    var name: String? = null,
    var description: String? = null,
    var priceId: Int? = null,
    var price: Double? = null,
    var promoteId: Int? = null,
    var promotePrice: Double? = null,
    var promotePercent: Int? = null,
    var qty: Int? = null,
    var productCategoryId: Int? = null,
    var sharedUrl: String? = null,
    var tagsList: ArrayList<Tag> = ArrayList(),
    var productImage: ArrayList<ProductImage> = ArrayList(),
    var productPromotion : ProductPromotion? = ProductPromotion(),
    var productClip: ProductClip = ProductClip(),
    var productCategory: ArrayList<ProductCategory> = ArrayList(),
    var variant: ArrayList<Variant> = ArrayList(),
    var skuValue: ArrayList<SkuValue> = ArrayList(),
    var variantValues :ArrayList<VariantValue> = ArrayList(),
    var unpairedVariantList :ArrayList<UnPairedVariant> = ArrayList()
) {
    /**
     * Unlike most nested types here, the fields default to 0 and "" rather than null.
     */
    data class UnPairedVariant(
        var variantId: Int = 0,
        var variantName: String = "",
        var variantValue : String = ""
    )
    data class ProductImage(
        var id: Int? = null,
        var url: String? = null,
        var thumbnailUrl: String? = null,
        var isMain: Boolean? = null,
        var productId: Int? = null,
        var seqNo: Int? = null,
        var createdDate: String? = null,
        var createdBy: Int? = null,
    )

    /**
     * The last two flags are val, so they can be set only through the constructor or copy, while
     * the first two stay mutable.
     */
    data class ProductPromotion(
        var id: Int? = null,
        var percent: Int? = null,
        var fixedAmt: Double? = null,
        var totalAmt: Double? = null,
        var productId: Int? = null,
        var createdDate: String? = null,
        var createdBy: Int? = null,
        var isPromoteGoldRate: Boolean = false,
        var isPromoteStylePrice: Boolean = false,
        val isPromoteAdditionalPrice: Boolean = false,
        val isPromoteOriginalPrice: Boolean = false,
    )

    data class ProductClip(
        var productId: Int? = null,
        var name: String? = null,
        var clipPath: String? = null,
        var seqNo: Int? = null,
    )

    data class ProductCategory(
        var productCategoryId: Int = 0,
        var productCategoryName: String = "",
        var url: String? = null,
        var isVariant: Boolean = false,
        var isMainCategory: Boolean = false,
    )

    data class Variant(
        var variantId: Int = 0,
        var name: String = ""
    )

    /**
     * All pricing fields are non-null and default to zero, so an unset SKU reads as free rather
     * than missing. additionalList holds Sku.AdditionalPrice elements, not the nested Additional
     * type declared below.
     */
    data class SkuValue(
        var skuId: Int = 0,
        var goldStateId: Int = 0,
        var goldStyleId: Int = 0,
        var gram: Double = 0.0,
        var value: String = "",
        var qty: Int = 0,
        var goldPrice: Double = 0.0,
        var stylePrice: Double = 0.0,
        var additionalPrice: Int = 0,
        var originalPrice: Double = 0.0,
        var promotePrice: Double = 0.0,
        var promotePercent: Int = 0,
        var promoteType: PromoteType = PromoteType(),
        var fixedAmount: Int = 0,
        var rewardPercent: Int = 0,
        var rewardAmount: Int = 0,
        var point: Int = 0,
        var grandPrice: Double = 0.0,
        var additionalList: ArrayList<Sku.AdditionalPrice> = ArrayList()


    ) {
        data class Additional(
            var id: Int = 0,
            var name: String = "",
            var price: Int = 0
        )
    }

    data class VariantValue(
        var valueId: Int? = null,
        var valueName: String? = null,
    )

    /**
     * Carries the same four flags as ProductPromotion, with the same val and var split, but is
     * attached to each SkuValue.
     */
    data class PromoteType(
        var isPromoteGoldRate: Boolean = false,
        var isPromoteStylePrice: Boolean = false,
        val isPromoteAdditionalPrice: Boolean = false,
        val isPromoteOriginalPrice: Boolean = false,
    )
}
