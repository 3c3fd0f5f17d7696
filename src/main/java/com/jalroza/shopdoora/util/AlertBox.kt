/*
 * Shows a two-button confirmation, OK and Cancel, where OK closes the dialog and then calls the
 * listener.
 */
package com.jalroza.shopdoora.util

import android.content.Context
import androidx.appcompat.app.AlertDialog

/**
 * A yes/no confirmation; Yes calls the listener.
 */
class AlertBox(private val context: Context) {

    interface AlertButtonListener {
        fun onPositiveClick()
    }

    fun showConfirmAlert(message: String, listener: AlertButtonListener) {
        AlertDialog.Builder(context)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok) { dialog, _ ->
                dialog.dismiss()
                // Runs after the dismissal; Cancel only closes the dialog.
                listener.onPositiveClick()
            }
            .setNegativeButton(android.R.string.cancel) { dialog, _ -> dialog.dismiss() }
            .show()
    }
}
