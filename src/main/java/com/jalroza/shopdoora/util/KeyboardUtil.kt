package com.jalroza.shopdoora.util

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

object KeyboardUtil {

    /**
     * Hides the soft keyboard from the focused view, or from the window when nothing has focus.
     */
    fun hideSoftKeyboard(activity: Activity) {
        hideSoftKeyboardWithSpecificView(activity.currentFocus ?: activity.window.decorView, activity)
    }

    fun hideSoftKeyboardWithSpecificView(view: View, context: Context) {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
