/*
 * Offers one argument-free NavDirections, for the action from the normal-product screen to the
 * create-order screen.
 */
package com.jalroza.shopdoora.ui.main.orderList.orderEdit

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.jalroza.shopdoora.R

class NormalProductFragmentDirections private constructor() {
  companion object {
    public fun actionNormalProductFragmentToCreateOrderFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_normalProductFragment_to_createOrderFragment)
  }
}
