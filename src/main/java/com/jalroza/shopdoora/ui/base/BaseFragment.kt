/*
 * Base fragment that creates the subclass's view binding in onCreateView and hands it to inits
 * before the root is returned. Once the view exists, onViewCreated calls onViewCreate,
 * onClickEvents, changesListeners and observe in that fixed order. Observers therefore start only
 * after views, clicks and listeners are wired.
 */
package com.jalroza.shopdoora.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

abstract class BaseFragment<T : ViewBinding> : Fragment() {
    abstract fun setBinding(inflater: LayoutInflater, container: ViewGroup?): T
    open fun observe() {}
    open fun onClickEvents() {}
    open fun changesListeners() {}
    abstract fun inits(binding: T)
    abstract fun onViewCreate(view: View, savedInstanceState: Bundle?)
    lateinit var binding: T

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onViewCreate(view, savedInstanceState)
        onClickEvents()
        changesListeners()
        observe()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = setBinding(inflater, container)
        inits(binding)
        return binding.root
    }
}
