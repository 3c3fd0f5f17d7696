/*
 * Holds one city entry, made of a numeric id, a name and a remark.
 */
package com.jalroza.shopdoora.model.response

data class CitiesResponse(
    val id: Int,
    val name: String,
    val remark: String
)
