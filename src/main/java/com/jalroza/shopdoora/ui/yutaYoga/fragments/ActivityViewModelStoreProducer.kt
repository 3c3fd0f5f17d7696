/*
 * Supplies, on demand, the host activity's ViewModelStore, so ViewModels kept there are shared
 * across fragments and outlive each one.
 */
package com.jalroza.shopdoora.ui.yutaYoga.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProducer(
    private val thisActivityViewModels: Fragment,
) : () -> ViewModelStore {
    override fun invoke() : ViewModelStore {
        return thisActivityViewModels.requireActivity().viewModelStore
    }
}
