/*
 * A status code, message and ref, each nullable and defaulting to zero or empty.
 */
package com.jalroza.shopdoora.model.response

data class InfoResponse(
    val statusCode: Int? = 0,
    val message: String? = "",
    val ref: String? = ""
)
