/*
 * Returns the host activity's ViewModelStore each time it is invoked.
 */
package com.jalroza.shopdoora.ui.category.edit

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(
    private val fragment: Fragment
) : () -> ViewModelStore {
    /**
     * Fails when called before the fragment is attached.
     */
    override fun invoke(): ViewModelStore =
        fragment.requireActivity().viewModelStore
}
