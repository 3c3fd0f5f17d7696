/*
 * Defers the lookup until the producer is invoked, so nothing is read from the activity when the
 * object is built.
 */
package com.jalroza.shopdoora.ui.phasellorderdetail.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

// Supplies the hosting activity's default view model factory
public class EditOrderForNormalProductFragmentActivityFactory(
        private val fragment: Fragment
) : () -> ViewModelProvider.Factory {
    /**
     * requireActivity throws IllegalStateException if the fragment is not attached when this is
     * called.
     */
    override fun invoke(): ViewModelProvider.Factory =
        fragment.requireActivity().defaultViewModelProviderFactory
}
