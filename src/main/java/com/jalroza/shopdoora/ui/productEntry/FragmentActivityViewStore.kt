/*
 * Returns the host activity's ViewModelStore when invoked, scoping fetched ViewModels to the
 * activity.
 */
package com.jalroza.shopdoora.ui.productEntry

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class FragmentActivityViewStore(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
