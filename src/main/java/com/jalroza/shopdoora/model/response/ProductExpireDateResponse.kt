/*
 * Nests expiry data: a product lists SKUs, and each SKU lists dated batches.
 */
package com.jalroza.shopdoora.model.response

data class ProductExpireDateResponse(
    var productId: Int? = 0,
    var sku: List<Sku> = listOf()
) {
    /**
     * Default construction makes a fresh ArrayList per instance, so defaulted SKUs share no list.
     */
    data class Sku(
        var name: String = "",
        var productExpiredDate: ArrayList<ProductExpiredDate> = ArrayList(),
        var qty: Int = 0,
        var skuId: Int = 0
    )

    /**
     * Dates are plain strings that default to empty and are not parsed here.
     */
    data class ProductExpiredDate(
        var action: String = "",
        var bestBeforeDate: String = "",
        var expiredDate: String = "",
        var manufactureDate: String = "",
        var id: Int = 0,
        var productId: Int = 0,
        var productSkuId: Int = 0,
        var qty: Int = 0
    )
}
