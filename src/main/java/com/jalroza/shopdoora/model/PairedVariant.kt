/*
 * Mutable name-and-flag pair; a no-argument construction gives an empty name with paired set true.
 */
package com.jalroza.shopdoora.model

data class PairedVariant (
        var name: String = "",
        var paired: Boolean = true
)
