/*
 * Gives the single navigation action from the OTP screen to change-password, reached only through
 * the companion function.
 */
package com.jalroza.shopdoora.ui.edit.otp

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.jalroza.shopdoora.R

class OTPFragmentDirections private constructor() {
  companion object {
    fun actionFragmentOTPToFragmentChangePassword(): NavDirections =
        ActionOnlyNavDirections(R.id.action_fragmentOTP_to_fragmentChangePassword)
  }
}
