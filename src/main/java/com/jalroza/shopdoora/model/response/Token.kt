/*
 * Groups an access token, its integer expiration and a refresh token, none defaulted.
 */
package com.jalroza.shopdoora.model.response

data class Token(
    val accessToken:String ,
    val accessTokenExpiration:Int,
    val refreshToken: String
)
