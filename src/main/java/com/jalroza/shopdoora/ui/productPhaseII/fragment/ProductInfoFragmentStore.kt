/*
 * Hands out the host activity's ViewModelStore, which puts the resolved ViewModels at activity
 * scope, and it throws if detached.
 */
package com.jalroza.shopdoora.ui.productPhaseII.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.functions.Function0

class ProductInfoFragmentStore(private val fragment: Fragment) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
