/*
 * A function object that returns the host activity's ViewModelStore; it throws if the fragment is
 * detached.
 */
package com.jalroza.shopdoora.ui.recommendedSetUp.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(private val fragment: Fragment) : (() -> ViewModelStore) {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
