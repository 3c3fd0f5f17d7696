/*
 * Shows a confirmation dialog that cannot be cancelled, built from a layout, with a message and a
 * note. Its OK button calls the given listener. The class keeps the most recent Dialog so callers
 * can query or dismiss it.
 */
package com.jalroza.shopdoora.util

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.jalroza.shopdoora.R

public class DeleteDialog(var activity: FragmentActivity) {
    var dialog: Dialog? = null

    /**
     * Each call dismisses the Dialog shown before and builds a new one, so isShowing and hideDialog
     * only see the latest one.
     */
    fun showDialog(info : String, note : String, deleteButtonListener: DeleteButtonListener) {
        dialog?.dismiss()
        dialog = Dialog(activity)
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Back presses and outside touches do nothing, so only the two buttons close the dialog.
        dialog?.setCancelable(false)
        dialog?.setContentView(R.layout.delete_dialog_box_layout)
        // A transparent window background lets the layout's own shape show without the default
        // frame.
        dialog?.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val deleteMsgTv : TextView? = dialog?.findViewById(R.id.tv_delete_msg)
        val deleteNoteTv : TextView? = dialog?.findViewById(R.id.tv_delete_noted)
        val cancelBtn : Button? = dialog?.findViewById(R.id.btnDelCancel)
        val okBtn : Button? = dialog?.findViewById(R.id.btnDelOkay)

        deleteMsgTv?.text = info
        deleteNoteTv?.text = note

        cancelBtn?.setOnClickListener {
            dialog?.dismiss()
        }
        okBtn?.setOnClickListener {
            // The listener runs before the dismiss, so the dialog is still showing while it runs.
            deleteButtonListener.onPositiveClick()
            dialog?.dismiss()
        }
        dialog?.show()
    }

    /**
     * Returns null if showDialog has never been called.
     */
    fun isShowing(): Boolean? {
        return dialog?.isShowing
    }

    fun hideDialog() {
        dialog?.dismiss()
    }

    interface DeleteButtonListener {
        fun onPositiveClick()
    }
}
