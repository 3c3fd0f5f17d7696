package com.jalroza.shopdoora.ui.memberPhase2.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/**
 * Lambda function for activityViewModels() delegate.
 * Gets ViewModelFactory from parent activity.
 */
class ActivityViewModelFactoryLambda(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Must pair with the activity's store above, so that the factory and the store come from
        // the same owner.
        val owner = fragment.requireActivity()
        return owner.defaultViewModelProviderFactory
    }
}
