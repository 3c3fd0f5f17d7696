package com.jalroza.shopdoora.ui.reward

import android.os.Bundle
import android.view.LayoutInflater

import com.jalroza.shopdoora.databinding.ActivityRewardBinding
import com.jalroza.shopdoora.ui.base.BaseActivityWithViewBinding

/**
 * Hosts the reward graph (product list, then reward detail / reward form) in navHostFragment; its
 * fragments share the activity-scoped RewardViewModel.
 */
class RewardActivity : BaseActivityWithViewBinding<ActivityRewardBinding>() {

    override fun setBinding(layoutInflater: LayoutInflater): ActivityRewardBinding {
        return ActivityRewardBinding.inflate(layoutInflater)
    }

    override fun onCreated(savedInstanceState: Bundle?) {

    }
}
