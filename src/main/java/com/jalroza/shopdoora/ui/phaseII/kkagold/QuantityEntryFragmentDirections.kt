/*
 * Builds argument-free navigation actions for the quantity entry screen, one going to product
 * entry and one popping the screen.
 */
package com.jalroza.shopdoora.ui.phaseII.kkagold

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.jalroza.shopdoora.R

/**
 * The private constructor leaves the companion functions as the only way in.
 */
class QuantityEntryFragmentDirections private constructor() {
  companion object {
    fun actionQuantityEntryFragmentToProductEntryFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_quantityEntryFragment_to_productEntryFragment)

    fun actionQuantityEntryFragmentPop(): NavDirections =
        ActionOnlyNavDirections(R.id.action_quantityEntryFragment_pop)
  }
}
