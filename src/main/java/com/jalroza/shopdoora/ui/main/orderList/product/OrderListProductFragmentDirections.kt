/*
 * Supplies the NavDirections for the action
 * R.id.action_fragmentOrderListProduct_to_fragmentOrderList, which takes no arguments; the private
 * constructor leaves the companion factory as the only entry point.
 */
package com.jalroza.shopdoora.ui.main.orderList.product

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.jalroza.shopdoora.R

class OrderListProductFragmentDirections private constructor() {
    companion object {
        fun actionFragmentOrderListProductToFragmentOrderList(): NavDirections = ActionOnlyNavDirections(R.id.action_fragmentOrderListProduct_to_fragmentOrderList)
    }
}
