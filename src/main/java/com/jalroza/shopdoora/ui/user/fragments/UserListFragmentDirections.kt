/*
 * Supplies the two navigation actions out of the user list screen: one to the detail screen and
 * one to the user screen. Neither carries arguments, so no data for the target screen travels
 * through these directions.
 */
package com.jalroza.shopdoora.ui.user.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.jalroza.shopdoora.R

class UserListFragmentDirections private constructor() {
    companion object {
        fun actionUserListFragmentToUserDetailFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_userListFragment_to_userDetailFragment)

        fun actionUserListFragmentToUserFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_userListFragment_to_userFragment)
    }
}
