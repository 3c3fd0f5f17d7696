/*
 * A function object that returns the host activity's default ViewModel factory. invoke throws
 * through requireActivity if the fragment is not attached.
 */
package com.jalroza.shopdoora.ui.orderDetail

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProvider(
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory =
        fragment.requireActivity().defaultViewModelProviderFactory
}
