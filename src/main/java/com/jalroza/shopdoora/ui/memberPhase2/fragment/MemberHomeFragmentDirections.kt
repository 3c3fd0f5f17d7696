/*
 * Provides four navigation actions out of the member home destination, one factory function per
 * target. Each returns an ActionOnlyNavDirections that carries only its action id, so no
 * destination receives arguments, and the private constructor leaves the companion functions as
 * the only way to obtain them.
 */
package com.jalroza.shopdoora.ui.memberPhase2.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.jalroza.shopdoora.R

public class MemberHomeFragmentDirections private constructor() {
  public companion object {
    public fun actionMemberHomeFragment2ToMemberDetailFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_memberHomeFragment2_to_memberDetailFragment)

    public fun actionMemberHomeFragment2ToMemberCoinHistoryFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_memberHomeFragment2_to_memberCoinHistoryFragment)

    public fun actionMemberHomeFragment2ToGivingCoinQRFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_memberHomeFragment2_to_givingCoinQRFragment)

    public fun actionMemberHomeFragment2ToSelectMemberFromListFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_memberHomeFragment2_to_selectMemberFromListFragment)
  }
}
