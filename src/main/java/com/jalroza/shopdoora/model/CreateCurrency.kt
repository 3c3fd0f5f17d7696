/*
 * Pairs a currency id with a Double amount, both defaulting to zero.
 */
package com.jalroza.shopdoora.model

data class CreateCurrency(
    var currencyId: Int = 0,
    var amount: Double = 0.toDouble()
)
