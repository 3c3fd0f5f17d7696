/*
 * Immutable holder pairing a user id and code with a configuration id.
 */
package com.jalroza.shopdoora.model

data class OtpData (
        val userId: Int,
        val code: String,
        val applicationConfigId : Int
)
