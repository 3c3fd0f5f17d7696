/*
 * Builds and shows a cancelable, title-less dialog with a message and a Glide-loaded icon, and can
 * dismiss it at once or after a countdown. Each showDialog call makes a new Dialog and stores it
 * in dialog. The showDialog property, autoClose and hideDialog all act on that stored dialog, so
 * they only have an effect after showDialog has run.
 */
package com.jalroza.shopdoora.util

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.CountDownTimer
import android.util.Log
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.jalroza.shopdoora.R

class SuccessDialog(var activity: FragmentActivity) {
    /**
     * Replaced on every showDialog call, so only the most recent dialog can be checked or
     * dismissed.
     */
    var dialog: Dialog? = null

    /** True while the last dialog is on screen. */
    val showDialog: Boolean get() = dialog?.isShowing == true

    fun showDialog(msg: String, type: Int) {
        dialog = Dialog(activity)
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog!!.setCancelable(true)

        dialog!!.setContentView(R.layout.dialog_success)
        // The transparent background leaves only the layout's own drawing visible. The window is
        // screen-wide and as tall as its content.
        dialog!!.getWindow()!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog!!.getWindow()!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        var tvMessage = dialog!!.findViewById(R.id.tvMessage) as TextView?
        var ivSuccessLogo = dialog!!.findViewById(R.id.ivSuccessLogo) as ImageView?
        var imageViewTarget = DrawableImageViewTarget(ivSuccessLogo)

        tvMessage?.text = msg
        // Types 2 and 3 get the failure icon. Any other value gets the success mark, which is also
        // the placeholder shown while loading.
        if (type == 2 || type == 3) {
            Glide.with(activity)
                .load(R.drawable.ic_payment_fail)
                .placeholder(R.drawable.success_mark)
                .centerCrop()
                .into(imageViewTarget)
        } else {
            Glide.with(activity)
                .load(R.drawable.success_mark)
                .placeholder(R.drawable.success_mark)
                .centerCrop()
                .into(imageViewTarget)
        }

        // Copying the current attributes first means only the x and y offsets change when they are
        // written back.
        val layoutParams = WindowManager.LayoutParams()
        layoutParams.copyFrom(dialog?.window?.attributes)

        layoutParams.x = 20   //x position
        layoutParams.y = 20   //y position

        dialog?.window?.attributes = layoutParams
        dialog!!.show()
        dialog!!.show()
    }

    fun autoClose() {
        // Runs 7000 ms with ticks every 1000 ms, so hideDialog fires about seven seconds later. No
        // reference to the timer is kept, and it dismisses whichever dialog is current at that
        // moment.
        object : CountDownTimer(7000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                Log.e("SHOWDIALOG", millisUntilFinished.toString())
            }

            override fun onFinish() {
                Log.e("SHOWDIALOG", "onFinish")
                hideDialog()
            }
        }.start()

    }
    fun hideDialog() {
        Log.e("SHOWDIALOG", "hideDialog")
        // The safe call makes this do nothing when no dialog has been created.
        dialog?.dismiss()
    }
}
