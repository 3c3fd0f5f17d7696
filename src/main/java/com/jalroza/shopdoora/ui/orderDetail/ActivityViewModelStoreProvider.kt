/*
 * A function object that returns the host activity's ViewModelStore, so ViewModels are scoped to
 * the activity. Call it only while the fragment is attached.
 */
package com.jalroza.shopdoora.ui.orderDetail

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(
    private val fragment: Fragment
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
