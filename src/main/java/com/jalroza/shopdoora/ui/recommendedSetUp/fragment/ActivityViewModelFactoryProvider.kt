/*
 * A function object that returns the host activity's default ViewModel factory, for ViewModels
 * scoped to that activity.
 */
package com.jalroza.shopdoora.ui.recommendedSetUp.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/**
 * Supplies the host activity's default ViewModelProvider.Factory.
 */
class ActivityViewModelFactoryProvider(
    private val fragment: Fragment
) : (() -> ViewModelProvider.Factory) {

    override fun invoke(): ViewModelProvider.Factory {
        // requireActivity throws if the fragment is not attached, so call this only while
        // attached.
        val activity = fragment.requireActivity()
        return activity.defaultViewModelProviderFactory
    }
}
