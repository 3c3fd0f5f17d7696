/*
 * Base RecyclerView adapter that owns a mutable item list and changes it in place through setItem,
 * insertItem and removeItems. Each of these is followed by the matching notify call. Every row
 * inflates the getLayoutId layout; full binds go to onBindView and payload binds go to
 * onBindViewPayload.
 */
package com.jalroza.shopdoora.ui.base

import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.jalroza.shopdoora.util.inflate

abstract class BaseRcAnimAdapter<T, I>(
    private val onClick: I,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var items: MutableList<T> = mutableListOf()

    @LayoutRes
    abstract fun getLayoutId(): Int


    abstract fun newItemForChanges(): T
    abstract fun onBindView(holder: RecyclerView.ViewHolder, position: Int)
    protected abstract fun viewType(view: View): RecyclerView.ViewHolder
    abstract fun onBindViewPayload(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    );

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return viewType(parent.inflate(getLayoutId()))
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        onBindView(holder, position)

    }

    /**
     * Each position is its own view type, so a holder is only reused for the same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    fun setItem(newItems: List<T>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    fun insertItem(vo: T, position: Int) {
        items.add(position, vo)
        notifyItemInserted(position)
    }

    fun removeItems(position: Int) {
        items.removeAt(position)
        notifyItemRemoved(position)
        // Rows after the removed one shift down a position, so they are rebound to refresh any
        // position-based state.
        notifyItemRangeChanged(position, this.items.size)
    }


    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>,
    ) {
        // An empty payload list falls back to the full bind, which reaches onBindView through the
        // two-argument overload.
        if (payloads.isEmpty()) super.onBindViewHolder(
            holder,
            position,
            payloads
        ) else onBindViewPayload(holder, position, payloads)
    }


}
