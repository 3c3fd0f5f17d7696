/*
 * Returns the host activity's ViewModelStore, so ViewModels obtained through it are shared at
 * activity scope.
 */
package com.jalroza.shopdoora.ui.dWM

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class DanceCourseEditActivityStoreProvider(

    private val fragment: Fragment

): (() -> ViewModelStore) {

    override fun invoke(): ViewModelStore {
        return this.fragment.requireActivity().viewModelStore
    }

}
