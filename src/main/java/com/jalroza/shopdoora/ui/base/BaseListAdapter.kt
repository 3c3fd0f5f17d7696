/*
 * Base ListAdapter whose rows all inflate the one layout from getLayoutId, are wrapped by the
 * subclass's viewType holder factory, and bind through onBindView. List diffing uses the given
 * item callback.
 */
package com.jalroza.shopdoora.ui.base

import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.jalroza.shopdoora.util.inflate

abstract class BaseListAdapter<E, I>(
    private val clickInterface: I,
    baseDiffUtil: BaseDiffUtil<E>
) : ListAdapter<E, RecyclerView.ViewHolder>(baseDiffUtil) {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The viewType argument is ignored, so every row shares one layout.
        return viewType(parent.inflate(getLayoutId()))
    }

    protected abstract fun viewType(view: View): RecyclerView.ViewHolder

    @LayoutRes
    abstract fun getLayoutId(): Int

    abstract fun onBindView(holder: RecyclerView.ViewHolder, position: Int)


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        onBindView(holder, position)
    }

}
