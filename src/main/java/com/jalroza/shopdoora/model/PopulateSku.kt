/*
 * Groups a product's variant options and the images tied to each option value; every field has a
 * default, so an instance can be built with no arguments.
 */
package com.jalroza.shopdoora.model

import com.jalroza.shopdoora.model.response.FileUploadResponse

data class PopulateSku(
    var options: List<Option> = listOf(),
    var productCategoryId: Int? = 0,
    var productId: String? = "",
    var skuImages: List<SkuImage> = listOf()
) {
    data class Option(
        var optionValue: List<String> = listOf(),
        var variantId: Int? = 0
    )

    /**
     * miniUrl is the only string field here that cannot be null.
     */
    data class SkuImage(
        var imageList: List<FileUploadResponse> = listOf(), // existing image link
        var optionValue: String? = "",
        var thumbnailUrl: String? = "",
        var variantId: Int? = 0,
        var miniUrl: String = ""
    )
}
