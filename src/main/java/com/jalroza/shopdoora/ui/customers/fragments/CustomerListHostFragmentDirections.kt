/*
 * Builds the navigation request that carries a CustomerDateTime from the customer list host screen
 * to the search screen. The companion factory wraps the value in a private NavDirections holder.
 * Navigation later reads that holder's action id and calls getArguments to get a Bundle keyed
 * "customerDateTime".
 */
package com.jalroza.shopdoora.ui.customers.fragments

import android.os.Bundle
import android.os.Parcelable
import androidx.`annotation`.CheckResult
import androidx.navigation.NavDirections
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.model.CustomerDateTime
import java.io.Serializable

class CustomerListHostFragmentDirections private constructor() {
  private data class ActionCustomerListFragmentToCustomerSearchFragment2(
    val customerDateTime: CustomerDateTime
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_customerListFragment_to_customerSearchFragment2

    @SuppressWarnings("CheckResult")
    override fun getArguments(): Bundle {
        val result = Bundle()
        // The interface checks decide how the value is stored. The key must match the one
        // CustomerSearchFragmentArgs.fromBundle reads, or the search screen fails with a
        // missing-argument error.
        if (Parcelable::class.java.isAssignableFrom(CustomerDateTime::class.java)) {
          result.putParcelable("customerDateTime", this.customerDateTime as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CustomerDateTime::class.java)) {
          result.putSerializable("customerDateTime", this.customerDateTime as Serializable)
        } else {
          throw UnsupportedOperationException(CustomerDateTime::class.java.getName() +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    @CheckResult
    public fun actionCustomerListFragmentToCustomerSearchFragment2(customerDateTime: CustomerDateTime):
        NavDirections = ActionCustomerListFragmentToCustomerSearchFragment2(customerDateTime)
  }
}
