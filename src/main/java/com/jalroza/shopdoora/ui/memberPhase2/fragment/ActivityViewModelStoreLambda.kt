package com.jalroza.shopdoora.ui.memberPhase2.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/**
 * Lambda function for activityViewModels() delegate.
 * Gets ViewModelStore from parent activity.
 */
class ActivityViewModelStoreLambda(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        // Uses the activity's store, so every fragment in that activity shares the same ViewModel
        // instance. requireActivity() throws if the fragment is not attached.
        val owner = fragment.requireActivity()
        return owner.viewModelStore
    }
}
