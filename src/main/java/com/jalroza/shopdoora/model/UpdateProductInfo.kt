/*
 * Mutable data class holding one product's editable fields, with media kept as lists of upload
 * responses and tags as Tag values.
 */
package com.jalroza.shopdoora.model

import com.jalroza.shopdoora.model.response.FileUploadResponse

/**
 * Every field is a var with a default, so an instance can be built without arguments and filled in
 * field by field; equality and copy cover all twenty properties.
 */
data class UpdateProductInfo(
    var brandId: Int = 0,
    var categoryId: Int = 0,
    var isThaiCurrency: Boolean = false,
    var recommendedIds: String = "",
    var chartImageList: List<FileUploadResponse> = listOf(),
    var fromPrice: Int = 0,
    var toPrice: Int = 0,
    var promotion: Int = 0,
    var productId: Int = 0,
    var promotionId: Int = 0,
    var hasFromToPrice: Boolean = false,
    var imageList: List<FileUploadResponse> = listOf(),
    var isAvailable: Boolean = false,
    var name: String = "",
    var price: Int = 0,
    var productStatus: String = "",
    var productTypeId: Int = 0,
    var tagsList: List<Tag> = listOf(),
    var videoList: List<FileUploadResponse> = listOf(),
    var sku: String = ""
)
