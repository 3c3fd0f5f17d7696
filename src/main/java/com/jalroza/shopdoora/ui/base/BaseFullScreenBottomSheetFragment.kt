/*
 * Base bottom sheet fragment that inflates its layout straight into the dialog in onCreateDialog
 * rather than in onCreateView. The view named by rootLayout is stretched to the screen height, and
 * subclasses wire views and clicks. The sheet's behavior is kept so that onStart can expand it
 * fully. onDetach drops that behavior and calls detach.
 */
package com.jalroza.shopdoora.ui.base

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.res.Resources
import android.os.Bundle
import android.view.View
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class BaseFullScreenBottomSheetFragment<T : View?> : BottomSheetDialogFragment() {
    var mBehavior: BottomSheetBehavior<View?>? = null

    @get:LayoutRes
    abstract val layoutId: Int

    @get:IdRes
    abstract val rootLayout: Int
    abstract fun setupViews(view: View)
    open fun onClickEvents(view: View) {}

    @SuppressLint("ResourceType")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        val view = View.inflate(context, this.layoutId, null)
        dialog.setContentView(view)
        val rootLayout = view.findViewById<View?>(this.rootLayout)
        // Stretch the root layout to the full screen height once it is laid out
        rootLayout.post {
            val layoutParams = rootLayout.layoutParams
            layoutParams.height = this.screenHeight
            rootLayout.layoutParams = layoutParams
        }
        this.setupViews(view)
        onClickEvents(view)
        // After setContentView the inflated view sits inside the sheet container, so its parent is
        // the view that carries the bottom sheet behavior.
        mBehavior = BottomSheetBehavior.from(view.parent as View)
        return dialog
    }

    override fun onStart() {
        super.onStart()
        mBehavior?.setState(BottomSheetBehavior.STATE_EXPANDED)
    }

    override fun onDetach() {
        super.onDetach()
        mBehavior = null
        detach()
    }

    /**
     * Height in pixels of the whole device display, read from system resources rather than from
     * the window.
     */
    private val screenHeight: Int
        get() = Resources.getSystem().displayMetrics.heightPixels

    abstract fun detach()
}
