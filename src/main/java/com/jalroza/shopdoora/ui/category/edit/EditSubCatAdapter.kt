package com.jalroza.shopdoora.ui.category.edit

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.model.response.MainSubCategories
import com.jalroza.shopdoora.util.inflate

class EditSubCatAdapter(private val onCategoryClick: EditSubCategoryClick) :
    RecyclerView.Adapter<EditSubCatVH>() {

    private val items = mutableListOf<MainSubCategories>()

    //this class is only used as a marker to notify item change only
    class SubCatChanged

    interface EditSubCategoryClick {
        fun onSubCategoryEdit(position: Int, subCategoryList: List<MainSubCategories>)
        fun onSubCategoryDelete(position: Int, items: List<MainSubCategories>)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EditSubCatVH {
        return EditSubCatVH(parent.inflate(R.layout.item_category_setup))
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: EditSubCatVH, position: Int) {
        holder.bind(items[position], onCategoryClick)
        // The listeners capture the position at bind time and pass the live list, so rows after a
        // removal must be rebound to report current indexes.
        holder.imgEdit.setOnClickListener { onCategoryClick.onSubCategoryEdit(position, items) }
        holder.imgDelete.setOnClickListener { onCategoryClick.onSubCategoryDelete(position, items) }
    }

    override fun onBindViewHolder(holder: EditSubCatVH, position: Int, payloads: MutableList<Any>) {
        // With no payloads, this falls back to the full bind.
        if (payloads.isNullOrEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            //update views only if a SubCatChanged payload is present
            if (payloads.any { it is SubCatChanged }) {
                // The payload path refreshes only the name and bitmap. It does not reload the url
                // or reattach the click listeners.
                holder.changeItem(items[position])
            }
        }
    }

    fun setItems(newItems: List<MainSubCategories>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    fun insertItem(vo: MainSubCategories, position: Int) {
        items.add(position, vo)
        notifyItemInserted(position)
        // Rebinds the rows that shifted down so their click listeners get the new positions.
        notifyItemRangeChanged(position, items.size - position)
    }

    fun removeItems(position: Int) {
        items.removeAt(position)
        notifyItemRemoved(position)
        // Rebinds the rows that shifted up so their click listeners get the new positions.
        notifyItemRangeChanged(position, items.size)
    }

    fun changeItems(position: Int, newVO: MainSubCategories) {
        // An out-of-range position is swallowed and leaves the list and views unchanged.
        try {
            //1.replace the item with an updated copy
            items[position] = items[position].copy(name = newVO.name, url = newVO.url, bitmap = newVO.bitmap)
            //2.notify adapter of item change without rebinding the item
            notifyItemChanged(position, SubCatChanged())
        } catch (e: Exception) {
            //do nothing
        }
    }

    //ViewType returned as the position on this adapters item view type
    override fun getItemViewType(position: Int): Int {
        // Each position gets its own view type, so a holder is only reused for the same position.
        return position
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
}
