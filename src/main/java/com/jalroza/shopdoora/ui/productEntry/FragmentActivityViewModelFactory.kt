/*
 * Supplies the host activity's default ViewModel factory when invoked, so fragment lookups can
 * reach activity-level ViewModels; invoking it before the fragment is attached throws.
 */
package com.jalroza.shopdoora.ui.productEntry

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class FragmentActivityViewModelFactory(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
