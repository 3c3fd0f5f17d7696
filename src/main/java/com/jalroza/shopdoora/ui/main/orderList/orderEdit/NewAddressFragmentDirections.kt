/*
 * Builds argument-free NavDirections for the two actions leaving the new-address screen, toward
 * city and township choosers; the class cannot be instantiated, so callers use the companion
 * functions.
 */
package com.jalroza.shopdoora.ui.main.orderList.orderEdit

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.jalroza.shopdoora.R

class NewAddressFragmentDirections private constructor() {
  companion object {
    public fun actionNewAddressFragmentToChooseCityFragment2(): NavDirections =
        ActionOnlyNavDirections(R.id.action_newAddressFragment_to_chooseCityFragment2)

    public fun actionNewAddressFragmentToChooseTownshipFragment2(): NavDirections =
        ActionOnlyNavDirections(R.id.action_newAddressFragment_to_chooseTownshipFragment2)
  }
}
