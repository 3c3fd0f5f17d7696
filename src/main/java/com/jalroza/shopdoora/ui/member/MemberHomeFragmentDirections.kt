/*
 * Exposes the single argument-free navigation action from the member home screen to the member
 * point screen as NavDirections.
 */
package com.jalroza.shopdoora.ui.member

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.jalroza.shopdoora.R

class MemberHomeFragmentDirections private constructor() {
    companion object {
        fun actionMemberHomeFragmentToMemberPointFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_memberHomeFragment_to_memberPointFragment)
    }
}
