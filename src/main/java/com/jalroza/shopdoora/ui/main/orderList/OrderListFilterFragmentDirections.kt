/*
 * Gives a typed factory for the single argument-free navigation action from the filter screen to
 * the order list.
 */
package com.jalroza.shopdoora.ui.main.orderList

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.jalroza.shopdoora.R

class OrderListFilterFragmentDirections private constructor() {
  companion object {
    fun actionOrderListFilterFragmentToFragmentOrderList(): NavDirections =
        ActionOnlyNavDirections(R.id.action_orderListFilterFragment_to_fragmentOrderList)
  }
}
