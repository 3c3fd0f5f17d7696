/*
 * Pairs one string identifier, an email or phone number, with a password.
 */
package com.jalroza.shopdoora.model

data class UserData(
    val emailOrPhoneNo: String,
    val password: String
)
