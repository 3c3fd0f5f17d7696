/*
 * Mutable data holder pairing a currency id with an integer active status.
 */
package com.jalroza.shopdoora.model

data class UpdatedCurrency (
    var currencyId: Int = 0,
    var activeStaus: Int = 0
)
