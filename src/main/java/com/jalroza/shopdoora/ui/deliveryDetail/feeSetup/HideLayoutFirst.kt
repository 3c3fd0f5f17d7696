/*
 * Hides this ConstraintLayout with GONE, so it no longer takes layout space.
 */
package com.jalroza.shopdoora.ui.deliveryDetail.feeSetup

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout

// Hide first layout
internal fun ConstraintLayout.hideLayoutFirst() {
    this.visibility = View.GONE
}
