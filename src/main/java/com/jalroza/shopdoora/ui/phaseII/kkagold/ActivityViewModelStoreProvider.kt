/*
 * Hands out the host activity's ViewModelStore, so the ViewModels stored there outlive the
 * fragment.
 */
package com.jalroza.shopdoora.ui.phaseII.kkagold

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        // Throws if the fragment is not attached.
        return fragment.requireActivity().viewModelStore
    }

}
