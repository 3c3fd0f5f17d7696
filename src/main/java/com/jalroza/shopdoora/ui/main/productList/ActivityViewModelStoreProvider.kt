/*
 * Resolves the host activity's ViewModelStore when invoked, so ViewModels can be scoped to the
 * activity.
 */
package com.jalroza.shopdoora.ui.main.productList

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(private val fragment: Fragment) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        val owner = fragment.requireActivity()
        return owner.viewModelStore
    }
}
