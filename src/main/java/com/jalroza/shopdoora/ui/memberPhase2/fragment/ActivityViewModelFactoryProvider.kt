/*
 * Hands the fragment's host activity its default ViewModel factory each time it is invoked, looked
 * up at call time rather than at construction.
 */
package com.jalroza.shopdoora.ui.memberPhase2.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProvider : Function0<ViewModelProvider.Factory> {
    constructor(fragment: Fragment) : super() {
        this.fragment = fragment
    }

    private var fragment: Fragment

    /**
     * requireActivity throws if the fragment is not attached to an activity, so invoke only while
     * it is attached.
     */
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
