/*
 * Gives the default ViewModel factory of the fragment's host activity, looked up anew on each
 * call.
 */
package com.jalroza.shopdoora.ui.phaseII.kkagold

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProvider2(private val fragment: Fragment) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Throws when the fragment is detached.
        return fragment.requireActivity().defaultViewModelProviderFactory
    }

}
