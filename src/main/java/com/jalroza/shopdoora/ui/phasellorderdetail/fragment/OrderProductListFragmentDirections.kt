/*
 * Navigation directions for the product list screen: a single factory returns argument-free
 * NavDirections for the action leading to the edit order fragment.
 */
package com.jalroza.shopdoora.ui.phasellorderdetail.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.jalroza.shopdoora.R

public class OrderProductListFragmentDirections private constructor() {
  public companion object {
    public fun actionOrderProductListFragmentToEditOrderForNormalProductFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_orderProductListFragment_to_editOrderForNormalProductFragment)
  }
}
