/*
 * Builds NavDirections for both actions out of the gold price home screen, each wrapping only an
 * action id with no arguments, and the private constructor leaves the companion functions as the
 * only way in.
 */
package com.jalroza.shopdoora.ui.goldPrice.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.jalroza.shopdoora.R

class GoldPriceHomeFragmentDirections private constructor() {
  public companion object {
    public fun actionGoldPriceHomeFragmentToGoldTypeListFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_goldPriceHomeFragment_to_goldTypeListFragment)

    public fun actionGoldPriceHomeFragmentToGoldStyleListFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_goldPriceHomeFragment_to_goldStyleListFragment)
  }
}
