/*
 * Extends the message and User pair with a Token and app config details.
 */
package com.jalroza.shopdoora.model.response

data class UserTokenMessageResponse(
    val message: String,
    val token: Token,
    val user: User,
    val appConfigId: Int,
    val applicaitonName: String
)
