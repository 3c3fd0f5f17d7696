/*
 * Lazily returns the host activity's ViewModelStore, so ViewModels stored there live as long as
 * the activity.
 */
package com.jalroza.shopdoora.ui.deliveryDetail.feeSetup

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(private val fragment: Fragment) : Function0<ViewModelStore> {
    /**
     * Throws if it is called before the fragment is attached.
     */
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
