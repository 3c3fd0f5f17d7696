/*
 * Returns the hosting activity's ViewModelStore, looked up anew on each call; requireActivity
 * throws if the fragment is detached.
 */
package com.jalroza.shopdoora.ui.main.orderList

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStore(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
