/*
 * Hands out the host activity's default ViewModel factory as a producer function, and
 * requireActivity throws if the fragment is detached.
 */
package com.jalroza.shopdoora.ui.productPhaseII.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.functions.Function0

class ProductInfoFragmentFactory(private val fragment: Fragment) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
