/*
 * Returns the host activity's ViewModelStore for sharing activity-scoped view models.
 */
package com.jalroza.shopdoora.ui.main.profile

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

private fun Fragment.requireActivityViewModelStore(): ViewModelStore {
    return requireActivity().viewModelStore
}
