/*
 * Provides navigation actions from the buyer order list screen. Each function wraps one action ID
 * in a NavDirections with no arguments, ready to hand to a NavController.
 */
package com.jalroza.shopdoora.ui.main.orderList

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.jalroza.shopdoora.R

class OrderListBuyerFragmentDirections private constructor() {
  companion object {
    fun actionFragmentOrderListToFragmentOrderListProduct(): NavDirections =
        ActionOnlyNavDirections(R.id.action_fragmentOrderList_to_fragmentOrderListProduct)

    fun actionFragmentOrderListToOrderListFilterFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_fragmentOrderList_to_orderListFilterFragment)
  }
}
