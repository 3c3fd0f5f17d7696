package com.jalroza.shopdoora.ui.common.model

/**
 * A city or a township: the city and town lists share this shape.
 */
data class CityTown(
    var id: Int = 0,
    var name: String = ""
)
