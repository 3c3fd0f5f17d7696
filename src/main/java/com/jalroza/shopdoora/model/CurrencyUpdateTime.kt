/*
 * Models a nested currency-rate payload: a status code plus history entries, each grouping its own
 * list of rate records with an updatedDayAgo text.
 */
package com.jalroza.shopdoora.model

import java.util.ArrayList

data class CurrencyUpdateTime(
    var currencyRateHistory: ArrayList<CurrencyRateHistory>,
    val statusCode: Int = 0
) {

    data class CurrencyRateHistory(
        val currencyRates: ArrayList<CurrencyRates> = ArrayList(),
        val updatedDayAgo: String = ""
    ) {
        /**
         * Every field has a default, so a rate record can be built with no arguments.
         */
        data class CurrencyRates(
            val id: Int = 0, val currencyId: Int = 0, val currencyName: String = "",
            val currencyDescription: String = "",
            val currencySymbol: String = "",
            val currencyUrl: String = "",
            val amount: Double = 0.0,
            val batchId: Int = 0,
            val createdDate: String = "",
            val isActive: Boolean = false
        )
    }
}
