/*
 * Carries the single int navigation argument currentTyreOrderId to and from a Bundle in the form
 * NavArgs uses. A missing key reads back as 0, the same as the default.
 */
package com.jalroza.shopdoora.ui.orderDetail

import android.os.Bundle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class OrderDetailFragmentArgs(
    val currentTyreOrderId: Int = 0
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("currentTyreOrderId", currentTyreOrderId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OrderDetailFragmentArgs {
            // The class loader is set before reading, as generated NavArgs code does.
            bundle.classLoader = OrderDetailFragmentArgs::class.java.classLoader
            return OrderDetailFragmentArgs(
                currentTyreOrderId = if (bundle.containsKey("currentTyreOrderId")) bundle.getInt("currentTyreOrderId") else 0
            )
        }
    }
}
