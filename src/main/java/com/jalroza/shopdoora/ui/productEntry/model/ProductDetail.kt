/*
 * Holds a product's details as mutable data classes with a default for every field, so an instance
 * can be built empty and filled in field by field. Images, the video clip, categories, variants,
 * SKU values and variant values are nested types that the product holds in lists or, for the clip,
 * a single object.
 */
package com.jalroza.shopdoora.ui.productEntry.model

import com.jalroza.shopdoora.model.Tag

data class ProductDetail(
    var id: Int = 0,
    var name: String = "",
    var description: String = "",
    var priceId: Int = 0,
    var price: Double = 0.0,
    var promoteId: Int = 0,
    var promotePrice: Double = 0.0,
    var fromPrice: Double? = 0.0,
    var toPrice: Double? = 0.0,
    var hasFromToPrice: Boolean? = false,
    var promotePercent: Int = 0,
    var qty: Int = 0,
    var productCategoryId: Int = 0,
    var tagsList: List<Tag> = emptyList(),
    var productImage: ArrayList<ProductImage> = ArrayList(),
    var productClip: ProductClip = ProductClip(),
    var productCategory: List<ProductCategory> = emptyList(),
    var variant: List<Variant> = emptyList(),
    var skuValue: List<SkuValue> = emptyList(),
    var variantValues: List<VariantValue> = emptyList()
) {
  data class ProductImage(
      var id: Int = 0,
      var url: String = "",
      var thumbnailUrl: String = "",
      var isMain: Boolean = false,
      var productId: Int = 0,
      var createdDate: String = "",
      var createdBy: Int = 0
  )

  /**
   * A clip built without arguments has an empty path but a videoType of "youtube".
   */
  data class ProductClip(
      var productId: Int = 0,
      var name: String = "",
      var clipPath: String = "",
      var seqNo: Int = 0,
      var videoType: String = "youtube"
  )

  data class ProductCategory(
      var productCategoryId: Int = 0,
      var productCategoryName: String = "",
      var url: String = "",
      var isMainCategory: Boolean = false
  )

  data class Variant(
      var variantId: Int = 0,
      var name: String = "",
  )

  /**
   * Each SKU value carries its own qty and originalPrice, separate from the product-level qty and
   * price.
   */
  data class SkuValue(
      var skuId: Int = 0,
      var value: String = "",
      var qty: Int = 0,
      var originalPrice: Double = 0.0,
  )

  data class VariantValue(
      var valueId: Int = 0,
      var valueName: String = "",
  )
}
