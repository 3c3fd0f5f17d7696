/*
 * Holds a variant id and name, which default to 0 and an empty string when not supplied.
 */
package com.jalroza.shopdoora.model.response

data class VariantListByIdResponse(
    val id: Int = 0,
    val name: String = "",
)
