/*
 * Provides the navigation request from the search screen back to the customer list, holding only
 * the action id with an empty argument set.
 */
package com.jalroza.shopdoora.ui.customers.fragments

import androidx.`annotation`.CheckResult
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.jalroza.shopdoora.R

class CustomerSearchFragmentDirections private constructor() {
  companion object {
    @CheckResult
    public fun actionCustomerSearchFragmentToCustomerListFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_customerSearchFragment_to_customerListFragment)
  }
}
