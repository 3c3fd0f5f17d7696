/*
 * Wraps one lazily built, non-cancelable dialog with a transparent window, which can be shown and
 * hidden repeatedly without stacking.
 */
package com.jalroza.shopdoora.util

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import com.jalroza.shopdoora.databinding.DialogLoadingBinding

/**
 * A modal progress dialog shown while a request runs.
 */
class LoadingDialog(private val activity: Activity) {

    /**
     * Built on first use, so creating a LoadingDialog inflates nothing.
     */
    private val dialog: Dialog by lazy {
        Dialog(activity).apply {
            setContentView(DialogLoadingBinding.inflate(activity.layoutInflater).root)
            setCancelable(false)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    val isShowing: Boolean get() = dialog.isShowing

    fun showDialog() {
        // Skipped while the activity is finishing, and when the dialog is already up.
        if (!activity.isFinishing && !dialog.isShowing) dialog.show()
    }

    fun hideDialog() {
        if (dialog.isShowing) dialog.dismiss()
    }
}
