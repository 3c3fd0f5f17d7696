/*
 * Base RecyclerView adapter over a list it exposes as arrayList, with helpers to replace, clear,
 * insert, remove, read and change items. Each helper is followed by the matching notify call.
 * changeItems lets the subclass update an item and then posts an ItemChanged payload. The row is
 * then rebound through onBindPayloadViewHolder with that item instead of a full onBindView.
 */
package com.jalroza.shopdoora.ui.base

import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.jalroza.shopdoora.util.inflate
import com.jalroza.shopdoora.util.showLog

abstract class BaseUtilityAdapter<T, E : RecyclerView.ViewHolder> :
    RecyclerView.Adapter<E>() {

    var arrayList: MutableList<T> = mutableListOf()
    fun clearAllItems() {
        arrayList.clear()
        notifyDataSetChanged()
    }

    @LayoutRes
    abstract fun getLayoutId(): Int
    abstract fun onBindView(holder: RecyclerView.ViewHolder, position: Int)

    abstract fun onBindPayloadViewHolder(holder: RecyclerView.ViewHolder, items: T)
    protected abstract fun viewHolder(view: View): E

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): E {
        return viewHolder(parent.inflate(getLayoutId()))
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }


    override fun onBindViewHolder(holder: E, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) super.onBindViewHolder(
            holder,
            position,
            payloads
        ) else {
            // Only ItemChanged payloads trigger a partial bind; any other non-empty payload leaves
            // the row as it is.
            if (payloads.any { it is ItemChanged })
                onBindPayloadViewHolder(holder, arrayList[position])
        }

    }

    class ItemChanged

    override fun onBindViewHolder(holder: E, position: Int) {
        onBindView(holder, position)
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }

    override fun getItemViewType(position: Int): Int {
        return position
    }

    fun setItem(_arrayList: MutableList<T>) {
        // The caller's list itself is kept, not copied, so later edits to it by the caller reach
        // the adapter without any notify.
        this.arrayList = _arrayList

        notifyDataSetChanged()
    }

    fun removeItem(position: Int) {
        // Logs the list and position before removal; removeAt throws when the position is out of
        // range.
        showLog(this,"this remoe "+this.arrayList+" pos "+ position)
        this.arrayList.removeAt(position)
        notifyItemRemoved(position)
        notifyItemRangeChanged(position, this.arrayList.size)
    }

    abstract fun changesItems(position: Int, newVo: T)

    fun changeItems(position: Int, newVO: T) {
        changesItems(position, newVO)
        notifyItemChanged(position, ItemChanged())
    }

    fun getItem(position: Int): T {
        return arrayList[position]
    }
    fun getListLastIndex(): Int {
        // Returns -1 when the list is empty.
        return arrayList.lastIndex
    }

    fun insertItem(vo: T, position: Int) {
        arrayList.add(position, vo)
        notifyItemInserted(position)
    }

}
