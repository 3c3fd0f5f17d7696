/*
 * Groups a product id with its list of Sku entries, each holding prices, quantity flags,
 * per-currency price lists, nested additional prices and an optional weight. All four classes are
 * mutable data classes, and every property has a default, so each can be built with no arguments.
 */
package com.jalroza.shopdoora.model

data class CreateSku(
    var productId: Int? = 0,
    var sku: List<Sku> = emptyList(),
    var trnProductId: String? = "",
    var variantIdForImage: Int? = 0,
    var colorCatalogId: Int? = 0
) {
    /**
     * Nullable Int prices and quantities default to 0 rather than null.
     */
    data class Sku(
        var additionalPrice: List<AdditionalPrice> = emptyList(),
        var fromPrice: Int? = 0,
        var hasFromToPrice: Boolean = false,
        var hideQty: Boolean = false,
        var hideSaleQty: Boolean = false,
        var price: Int? = 0,
        var purchasePrice: Int? = 0,
        var qty: Int? = 0,
        var skuId: Int? = 0,
        var toPrice: Int? = 0,
        var isFixedCurrencyPrice: Boolean = false,
        var productPriceCurrencyList: ArrayList<FixedCurrency> = arrayListOf(),
        var fromPriceCurrencyList: ArrayList<FixedCurrency> = arrayListOf(),
        var toPriceCurrencyList: ArrayList<FixedCurrency> = arrayListOf(),
        var purchasePriceCurrencyList: ArrayList<FixedCurrency> = arrayListOf(),
        var weight: ProductWeight? = null,
    )

    /**
     * A new weight reads 0.0 kg; a Sku without one keeps weight null.
     */
    data class ProductWeight(
        var amount: Double = 0.0,
        var weightId: Int = 0,
        var symbol: String = "kg"
    )

    /**
     * Holds its own productId and skuId, which nothing here ties to the enclosing objects.
     */
    data class AdditionalPrice(
        var id: Int? = 0,
        var name: String? = "",
        var price: Int? = 0,
        var productId: Int? = 0,
        var skuId: Int? = 0,
        var additionalPriceCurrencyList: ArrayList<FixedCurrency> = arrayListOf()
    )


}
