package com.jalroza.shopdoora.ui.phasellorderdetail.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

// Supplies the hosting activity's ViewModelStore for activity-scoped view models
public class EditOrderForNormalProductFragmentActivityStore(
        private val fragment: Fragment
) : () -> ViewModelStore {
    /**
     * requireActivity throws IllegalStateException if the fragment is not attached when this is
     * invoked.
     */
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
