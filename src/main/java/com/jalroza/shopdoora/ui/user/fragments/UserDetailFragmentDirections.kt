/*
 * Supplies the argument-free navigation action from the user detail screen back to the user
 * screen, for use with NavController.navigate.
 */
package com.jalroza.shopdoora.ui.user.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.jalroza.shopdoora.R

class UserDetailFragmentDirections private constructor() {
    companion object {
        fun actionUserDetailFragmentToUserFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_userDetailFragment_to_userFragment)
    }
}
