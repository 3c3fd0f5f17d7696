/*
 * Lets a fragment-backed lambda supply its activity's default ViewModel factory.
 */
package com.jalroza.shopdoora.ui.voucher.a4

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

// Supplies the hosting activity's default ViewModel factory.
class RequireActivityViewModelFactoryLambda(private val fragment: Fragment) :
    () -> ViewModelProvider.Factory {
    /**
     * requireActivity throws if the fragment is not attached, so invoke only while attached.
     */
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
