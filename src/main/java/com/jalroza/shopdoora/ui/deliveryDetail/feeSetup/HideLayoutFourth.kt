/*
 * Sets this ConstraintLayout to GONE, removing it from view and from layout.
 */
package com.jalroza.shopdoora.ui.deliveryDetail.feeSetup

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout

// Hide fourth layout
internal fun ConstraintLayout.hideLayoutFourth() {
    this.visibility = View.GONE
}
