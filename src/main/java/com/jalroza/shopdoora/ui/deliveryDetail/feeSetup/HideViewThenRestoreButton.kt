/*
 * Hides a layout after a short pause, then makes the fragment's button container fully opaque
 * again.
 */
package com.jalroza.shopdoora.ui.deliveryDetail.feeSetup

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import kotlinx.coroutines.delay

suspend fun hideViewThenRestoreButton(layout: ConstraintLayout,frag:DeliveryDetailVpFrag) {
    // If the coroutine is cancelled during either delay, the remaining steps are skipped.
    delay(200)
    layout.visibility = View.GONE
    // The buttons return to full opacity 500 ms after the call.
    delay(300)
    frag.binding.btnContainer.alpha = 1f // Make the button container fully opaque
}
