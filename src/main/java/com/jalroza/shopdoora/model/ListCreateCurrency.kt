/*
 * Wraps a list of CreateCurrency entries under the field currencyRates.
 */
package com.jalroza.shopdoora.model

data class ListCreateCurrency(
    val currencyRates: ArrayList<CreateCurrency> = ArrayList()
)
