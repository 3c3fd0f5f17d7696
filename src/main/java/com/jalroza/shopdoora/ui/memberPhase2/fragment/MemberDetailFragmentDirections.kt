/*
 * Exposes the single navigation action from the member detail destination to the profile
 * destination, as an argument-free ActionOnlyNavDirections reached through the companion.
 */
package com.jalroza.shopdoora.ui.memberPhase2.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.jalroza.shopdoora.R

class MemberDetailFragmentDirections private constructor() {
  companion object {
    fun actionMemberDetailFragmentToProfileMemberFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_memberDetailFragment_to_profileMemberFragment)
  }
}
