/*
 * Builds argumentless NavDirections for the two navigation actions leaving the reward list screen,
 * using action ids from the generated R class.
 */
package com.jalroza.shopdoora.ui.reward

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.jalroza.shopdoora.R

/**
 * The constructor is private, so only the companion functions are used.
 */
class RewardListFragmentDirections private constructor() {
  companion object {
    fun actionRewardListFragmentToRewardFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_rewardListFragment_to_rewardFragment)

    fun actionRewardListFragmentToRewardDetailFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_rewardListFragment_to_rewardDetailFragment)
  }
}
