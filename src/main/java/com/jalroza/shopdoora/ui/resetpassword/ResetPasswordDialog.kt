/*
 * Shows a non-cancelable confirmation dialog for resetting the password of a given phone number
 * and passes the typed password to a caller-supplied listener. The dialog is kept in a field so
 * hideDialog can close it later. Pressing Okay shows progress and disables the button but does not
 * dismiss the dialog, so it stays open until hideDialog runs.
 */
package com.jalroza.shopdoora.ui.resetpassword

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView

import androidx.fragment.app.FragmentActivity

import com.jalroza.shopdoora.R

class ResetPasswordDialog(var activity: FragmentActivity) {
    var dialog: Dialog? = null
    /**
     * Does nothing if openDialogReset has not been called yet.
     */
    fun hideDialog() {
        if (dialog != null) {
            dialog!!.dismiss()
        }
    }

    fun openDialogReset(
        listener: OnResetClickListener,
        phoneNumber: String,
        configId: Int
    ) {

        // Each call builds a new Dialog and overwrites the field, so hideDialog only reaches the
        // latest one.
        dialog = Dialog(activity)
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Back press and outside taps cannot close it; only Cancel or hideDialog dismiss it.
        dialog?.setCancelable(false)
        dialog?.setContentView(R.layout.reset_password_buyer_dialog)
        dialog?.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val tvResetPopupMessage =
            dialog?.findViewById<TextView>(R.id.tv_reset_msg)
        val etResetPassword =
            dialog?.findViewById<EditText>(R.id.et_password_reset)
        val btnOkay = dialog?.findViewById<Button>(R.id.btnOkay)
        val btnCancel = dialog?.findViewById<Button>(R.id.btnCancel)
        val progressBar = dialog?.findViewById<ProgressBar>(R.id.progressBar)


        tvResetPopupMessage?.text = "Are you sure you want to reset password for \"$phoneNumber\" ? "
        btnCancel?.setOnClickListener {
            dialog?.dismiss()
        }
        btnOkay?.setOnClickListener {
            // Show progress and block repeated taps while the reset is handled by the listener
            progressBar?.visibility = View.VISIBLE
            btnOkay?.isEnabled = false
            // The entered text goes to the listener unchecked, so it may be empty.
            listener.onResetClick(etResetPassword?.text.toString())
        }
        dialog?.show()
    }

    interface OnResetClickListener {
        fun onResetClick(pass: String)
    }
}
