/*
 * Mutable SKU result; nullable fields default to empty strings or zero.
 */
package com.jalroza.shopdoora.model.response

data class PopulateSkuResponse(
    var productId: String? = "",
    var skuId: Int? = 0,
    var variantOptions: String? = "",
    var statusCode: Int? = 0,
    var message: String? = "",
    var ref: String? = "",
)
