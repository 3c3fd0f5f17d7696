/*
 * Builds the navigation action from the profile screen to the category activity; only the
 * companion object is usable.
 */
package com.jalroza.shopdoora.ui.main.profile

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.jalroza.shopdoora.R

class ProfileFragmentDirections private constructor() {
    companion object {
        /**
         * No arguments are attached, only the action id.
         */
        fun actionFragmentProfileToCategoryActivity(): NavDirections =
            ActionOnlyNavDirections(R.id.action_fragmentProfile_to_categoryActivity)
    }
}
