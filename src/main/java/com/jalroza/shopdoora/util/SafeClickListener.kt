package com.jalroza.shopdoora.util

import android.os.SystemClock
import android.view.View

class SafeClickListener(
    private var defaultInterval: Int = 5000,
    private val onSafeCLick: (View) -> Unit,
) : View.OnClickListener {
    /**
     * Zero lets the first click through once elapsedRealtime exceeds defaultInterval.
     */
    private var lastTimeClicked: Long = 0
    override fun onClick(v: View) {
        // Ignore clicks that come within defaultInterval ms of the last accepted one
        if (SystemClock.elapsedRealtime() - lastTimeClicked < defaultInterval) {
            return
        }
        // Only accepted clicks restart the window, so ignored taps don't extend it.
        lastTimeClicked = SystemClock.elapsedRealtime()
        onSafeCLick(v)
    }
}
