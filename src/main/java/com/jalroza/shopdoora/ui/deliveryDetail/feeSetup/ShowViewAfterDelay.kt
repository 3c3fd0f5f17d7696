/*
 * Makes a layout visible after 200 ms by suspending, without blocking the calling thread.
 */
package com.jalroza.shopdoora.ui.deliveryDetail.feeSetup

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import kotlinx.coroutines.delay

suspend fun showViewAfterDelay(layout: ConstraintLayout) {
    delay(200)
    layout.visibility = View.VISIBLE
}
