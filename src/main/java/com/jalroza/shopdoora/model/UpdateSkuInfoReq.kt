/*
 * Holds the payload for updating the SKUs of one product: a product id plus a list of per-SKU
 * entries, each holding prices, quantity, visibility flags, fixed-currency price lists and weight.
 */
package com.jalroza.shopdoora.model

data class UpdateSkuInfoReq(
    var productId: Int = 0,
    var skuToUpdate: ArrayList<SkuToUpdate> = ArrayList()
) {
    data class SkuToUpdate(
        var additionalPriceList: ArrayList<CreateSku.AdditionalPrice> = ArrayList(),
        var fromPrice: Int = 0,
        var hasFromToPrice: Boolean = false,
        var hideQty: Boolean = false,
        var hideSaleQty: Boolean = false,
        var price: Int = 0,
        var purchasePrice: Int = 0,
        var qty: Int = 0,
        var skuId: Int = 0,
        var toPrice: Int = 0,
        var isFixedCurrencyPrice: Boolean = false,
        var productPriceCurrencyList:  ArrayList<FixedCurrency> = ArrayList(),
        var fromPriceCurrencyList: ArrayList<FixedCurrency> = ArrayList(),
        var toPriceCurrencyList: ArrayList<FixedCurrency> = ArrayList(),
        var purchasePriceCurrencyList: ArrayList<FixedCurrency> = ArrayList(),
        var weight: CreateSku.ProductWeight ?= CreateSku.ProductWeight()
    )
}
