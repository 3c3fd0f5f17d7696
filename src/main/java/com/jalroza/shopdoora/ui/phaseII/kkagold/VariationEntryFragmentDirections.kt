/*
 * Builds argument-free NavDirections for the two navigation actions out of the variation entry
 * screen: one to quantity entry and one to product entry.
 */
package com.jalroza.shopdoora.ui.phaseII.kkagold

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.jalroza.shopdoora.R

class VariationEntryFragmentDirections private constructor() {
  companion object {
    fun actionVariationEntryFragmentToQuantityEntryFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_variationEntryFragment_to_quantityEntryFragment)

    fun actionVariationEntryFragmentToProductEntryFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_variationEntryFragment_to_productEntryFragment)
  }
}
