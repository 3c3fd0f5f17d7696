/*
 * All fields are mutable and defaulted, so the class has a no-argument constructor.
 */
package com.jalroza.shopdoora.model

data class ColorCatalog(
        var id: Int = 0,
        var name: String = "",
        var totalColor: Int = 0,
        var totalMaterial: Int = 0
)
