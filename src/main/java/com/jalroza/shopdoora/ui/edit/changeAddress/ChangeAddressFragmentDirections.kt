/*
 * Builds navigation directions for the two actions that lead from the change-address screen to the
 * city and township choosers, and neither action carries arguments.
 */
package com.jalroza.shopdoora.ui.edit.changeAddress

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.jalroza.shopdoora.R

class ChangeAddressFragmentDirections private constructor() {
  companion object {
    fun actionFragmentChangeAddressToChooseCityFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_fragmentChangeAddress_to_chooseCityFragment)

    fun actionFragmentChangeAddressToChooseTownshipFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_fragmentChangeAddress_to_chooseTownshipFragment)
  }
}
