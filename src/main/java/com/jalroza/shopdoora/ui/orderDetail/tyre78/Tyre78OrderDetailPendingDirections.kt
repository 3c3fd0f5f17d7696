/*
 * Builds the navigation action from the tyre pre-order detail screen to the order detail screen;
 * the outer constructor is private, so callers get it only through the companion factory.
 */
package com.jalroza.shopdoora.ui.orderDetail.tyre78

import android.os.Bundle
import androidx.navigation.NavDirections
import com.jalroza.shopdoora.R

class Tyre78OrderDetailPendingDirections private constructor() {
  private data class ActionTyrePreOrderDetailFragmentToFragmentOrderDetail(
    val currentTyreOrderId: Int = 0
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_tyrePreOrderDetailFragment_to_fragmentOrderDetail

    override fun getArguments(): Bundle {
        val result = Bundle()
        // The key must match the argument name the destination reads; the id defaults to 0 when
        // omitted.
        result.putInt("currentTyreOrderId", this.currentTyreOrderId)
        return result
      }
  }

  companion object {
    fun actionTyrePreOrderDetailFragmentToFragmentOrderDetail(currentTyreOrderId: Int = 0):
        NavDirections = ActionTyrePreOrderDetailFragmentToFragmentOrderDetail(currentTyreOrderId)
  }
}
