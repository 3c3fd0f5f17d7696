/*
 * Shows a confirmation dialog with OK and Cancel buttons, built from a layout, that reports the
 * tapped button to an AlertButtonListener. Each showDialog call builds a new Dialog and stores it
 * in the dialog field, so hideDialog closes only the most recently shown one. The isShowIcon flag
 * swaps between an icon image and the "sure" text.
 */
package com.jalroza.shopdoora.util

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.jalroza.shopdoora.R

class OkCancelDialog(var activity: FragmentActivity){
    var dialog : Dialog? = null
    fun showDialog(msg: String, alertButtonListener: AlertButtonListener,isShowIcon : Boolean =false) {
        dialog = Dialog(activity)
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // The dialog can't be cancelled, so back presses and outside taps do nothing and only the
        // two buttons or hideDialog close it.
        dialog?.setCancelable(false)
        dialog?.setContentView(R.layout.dialog_ok_cancel_layout)
        dialog?.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val dialogButton : Button? = dialog?.findViewById(R.id.btnPerOkay)
        val cancelButton : Button? = dialog?.findViewById(R.id.btnCancel)
        val message : TextView? = dialog?.findViewById(R.id.tv_msg)
        val sure : TextView? = dialog?.findViewById(R.id.tv_sure)
        val iconImg: ImageView? = dialog?.findViewById(R.id.icon_img)
        // Exactly one of icon_img and tv_sure is visible: the icon when isShowIcon is true, the
        // text otherwise.
        iconImg?.visibility  = if (isShowIcon) View.VISIBLE else View.GONE
        sure?.visibility  = if (isShowIcon) View.GONE else View.VISIBLE
        message?.text = msg
        dialogButton?.setOnClickListener {
            // dismiss() detaches the dialog's window once a button is tapped.
            dialog?.dismiss()
            // The listener runs after dismissal, so it may show another dialog without the old one
            // still on screen.
            alertButtonListener.onPositiveClick()
        }
        cancelButton?.setOnClickListener {
            dialog?.dismiss()
            alertButtonListener.onCancelClick()
        }
        dialog?.show()
    }

    fun hideDialog() {
        dialog?.dismiss()
    }
    interface AlertButtonListener {
        fun onPositiveClick()
        fun onCancelClick()
    }
}
