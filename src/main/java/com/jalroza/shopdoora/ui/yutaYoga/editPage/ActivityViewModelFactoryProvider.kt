package com.jalroza.shopdoora.ui.yutaYoga.editPage

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProvider(private val fragment: Fragment): Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // Uses the activity's default factory to go with the activity-level store.
        return fragment.requireActivity().defaultViewModelProviderFactory
    }

}
