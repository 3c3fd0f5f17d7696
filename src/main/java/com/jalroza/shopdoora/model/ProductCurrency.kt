/*
 * Mutable currency record; every field has a default, so it can be built with no arguments.
 */
package com.jalroza.shopdoora.model

data class ProductCurrency(
    var currencyId: Int = 0,
    var currencyName: String = "",
    var amount: Double = 0.0,
    var mmkValue: Double = 0.0,
    var symbol: String = "",
    var description: String = "",
    var logoUrl: String = ""
)
