package com.jalroza.shopdoora.ui.phasellorderdetail.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

// Supplies the hosting activity's ViewModelStore for activity-scoped view models
public class OrderDetailFragmentActivityStore(
        private val fragment: Fragment
) : () -> ViewModelStore {
    /**
     * Throws IllegalStateException when invoked before the fragment is attached to an activity.
     */
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
