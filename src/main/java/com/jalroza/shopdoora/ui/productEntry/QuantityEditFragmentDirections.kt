/*
 * Supplies two argument-free navigation actions out of the quantity edit screen as NavDirections
 * that can be passed to NavController.navigate.
 */
package com.jalroza.shopdoora.ui.productEntry

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.jalroza.shopdoora.R

class QuantityEditFragmentDirections private constructor() {
  companion object {
    fun actionQuantityEditFragmentPop(): NavDirections =
        ActionOnlyNavDirections(R.id.action_quantityEditFragment_pop)

    fun actionQuantityEditFragmentToProductEntryFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_quantityEditFragment_to_productEntryFragment)
  }
}
