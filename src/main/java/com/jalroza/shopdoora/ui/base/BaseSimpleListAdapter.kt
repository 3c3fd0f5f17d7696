/*
 * Base ListAdapter with no click interface. Every row inflates the getLayoutId layout, is wrapped
 * by the subclass's viewType factory and is bound by onBindView. The diff callback decides which
 * rows submitList changes.
 */
package com.jalroza.shopdoora.ui.base

import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.jalroza.shopdoora.util.inflate

abstract class BaseSimpleListAdapter<E>(
    baseDiffUtil: BaseDiffUtil<E>
) : ListAdapter<E, RecyclerView.ViewHolder>(baseDiffUtil) {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType is not consulted, so there is a single row layout.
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
