package com.jalroza.shopdoora.ui.yutaYoga.editPage

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/**
 * Provides the [ViewModelStore] for the hosting activity.
 */
class ActivityViewModelStoreProvider(private val fragment: Fragment) : () -> ViewModelStore {
    /**
     * The activity's store lets fragments share one view model; throws when detached.
     */
    override fun invoke() = fragment.requireActivity().viewModelStore
}
