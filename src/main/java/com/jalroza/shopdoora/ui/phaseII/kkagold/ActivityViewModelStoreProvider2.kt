/*
 * A function object that returns the fragment's host activity ViewModelStore on each call.
 */
package com.jalroza.shopdoora.ui.phaseII.kkagold

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider2(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        // Throws while the fragment is detached.
        return fragment.requireActivity().viewModelStore
    }

}
