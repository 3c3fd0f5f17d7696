/*
 * Base activity that creates the subclass's view binding in onCreate before any setup hook runs,
 * then shows its root.
 */
package com.jalroza.shopdoora.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

abstract class BaseActivityWithViewBinding<T : ViewBinding> : AppCompatActivity() {

    abstract fun setBinding(layoutInflater: LayoutInflater): T

    protected abstract fun onCreated(savedInstanceState: Bundle?)

    open fun onClick() {}

    lateinit var binding: T

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = setBinding(layoutInflater)
        onCreated(savedInstanceState)
        onClick()
        // The content view is set only after onCreated and onClick have run on the binding.
        setContentView(binding.root)
    }
}
