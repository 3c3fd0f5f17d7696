/*
 * Returns the host activity's default ViewModel factory on each call; requireActivity throws if
 * the fragment is detached then.
 */
package com.jalroza.shopdoora.ui.dWM

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class DanceCourseEntryActivityFactoryProvider(

    private val fragment: Fragment

): (() -> ViewModelProvider.Factory) {

    override fun invoke(): ViewModelProvider.Factory {
        return this.fragment.requireActivity().defaultViewModelProviderFactory
    }

}
