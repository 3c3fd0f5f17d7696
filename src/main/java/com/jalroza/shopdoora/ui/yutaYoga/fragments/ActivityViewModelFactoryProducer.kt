/*
 * Supplies, on demand, the host activity's default ViewModel factory, so a fragment can create
 * ViewModels scoped to that activity.
 */
package com.jalroza.shopdoora.ui.yutaYoga.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProducer(
    private val thisActivityViewModels: Fragment,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Throws if the fragment is not attached to an activity.
        return thisActivityViewModels.requireActivity().defaultViewModelProviderFactory
    }
}
