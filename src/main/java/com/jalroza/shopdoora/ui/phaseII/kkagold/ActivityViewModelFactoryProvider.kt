/*
 * A function object that returns the host activity's default ViewModel factory each time it is
 * called.
 */
package com.jalroza.shopdoora.ui.phaseII.kkagold

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProvider(private val fragment: Fragment) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Throws if the fragment is not attached.
        return fragment.requireActivity().defaultViewModelProviderFactory
    }

}
