/*
 * Gathers the values for creating a product in one mutable data class, with a default for every
 * property, so an instance can be built empty and filled field by field.
 */
package com.jalroza.shopdoora.model

import com.jalroza.shopdoora.model.response.FileUploadResponse

/**
 * Prices sit side by side as a single price, a from/to range next to hasFromToPrice, and
 * per-currency lists next to isFixedCurrencyPrice; only tagsList may be null.
 */
data class CreateProductInfoReqPromotionInt(
    var brandId: Int = 0,
    var categoryId: Int = 0,
    var chartImageList: List<FileUploadResponse> = listOf(),
    var fromPrice: Int = 0,
    var recommendedIds: String = "",
    var promotion: Int = 0,
    var isThaiCurrency: Boolean = false,
    var hasFromToPrice: Boolean = false,
    var imageList: List<FileUploadResponse> = listOf(),
    var isAvailable: Boolean = false,
    var name: String = "",
    var price: Int = 0,
    var productStatus: String = "",
    var productTypeId: Int = 0,
    var tagsList: List<Tag>? = listOf(),
    var toPrice: Int = 0,
    var videoList: List<FileUploadResponse> = listOf(),
    var sku: String = "",
    var isFixedCurrencyPrice: Boolean = false,
    var productPriceCurrencyList: ArrayList<FixedCurrency> = arrayListOf(),
    var fromPriceCurrencyList: ArrayList<FixedCurrency> = arrayListOf(),
    var toPriceCurrencyList: ArrayList<FixedCurrency> = arrayListOf(),
)
