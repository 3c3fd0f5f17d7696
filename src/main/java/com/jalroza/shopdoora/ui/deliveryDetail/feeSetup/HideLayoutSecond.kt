/*
 * Makes this ConstraintLayout GONE, so it is hidden and its space freed.
 */
package com.jalroza.shopdoora.ui.deliveryDetail.feeSetup

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout

// Hide second layout
internal fun ConstraintLayout.hideLayoutSecond() {
    this.visibility = View.GONE
}
