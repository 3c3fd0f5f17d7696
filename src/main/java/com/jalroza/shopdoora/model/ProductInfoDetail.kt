/*
 * Carries the full detail record of one product, with every field mutable and defaulted so an
 * empty instance can be created and filled in field by field.
 */
package com.jalroza.shopdoora.model

import com.jalroza.shopdoora.model.response.FileUploadResponse

/**
 * Prices appear twice, as single Int fields and as FixedCurrency lists. Generated equals, hashCode
 * and copy cover every constructor property. copy() is shallow, so a copied instance shares the
 * same list objects with the original.
 */
data class ProductInfoDetail(
    var productId: Int = 0,
    var name: String = "",
    var isThaiCurrency: Boolean = false,
    var productTypeId: Int = 0,
    var categoryId: Int = 0,
    var mainCategoryId: Int = 0,
    var recommendedIds: String = "",
    var brandId: Int = 0,
    var isAvailable: Boolean = false,
    var price: Int = 0,
    var hasFromToPrice: Boolean = false,
    var fromPrice: Int = 0,
    var toPrice: Int = 0,
    var productStatus: String = "",
    var promotionId: Int = 0,
    var promotion: Int = 0,
    var tagsList: List<Tag> = emptyList(),
    var imageList: List<FileUploadResponse> = emptyList(),
    var videoList: List<FileUploadResponse> = emptyList(),
    var chartImageList: List<FileUploadResponse> = emptyList(),
    var message: String = "",
    var ref: String = "",
    var sku: String = "",
    var productPriceCurrencyList: ArrayList<FixedCurrency> = arrayListOf(),
    var fromPriceCurrencyList: ArrayList<FixedCurrency> = arrayListOf(),
    var toPriceCurrencyList: ArrayList<FixedCurrency> = arrayListOf(),
    var promotionCurrencyList: ArrayList<FixedCurrency> = arrayListOf(),
    var isFixedCurrencyPrice: Boolean = false,
    var maxSerNo: Int = 0,
)
