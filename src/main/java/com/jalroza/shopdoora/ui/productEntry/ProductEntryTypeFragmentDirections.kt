/*
 * Supplies the argument-free NavDirections for moving from type selection to product entry; the
 * private constructor leaves only the companion factory.
 */
package com.jalroza.shopdoora.ui.productEntry

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.jalroza.shopdoora.R

class ProductEntryTypeFragmentDirections private constructor() {
  companion object {
    fun actionProductEntryTypeFragmentToProductEntryFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_productEntryTypeFragment_to_productEntryFragment)
  }
}
