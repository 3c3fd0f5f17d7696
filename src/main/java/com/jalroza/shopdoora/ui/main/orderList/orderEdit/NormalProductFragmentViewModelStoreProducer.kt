package com.jalroza.shopdoora.ui.main.orderList.orderEdit

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/**
 * Class implementing [Function0] to provide the [ViewModelStore] of the activity hosting the
 * given [Fragment].
 */
internal class NormalProductFragmentViewModelStoreProducer(
  private val fragment: Fragment
) : () -> ViewModelStore {
  /**
   * requireActivity throws IllegalStateException if the fragment is not attached, so call this
   * only after attach.
   */
  override fun invoke(): ViewModelStore {
    return fragment.requireActivity().viewModelStore
  }
}
