/*
 * Models the payload of a product detail response as a tree of mutable data classes. The root
 * holds product-wide values, and the nested types hold brand, images, clips, categories, SKUs,
 * variants, promotion and policy text. Every property of the root has a default, so
 * `P2ProductDetailResponse()` builds an empty instance with zeros, empty strings and empty lists.
 * Nested objects start as fresh default instances rather than null. The nullable ones
 * (`highLightMain`, `returnPolicy`, `shippingInfo`, `warranty`) still hold a default instance
 * until null is assigned. `estFrom`, `estTo` and `ref` are typed `Any?`, so callers must check
 * their runtime type before using them.
 */
package com.jalroza.shopdoora.model.response

import com.jalroza.shopdoora.model.CreateSku
import com.jalroza.shopdoora.model.FixedCurrency
import com.jalroza.shopdoora.model.Tag

/**
 * Equality, `hashCode` and `copy` cover every constructor property. Because all of them are `var`,
 * changing a field after the object is placed in a hash-based set or map changes its hash. `copy`
 * also shares the nested objects and lists rather than duplicating them.
 */
data class P2ProductDetailResponse(
    var brand: Brand = Brand(),
    var maxSerNo: Int = 0,
    var categorySteps: List<String> = listOf(),
    var description: String = "",
    var estFrom: Any? = null,
    var estTo: Any? = null,
    var highLightMain: HighlightMain? = HighlightMain(),
    var id: Int = 0,
    var installation: Installation = Installation(),
    var isFav: Boolean = false,
    var isPreOrder: Boolean = false,
    var leftQty: Int = 0,
    var memberPointEarn: Int = 0,
    var message: String = "",
    var name: String = "",
    var originalPrice: Double = 0.0,
    var priceId: Int = 0,
    var productCategoryId: Int = 0,
    var productClips: List<ProductClip> = listOf(),
    var productImage: List<ProductImage> = listOf(),
    var productCategory: List<ProductCategory> = listOf(),
    var productPromotion: ProductPromotion = ProductPromotion(),
    var promoteId: Int = 0,
    var promotePercent: Int = 0,
    var hasFromToPrice: Boolean = false,
    var fromPrice: Int = 0,
    var toPrice: Int = 0,
    var promotePrice: Double = 0.0,
    var variantIdForImage: Int = 0,
    var qty: Int = 0,
    var ref: Any? = null,
    var returnPolicy: ReturnPolicy? = ReturnPolicy(),
    var sharedUrl: String = "",
    var shippingInfo: ShippingInfo? = ShippingInfo(),
    var sizeChart: List<SizeChart> = listOf(),
    var skuValue: List<SkuValue> = listOf(),
    var soldQty: Int = 0,
    var statusCode: Int = 0,
    var tagsList: List<Tag> = listOf(),
    var variant: List<Variant> = mutableListOf(),
    var variantValues: List<VariantValue> = listOf(),
    var warranty: Warranty? = Warranty(),
    var productPreOrderTC: ProductPreOrderTC = ProductPreOrderTC(),
    var colorCatalogId: Int? = 0
) {
    // Carries per-SKU stock, dates, pricing and reward values. Prices appear both as single
    // numbers and as `FixedCurrency` lists, one per price kind. `fromPrice` and `toPrice` are
    // `Int` here, while `originalPrice` and `promotePrice` are `Double`, so any arithmetic that
    // mixes them needs a conversion. The date fields are plain strings and are not parsed in this
    // type.
    data class SkuValue(
        var hasFromToPrice: Boolean = false,
        var isFixedCurrencyPrice: Boolean = false,
        var fromPrice: Int = 0,
        var toPrice: Int = 0,
        var bestBeforeDate: String = "",
        var canPreOrder: Boolean = false,
        var expireDate: String = "",
        var fixedAmount: Double = 0.0,
        var isShowLeftQty: Boolean = false,
        var isShowSoldQty: Boolean = false,
        var manufactureDate: String = "",
        var memberPointEarn: Int = 0,
        var originalPrice: Double = 0.0,
        var purchasePrice: Int = 0,
        var point: Int = 0,
        var productSkuImages: List<ProductSkuImage> = listOf(),
        var promotePercent: Int = 0,
        var promotePrice: Double = 0.0,
        var qty: Int = 0,
        var rewardAmount: Double = 0.0,
        var rewardPercent: Int = 0,
        var skuId: Int = 0,
        var soldQty: Int = 0,
        var value: String = "",
        var originalPriceCurrencyList: ArrayList<FixedCurrency> = ArrayList(),
        var fromPriceCurrencyList: ArrayList<FixedCurrency> = ArrayList(),
        var toPriceCurrencyList: ArrayList<FixedCurrency> = ArrayList(),
        var purchasePriceCurrencyList: ArrayList<FixedCurrency> = ArrayList(),
        var promotePriceCurrencyList: ArrayList<FixedCurrency> = ArrayList(),
        var weight: CreateSku.ProductWeight = CreateSku.ProductWeight(),
    ){
        /**
         * Holds one currency amount together with its display data: symbol, description and logo
         * URL. Every field has a default. The `SkuValue` currency lists are typed with
         * `FixedCurrency`, so they do not hold this type.
         */
        data class FixedSkuCurrency(
            var currencyId: Int = 0,
            var amount: Double = 0.0,
            var mmkValue: Double = 0.0,
            var symbol: String = "",
            var description: String = "",
            var logoUrl: String = ""
        )
    }

    // Every field is nullable and defaults to null, so a missing value reads as null rather than
    // as zero or an empty string. `isMain` and `seqNo` therefore need null handling before they
    // are used for sorting or selection.
    data class ProductImage(
        var id: Int? = null,
        var publicId: Int? = null,
        var url: String? = null,
        var thumbnailPublicId: String? = null,
        var thumbnailUrl: String? = null,
        var isMain: Boolean? = null,
        var productId: Int? = null,
        var seqNo: Int? = null,
        var product: Any? = null,
        var createdDate: String? = null,
        var createdBy: Int? = null,
        var updatedDate: String? = null,
        var updatedBy: Int? = null
    )

    // `seqNo` holds the clip's sequence number, and it defaults to 0 when absent.
    data class ProductClip(
        var clipPath: String = "",
        var name: String = "",
        var productId: Int = 0,
        var seqNo: Int = 0
    )

    // Has the same six fields as `Installation`, `ReturnPolicy`, `ShippingInfo` and `Warranty`.
    // They are still distinct types, so an instance of one cannot be passed where another is
    // expected.
    data class ProductPreOrderTC(
        var createdBy: Int = 0,
        var createdDate: String = "",
        var description: String = "",
        var id: Int = 0,
        var serNo: Int = 0,
        var title: String = ""
    )

    data class Installation(
        var createdBy: Int = 0,
        var createdDate: String = "",
        var description: String = "",
        var id: Int = 0,
        var serNo: Int = 0,
        var title: String = ""
    )

    // `serNo` defaults to 0 when absent.
    data class Variant(
        var variantId: Int = 0,
        var name: String = "",
        var serNo: Int = 0
    )

    // Only `url` is nullable. `isMainCategory` defaults to false, so an empty instance never
    // counts as a main category.
    data class ProductCategory(
        var productCategoryId: Int = 0,
        var productCategoryName: String = "",
        var url: String? = null,
        var isMainCategory: Boolean = false
    )

    // Each value carries its own `statusCode`, `message` and `ref` fields alongside `valueId` and
    // `valueName`.
    data class VariantValue(
        var message: String = "",
        var ref: String = "",
        var statusCode: Int = 0,
        var url: String = "",
        var valueId: Int = 0,
        var valueName: String = ""
    )

    // `product` and `updatedBy` are strings here, while `createdBy` is an `Int`.
    data class ProductPromotion(
        var createdBy: Int = 0,
        var createdDate: String = "",
        var fixedAmt: Double = 0.0,
        var id: Int = 0,
        var percent: Int = 0,
        var product: String = "",
        var productId: Int = 0,
        var promoCode: String = "",
        var totalAmt: Double = 0.0,
        var updatedBy: String = "",
        var updatedDate: String = ""
    )

    // Unlike the other nested types, five fields here have no default: `id`, `productId`, `skuId`,
    // `thumbnailUrl` and `url`. An instance therefore cannot be built without arguments, and every
    // construction must supply all five.
    data class ProductSkuImage(
        var id: Int,
        var productId: Int,
        var skuId: Int,
        var thumbnailUrl : String,
        var url : String,
        var isMain : Boolean = false,
        var miniUrl : String = ""
    )

    data class ReturnPolicy(
        var createdBy: Int = 0,
        var createdDate: String = "",
        var description: String = "",
        var id: Int = 0,
        var serNo: Int = 0,
        var title: String = ""
    )

    data class ShippingInfo(
        var createdBy: Int = 0,
        var createdDate: String = "",
        var description: String = "",
        var id: Int = 0,
        var serNo: Int = 0,
        var title: String = ""
    )

    // `product` is a string and `productId` is an `Int`.
    data class SizeChart(
        var id: Int = 0,
        var product: String = "",
        var productId: Int = 0,
        var serNo: Int = 0,
        var thumbnailUrl: String = "",
        var url: String = ""
    )

    data class Warranty(
        var createdBy: Int = 0,
        var createdDate: String = "",
        var description: String = "",
        var id: Int = 0,
        var serNo: Int = 0,
        var title: String = ""
    )

    // `logoUrl` is the only nullable field and defaults to null, while `url` defaults to an empty
    // string.
    data class Brand(
        var description: String = "",
        var id: Int = 0,
        var logoUrl: String? = null,
        var name: String = "",
        var url: String = ""
    )

    // `body` defaults to an empty string, and `isMain` defaults to false.
    data class HighlightMain(
        var body: String = "",
        var id: Int = 0,
        var isMain: Boolean = false,
        var productId: Int = 0,
        var serNo: Int = 0,
        var title: String = ""
    )
}
