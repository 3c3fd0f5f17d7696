/*
 * Returns the host activity's default ViewModel factory; requireActivity throws if the fragment is
 * not attached.
 */
package com.jalroza.shopdoora.ui.yutaYoga.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class CourseDetailsViewModelFactoryProvider(private val fragment: Fragment) :
    () -> ViewModelProvider.Factory {
    override fun invoke() = fragment.requireActivity().defaultViewModelProviderFactory
}
