/*
 * Returns the host activity's ViewModelStore when invoked, so fragments share activity-scoped view
 * models.
 */
package com.jalroza.shopdoora.ui.productPhaseII.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
