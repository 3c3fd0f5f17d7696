/*
 * Carries a nullable list of state and price pairs, kept as its own type apart from
 * GoldType.GoldRate.
 */
package com.jalroza.shopdoora.ui.goldPrice.model

data class GoldTypeCreate(
    var goldRates: List<GoldRate>? = null
) {
    data class GoldRate(
        var goldStateId: Int? = null,
        var price: Double? = null
    )
}
