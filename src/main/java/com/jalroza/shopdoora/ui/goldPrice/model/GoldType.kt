/*
 * Holds a gold type and its latest price, plus per-state rates in a list that starts empty rather
 * than null.
 */
package com.jalroza.shopdoora.ui.goldPrice.model

import java.util.ArrayList

data class GoldType(
    var id: Int? = null,
    var name: String? = null,
    var karat: String? = null,
    var latestPrice: Double? = null,
    var goldRates: ArrayList<GoldRate> = arrayListOf()
) {
    data class GoldRate(
        var goldStateId: Int? = null,
        var price: Double? = null
    )
}
