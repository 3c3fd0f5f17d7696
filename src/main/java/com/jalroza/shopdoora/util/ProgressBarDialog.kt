/*
 * Shows a non-cancelable, full-width progress dialog and lets callers push a percentage into it.
 * showDialog inflates the layout and caches the indicator and text view in fields.
 * updateProgressBar writes to those cached views, so calls made before showDialog are skipped
 * through the null-safe accesses.
 */
package com.jalroza.shopdoora.util

import android.app.Dialog
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.jalroza.shopdoora.R

class ProgressBarDialog(var activity: FragmentActivity) {

    var dialog: Dialog?=null

    var progressIndicator: LinearProgressIndicator? = null
    var tvProgress:TextView? = null

    fun showDialog(){
        dialog = Dialog(activity)
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.setCancelable(false)
        dialog?.setContentView(R.layout.dialog_progress_bar)
        dialog!!.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        progressIndicator = dialog?.findViewById(R.id.progressIndicator)
        tvProgress = dialog?.findViewById(R.id.tvProgressValue)
        dialog?.show()
    }

    fun isShowing(): Boolean?{
        return dialog?.isShowing
    }

    fun updateProgressBar(progress: Int){
        // For example, 40 is shown as "40 %" and the indicator is set to 40.
        tvProgress?.text = "$progress %"
        progressIndicator?.progress = progress
    }

    fun hideDialog(){
        dialog?.dismiss()
    }
}
