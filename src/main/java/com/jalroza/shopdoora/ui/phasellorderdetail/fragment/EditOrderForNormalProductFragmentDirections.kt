/*
 * Provides the navigation action from the edit-order screen to the order detail screen. The action
 * carries no arguments, only its resource id.
 */
package com.jalroza.shopdoora.ui.phasellorderdetail.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.jalroza.shopdoora.R

public class EditOrderForNormalProductFragmentDirections private constructor() {
  public companion object {
    public fun actionEditOrderForNormalProductFragmentToOrderDetailFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_editOrderForNormalProductFragment_to_orderDetailFragment)
  }
}
