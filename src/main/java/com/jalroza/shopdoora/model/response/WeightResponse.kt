/*
 * Holds one weight unit record; absent fields default to zero or an empty string.
 */
package com.jalroza.shopdoora.model.response

data class WeightResponse(
    var id: Int = 0,
    var symbol: String = "",
    var name: String = ""
)
