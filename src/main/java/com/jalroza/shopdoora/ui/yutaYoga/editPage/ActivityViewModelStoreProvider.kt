/*
 * When invoked, returns the hosting activity's view-model store, so fragments share its view
 * models.
 */
package com.jalroza.shopdoora.ui.yutaYoga.editPage

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/**
 * Provides the [ViewModelStore] for the hosting activity.
 */
class ActivityViewModelStoreProvider(private val fragment: Fragment): Function0<ViewModelStore> {

    override fun invoke(): ViewModelStore {
        // Throws when the fragment is detached.
        return fragment.requireActivity().viewModelStore
    }
}
