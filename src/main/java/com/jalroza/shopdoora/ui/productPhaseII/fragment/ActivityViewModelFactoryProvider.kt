/*
 * Supplies the host activity's default ViewModel factory when invoked, so view models are created
 * at activity scope.
 */
package com.jalroza.shopdoora.ui.productPhaseII.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProvider(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
