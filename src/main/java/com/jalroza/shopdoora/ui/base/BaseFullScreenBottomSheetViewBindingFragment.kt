/*
 * Base bottom sheet fragment driven by a view binding. onCreateDialog builds a BottomSheetDialog
 * with the theme from getTheme, and onCreateView only creates the binding and returns its root.
 * onViewCreated then runs onViewCreate, setupViews and onClickEvents in that order. onDetach
 * forwards to detach for subclass cleanup.
 */
package com.jalroza.shopdoora.ui.base

import android.app.Dialog
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.jalroza.shopdoora.R

abstract class BaseFullScreenBottomSheetViewBindingFragment<T : ViewBinding> :
    BottomSheetDialogFragment() {
    abstract fun setupViews()
    open fun onClickEvents() {}
    abstract fun setBinding(inflater: LayoutInflater, container: ViewGroup?): T
    abstract fun onViewCreate(view: View, savedInstanceState: Bundle?)

    var mBehavior: BottomSheetBehavior<View?>? = null


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), theme)
    }

    lateinit var binding: T

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding is lateinit and assigned only here, so subclasses may touch it from onViewCreate
        // onward but not earlier.
        binding = setBinding(inflater, container)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onViewCreate(view, savedInstanceState)
        this.setupViews()
        onClickEvents()
    }

    private val screenHeight: Int
        get() = Resources.getSystem().displayMetrics.heightPixels

    /**
     * Both onCreateDialog above and DialogFragment use this, so every subclass's dialog gets the
     * same sheet style unless it overrides this.
     */
    override fun getTheme(): Int {
        return R.style.CustomBottomSheetDialogTheme
    }

    override fun onDetach() {
        super.onDetach()
        detach()
    }

    override fun onStart() {
        super.onStart()
    }

    abstract fun detach()

}
