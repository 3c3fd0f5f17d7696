/*
 * Immutable holder for a user id, an email-or-phone string and a configuration id.
 */
package com.jalroza.shopdoora.model

data class OtpResendData (
        val userId: Int,
        val emailOrPhoneNo: String,
        val applicationConfigId : Int
)
