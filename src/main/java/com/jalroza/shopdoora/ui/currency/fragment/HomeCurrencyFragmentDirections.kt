/*
 * Builds NavDirections for the two navigation actions out of the home currency screen, each
 * wrapping an action id with no arguments. The private constructor leaves only the companion
 * functions usable.
 */
package com.jalroza.shopdoora.ui.currency.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.jalroza.shopdoora.R

class HomeCurrencyFragmentDirections private constructor() {
  companion object {
    fun actionHomeCurrencyFragmentToAddNewCurrencyFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_homeCurrencyFragment_to_addNewCurrencyFragment)

    fun actionHomeCurrencyFragmentToCurrencyHistoryFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_homeCurrencyFragment_to_currencyHistoryFragment)
  }
}
