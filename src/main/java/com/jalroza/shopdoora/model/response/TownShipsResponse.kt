/*
 * Township record tied to a city by cityId, with no default values.
 */
package com.jalroza.shopdoora.model.response

data class TownShipsResponse(
    val cityId: Int,
    val description: String,
    val id: Int,
    val name: String
)
