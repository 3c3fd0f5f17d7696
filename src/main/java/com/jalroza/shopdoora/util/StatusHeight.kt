package com.jalroza.shopdoora.util

import android.content.Context

object StatusHeight {
    /**
     * The status bar's height in pixels, or 0 where the system names none.
     */
    fun getStatusBarHeight(context: Context): Int {
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }
}
