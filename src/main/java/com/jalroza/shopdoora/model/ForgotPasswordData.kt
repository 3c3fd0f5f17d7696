/*
 * Wraps one required, non-null string; unlike the other models here, it has no default value.
 */
package com.jalroza.shopdoora.model

data class ForgotPasswordData(
    val emailOrPhoneNo:String
)
