/*
 * Provides three argument-free navigation actions from the order detail screen: to the order
 * activities, to editing an order for a normal product, and to the order product list. Each call
 * returns a new ActionOnlyNavDirections that holds only its action id.
 */
package com.jalroza.shopdoora.ui.phasellorderdetail.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.jalroza.shopdoora.R

public class OrderDetailFragmentDirections private constructor() {
  public companion object {
    public fun actionOrderDetailFragmentToOrderActivitiesFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_orderDetailFragment_to_orderActivitiesFragment)

    public fun actionOrderDetailFragmentToEditOrderForNormalProductFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_orderDetailFragment_to_editOrderForNormalProductFragment)

    public fun actionOrderDetailFragmentToOrderProductListFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_orderDetailFragment_to_orderProductListFragment)
  }
}
