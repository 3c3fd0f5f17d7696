/*
 * Builds navigation directions for the forgot-password to OTP action, which carries no arguments.
 * The private constructor leaves only the companion factory.
 */
package com.jalroza.shopdoora.ui.edit.forogtPassword

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.jalroza.shopdoora.R

class ForgotPasswordFragmentDirections private constructor() {
    companion object {
        fun actionFragmentForgotPasswordToFragmentOTP(): NavDirections =
            ActionOnlyNavDirections(R.id.action_fragmentForgotPassword_to_fragmentOTP)
    }
}
