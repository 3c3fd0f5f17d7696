package com.jalroza.shopdoora.model.response

/**
 * The plain reply of most create, update and delete calls.
 */
data class MessageResponse(
    val message: String = "",
    val error: Boolean = false
)
