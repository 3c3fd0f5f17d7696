/*
 * Builds navigation directions for the two actions that leave the delivery home screen, and each
 * one wraps an action ID that takes no arguments.
 */
package com.jalroza.shopdoora.ui.delivery.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.jalroza.shopdoora.R

/**
 * The private constructor leaves the companion factories as the only entry points.
 */
class DeliveryHomeFragmentDirections private constructor() {
  companion object {
    fun actionDeliveryHomeFragmentToProductTypeListFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_deliveryHomeFragment_to_productTypeListFragment)

    fun actionDeliveryHomeFragmentToDeliveryTypeListFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_deliveryHomeFragment_to_deliveryTypeListFragment)
  }
}
