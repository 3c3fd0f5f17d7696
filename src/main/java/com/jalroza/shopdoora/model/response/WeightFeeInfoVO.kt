/*
 * Groups a weight fee, weight limit, total kilograms and symbol, each nullable and null by
 * default.
 */
package com.jalroza.shopdoora.model.response

data class WeightFeeInfoVO(
    var finalWeightFee: Double? = null,
    var weightLimit: Double? = null,
    var totalWeightInKg: Double? = null,
    var symbol: String? = null

)
