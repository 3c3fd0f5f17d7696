/*
 * Response body with message, ref and status code, all nullable and defaulted.
 */
package com.jalroza.shopdoora.model.response

data class DeleteFileResponse(
    val message: String? = "",
    val ref: String? = "",
    val statusCode: Int? = 0
)
