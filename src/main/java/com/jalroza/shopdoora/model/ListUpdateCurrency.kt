/*
 * Wraps a list of UpdatedCurrency entries under the field currencylist.
 */
package com.jalroza.shopdoora.model

data class ListUpdateCurrency(
    val currencylist: ArrayList<UpdatedCurrency> = ArrayList(),
)
