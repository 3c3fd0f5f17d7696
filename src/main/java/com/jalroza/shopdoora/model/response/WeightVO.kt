/*
 * Carries an amount with an optional unit symbol and weight id; only amount starts non-null.
 */
package com.jalroza.shopdoora.model.response

data class WeightVO(
    var amount: Double? = 0.0,
    var symbol: String? = null,
    var weightId: Int? = null
)
