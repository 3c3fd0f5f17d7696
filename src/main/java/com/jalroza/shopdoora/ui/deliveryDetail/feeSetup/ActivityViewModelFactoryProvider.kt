/*
 * Lazily returns the host activity's default ViewModel factory, for ViewModels scoped to the
 * activity.
 */
package com.jalroza.shopdoora.ui.deliveryDetail.feeSetup

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProvider(private val fragment: Fragment) : Function0<ViewModelProvider.Factory> {
    /**
     * requireActivity throws if the fragment is not attached yet.
     */
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
