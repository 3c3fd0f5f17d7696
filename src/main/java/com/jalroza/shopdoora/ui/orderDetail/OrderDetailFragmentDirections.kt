/*
 * Builds navigation actions that lead from the order detail screen to two other screens. Each
 * method wraps a fixed action id from R and passes no arguments.
 */
package com.jalroza.shopdoora.ui.orderDetail

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.jalroza.shopdoora.R

/**
 * The private constructor means the class is used only through its companion methods.
 */
class OrderDetailFragmentDirections private constructor() {
    companion object {
        fun actionFragmentOrderDetailToUnecG10Fragment(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_fragmentOrderDetail_to_unecG10Fragment)
        }

        fun actionFragmentOrderDetailToUnecG10ResultRequestFragment(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_fragmentOrderDetail_to_unecG10ResultRequestFragment)
        }
    }
}
