/*
 * Mutable holder pairing a variation's id and name with one option of values.
 */
package com.jalroza.shopdoora.ui.productEntry.model

data class Variation(
    var id: Int = 0,
    var name: String = "",
    var option: Option = Option()
) {
    data class Option(
        var optionValue: List<String> = listOf(),
        var variantId: Int = 0
    )
}
