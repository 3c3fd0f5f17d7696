/*
 * Base bottom sheet dialog fragment built on a view binding. onCreateView creates the binding and
 * runs inits on it before returning the root. onViewCreated then runs onViewCreate and onClick, in
 * that order. The dialog is a BottomSheetDialog that uses the theme returned by getTheme and
 * closes on outside touches.
 */
package com.jalroza.shopdoora.ui.base

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.jalroza.shopdoora.R

abstract class BaseBottomSheetFragment<T : ViewBinding> : BottomSheetDialogFragment() {
    lateinit var binding: T
    open fun onClick() {}
    abstract fun setBinding(inflater: LayoutInflater, container: ViewGroup?): T
    abstract fun onViewCreate(view: View, savedInstanceState: Bundle?)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = setBinding(inflater, container)
        // DialogFragment creates the dialog before asking for the view, so this call normally
        // finds it.
        dialog?.setCanceledOnTouchOutside(true)
        inits(binding)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onViewCreate(view, savedInstanceState)
        onClick()
    }

    abstract fun inits(binding: T)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), theme)
    }

    override fun getTheme(): Int {
        return R.style.CustomBottomSheetDialogTheme
    }
}
