/*
 * Pairs a message string with the User it concerns.
 */
package com.jalroza.shopdoora.model.response

data class UserMessageResponse(
    val message: String,
    val user: User
)
