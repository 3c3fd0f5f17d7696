package com.jalroza.shopdoora.model

/**
 * Email or phone number, password and application config id, all required with no defaults.
 */
data class ResetPasswordData(
    val emailOrPhoneNo: String,
    val password: String,
    val applicationConfigId: Int
)
