/*
 * Shows a non-cancelable dialog with a transparent window background, and Glide fills its image
 * view with push_noti_icon. The dialog is kept in a field for isShowing and hideDialog. Before
 * showDialog runs, isShowing returns null and hideDialog does nothing.
 */
package com.jalroza.shopdoora.util

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.jalroza.shopdoora.R

class SendingNotiDialog(var activity: FragmentActivity) {

    var dialog: Dialog?=null

    fun showDialog(){
        dialog= Dialog(activity)
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.setCancelable(false)
        dialog?.setContentView(R.layout.dialog_send_notification)
        // The transparent window background leaves only the layout's own background visible.
        dialog?.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val imageView = dialog?.findViewById<ImageView>(R.id.iv_send_noti_logo)
        val imageViewTarget = DrawableImageViewTarget(imageView)

        // The same drawable serves as the placeholder, so the icon shows at once and then
        // cross-fades into the loaded, center-cropped copy.
        Glide.with(activity)
            .load(R.drawable.push_noti_icon)
            .placeholder(R.drawable.push_noti_icon)
            .centerCrop()
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(imageViewTarget)

        dialog?.show()
    }

    fun isShowing(): Boolean?{
        return dialog?.isShowing
    }

    fun hideDialog(){
        dialog?.dismiss()
    }
}
