/*
 * Immutable link from a product id and a currency id to an amount, with every field defaulting to
 * zero.
 */
package com.jalroza.shopdoora.model

data class FixedCurrency(

    val productId: Int = 0,
    val currencyId: Int = 0,
    val amount: Double = 0.0,

    )
