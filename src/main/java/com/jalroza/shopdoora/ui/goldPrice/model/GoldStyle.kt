/*
 * Mutable gold style record; every property defaults to zero or null, so it can be built with no
 * arguments.
 */
package com.jalroza.shopdoora.ui.goldPrice.model

data class GoldStyle(
    var id: Int = 0,
    var styleName: String? = null,
    var goldName: String? = null,
    var goldStateId: Int? = null,
    var amount: Double? = null,
    var price:Double?=null

)
