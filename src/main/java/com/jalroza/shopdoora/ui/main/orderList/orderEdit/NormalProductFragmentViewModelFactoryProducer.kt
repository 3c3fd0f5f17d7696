package com.jalroza.shopdoora.ui.main.orderList.orderEdit

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/**
 * Class implementing [Function0] to provide the default [ViewModelProvider.Factory] of the
 * activity hosting the given [Fragment].
 */
internal class NormalProductFragmentViewModelFactoryProducer(
  private val fragment: Fragment
) : () -> ViewModelProvider.Factory {
  /**
   * Same attach precondition. Pairs with the activity's store so the ViewModel is shared with the
   * activity.
   */
  override fun invoke(): ViewModelProvider.Factory {
    return fragment.requireActivity().defaultViewModelProviderFactory
  }
}
