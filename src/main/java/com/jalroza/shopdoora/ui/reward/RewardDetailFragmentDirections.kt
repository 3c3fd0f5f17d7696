/*
 * Provides a navigation action from the reward detail screen to the reward screen, with no
 * arguments, built only through the companion.
 */
package com.jalroza.shopdoora.ui.reward

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.jalroza.shopdoora.R

class RewardDetailFragmentDirections private constructor() {
  companion object {
    fun actionRewardDetailFragmentToRewardFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_rewardDetailFragment_to_rewardFragment)
  }
}
