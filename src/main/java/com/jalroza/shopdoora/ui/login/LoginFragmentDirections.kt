/*
 * Supplies the navigation action from login to the profile edit activity; the private constructor
 * leaves the companion factory as the only entry point.
 */
package com.jalroza.shopdoora.ui.login

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.jalroza.shopdoora.R

class LoginFragmentDirections private constructor() {
  companion object {
    fun actionFragmentLoginToProfileEditActivity(): NavDirections =
        ActionOnlyNavDirections(R.id.action_fragmentLogin_to_profileEditActivity)
  }
}
