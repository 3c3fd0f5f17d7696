/*
 * Returns the host activity's ViewModelStore on each invocation, so ViewModels resolved through it
 * are shared at activity scope.
 */
package com.jalroza.shopdoora.ui.memberPhase2.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider : Function0<ViewModelStore> {
    constructor(fragment: Fragment) : super() {
        this.fragment = fragment
    }

    private var fragment: Fragment

    /**
     * Looked up on every call; requireActivity throws when the fragment is detached.
     */
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
