/*
 * Shows a non-cancelable dialog from dialog_not_allowed_layout over the given activity, with an
 * okay button and an optional cancel button that only dismiss it. The dialog is kept in a field
 * that isShowing and hideDialog read.
 */
package com.jalroza.shopdoora.util

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.Window
import android.widget.Button
import androidx.fragment.app.FragmentActivity
import com.jalroza.shopdoora.R

class PermissionDialog(var activity: FragmentActivity){

    var dialog: Dialog?=null


    /**
     * Each call builds a new Dialog and overwrites the field, so later isShowing and hideDialog
     * calls reach only the most recent one.
     */
    fun showDialog(isHideCancel: Boolean = false){
        dialog= Dialog(activity)
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.setCancelable(false)
        dialog?.setContentView(R.layout.dialog_not_allowed_layout)
        dialog?.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val btnCancel: Button? =dialog?.findViewById(R.id.btnPerCancel)
        val btnOkay : Button? =dialog?.findViewById(R.id.btnPerOkay)

        // With isHideCancel true the cancel button is GONE, so only the okay button remains.
        btnCancel?.visibility = if (isHideCancel) View.GONE else View.VISIBLE

        btnCancel?.setOnClickListener {
            dialog?.dismiss()
        }

        btnOkay?.setOnClickListener {
            dialog?.dismiss()
        }

        dialog?.show()
    }

    /**
     * Returns null rather than false before showDialog has run.
     */
    fun isShowing(): Boolean?{
        return dialog?.isShowing
    }

    fun hideDialog(){
        dialog?.dismiss()
    }
}
