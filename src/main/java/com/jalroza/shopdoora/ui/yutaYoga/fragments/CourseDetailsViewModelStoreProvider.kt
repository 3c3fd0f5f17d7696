/*
 * Returns the host activity's ViewModelStore, letting that activity's fragments share the same
 * view models.
 */
package com.jalroza.shopdoora.ui.yutaYoga.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class CourseDetailsViewModelStoreProvider(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke() = fragment.requireActivity().viewModelStore
}
