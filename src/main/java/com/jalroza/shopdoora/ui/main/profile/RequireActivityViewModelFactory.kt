/*
 * Gives a fragment the host activity's default view model factory, throwing if it is not attached.
 */
package com.jalroza.shopdoora.ui.main.profile

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

private fun Fragment.requireActivityViewModelFactory(): ViewModelProvider.Factory {
    return requireActivity().defaultViewModelProviderFactory
}
