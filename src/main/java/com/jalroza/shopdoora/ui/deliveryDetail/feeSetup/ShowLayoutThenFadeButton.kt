package com.jalroza.shopdoora.ui.deliveryDetail.feeSetup

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout

import kotlinx.coroutines.delay

/**
 * Must run in a coroutine: the layout shows at 200 ms, the button at 500 ms.
 */
internal val ConstraintLayout.showLayoutThenFadeButton: suspend (deliveryFeeVpFrag: DeliveryDetailVpFrag) -> Unit
    get() {
        return { deliveryFeeVpFrag ->

            // Show layout after a short delay
            delay(200)
            this.visibility = View.VISIBLE

            // Restore the button container's opacity after another short delay
            delay(300)
            deliveryFeeVpFrag.binding.btnContainer.alpha = 1f

        }
    }
