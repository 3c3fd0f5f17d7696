/*
 * Nests rate history as a list of groups, each holding its own rate entries; both lists start
 * empty, so a fresh instance has no history.
 */
package com.jalroza.shopdoora.ui.goldPrice.model

import java.util.ArrayList

data class GoldTypeHistory(
    var goldRateHistory: ArrayList<GoldRateHistory> = arrayListOf()
) {
    data class GoldRateHistory(
        var goldRates: ArrayList<GoldRate> = arrayListOf()
    ) {
        /**
         * Unlike the other rate types, goldStateId here is a non-null Double, and amount and
         * batchId default to zero.
         */
        data class GoldRate(
            var id: Int? = null,
            var goldname: String? = null,
            var goldStateId: Double = 0.0,
            var amount: Double = 0.0,
            var batchId: Int = 0,
            var createdDate: String? = null
        )
    }
}
