/*
 * Supplies the argument-less navigation action from the delivery type list to the edit fragment,
 * and the private constructor leaves the companion factory as the only entry point.
 */
package com.jalroza.shopdoora.ui.delivery.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.jalroza.shopdoora.R

class DeliveryTypeListFragmentDirections private constructor() {
    companion object {
        fun actionDeliveryTypeListFragmentToDeliveryTypeEditFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_deliveryTypeListFragment_to_deliveryTypeEditFragment)
    }
}
