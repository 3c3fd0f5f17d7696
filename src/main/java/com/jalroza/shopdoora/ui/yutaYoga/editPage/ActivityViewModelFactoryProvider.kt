/*
 * When invoked, returns the hosting activity's default view-model factory for activity-scoped view
 * models.
 */
package com.jalroza.shopdoora.ui.yutaYoga.editPage

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/**
 * Provides the [ViewModelProvider.Factory] for the hosting activity.
 */
class ActivityViewModelFactoryProvider(private val fragment: Fragment): Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // requireActivity throws if the fragment is not yet attached.
        return fragment.requireActivity().defaultViewModelProviderFactory
    }

}
