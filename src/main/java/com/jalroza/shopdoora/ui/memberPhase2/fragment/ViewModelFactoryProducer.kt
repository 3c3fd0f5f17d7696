/*
 * Supplies the host activity's default ViewModel factory at each call; calling it while the
 * fragment is detached throws via requireActivity.
 */
package com.jalroza.shopdoora.ui.memberPhase2.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProducer(private val fragment: Fragment) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
