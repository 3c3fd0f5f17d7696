/*
 * Holds the fields of a product creation request in one mutable data class: prices, media uploads,
 * tags and per-currency price lists, all defaulting to zero, false or empty.
 */
package com.jalroza.shopdoora.model

import com.jalroza.shopdoora.model.response.FileUploadResponse

/**
 * Every property has a default, so the class can be built with no arguments and filled in later;
 * only tagsList may also be set to null.
 */
data class CreateProductInfoReq(
    var brandId:Int = 0,
    var categoryId:Int = 0,
    var chartImageList: List<FileUploadResponse> = emptyList(),
    var fromPrice:Int= 0,
    var promotion: Promotion = Promotion(),
    var hasFromToPrice:Boolean = false,
    var imageList: List<FileUploadResponse> = emptyList(),
    var isAvailable:Boolean = false,
    var recommendedIds:String = "",
    var name:String = "",
    var price:Int = 0,
    var productStatus:String = "",
    var productTypeId:Int = 0,
    var tagsList : List<Tag>? = emptyList(),
    var toPrice:Int = 0,
    var videoList: List<FileUploadResponse> = emptyList(),
    var sku:String = "",
    var isFixedCurrencyPrice:Boolean = false,
    var productPriceCurrencyList:ArrayList<FixedCurrency> = ArrayList(),
    var fromPriceCurrencyList:ArrayList<FixedCurrency> = ArrayList(),
    var toPriceCurrencyList:ArrayList<FixedCurrency> = ArrayList()
)
