/*
 * Holds one variation's id, name and option values; paired defaults to true.
 */
package com.jalroza.shopdoora.ui.phaseII.model

import java.util.ArrayList

data class Variation(
    var id: Int = 0,
    var name: String = "",
    var optionValue: ArrayList<String> = ArrayList(),
    var isPairedVariant: Boolean = true
)
