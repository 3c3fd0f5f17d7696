/*
 * Keeps its own mutable list of sub-category models, filled by setItems and edited in place by
 * insertItem, removeItems and changeItems, each followed by the matching notify call. Rows are
 * drawn by SubCatVH, and edit or delete taps pass the holder's current position and the live list
 * to SubCategoryClick. changeItems sends a SubCatChanged payload, so that bind redraws only image
 * and name.
 */
package com.jalroza.shopdoora.ui.category.setup

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.model.arguments.SubCategoriesModel
import com.jalroza.shopdoora.util.inflate

class SubCatAdapter(private val onCategoryClick: SubCategoryClick) :
    RecyclerView.Adapter<SubCatVH>() {

    private val items: MutableList<SubCategoriesModel> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubCatVH = SubCatVH(
        parent.inflate(
            R.layout.item_category_setup, false
        )
    )

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: SubCatVH, position: Int) {
        holder.bind(items[position], onCategoryClick)
        holder.imgEdit.setOnClickListener {
            // The position is read from the holder when the row is tapped, and the live backing list is passed
            // rather than a copy.
            val current = holder.adapterPosition
            if (current != RecyclerView.NO_POSITION) onCategoryClick.onSubCategoryEdit(current, items)
        }
        holder.imgDelete.setOnClickListener {
            val current = holder.adapterPosition
            if (current != RecyclerView.NO_POSITION) onCategoryClick.onSubCategoryDelete(current, items)
        }
    }

    /**
     * With a SubCatChanged payload only the image and name are refreshed; a non-empty payload list
     * without one binds nothing at all.
     */
    override fun onBindViewHolder(holder: SubCatVH, position: Int, payloads: MutableList<Any>) {
        when {
            payloads.isEmpty() -> super.onBindViewHolder(holder, position, payloads)
            payloads.any { it is SubCatChanged } -> holder.changeItem(items[position])
        }
    }

    fun setItems(newItems: List<SubCategoriesModel>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    fun insertItem(vo: SubCategoriesModel, position: Int) {
        // position must lie in 0..size, otherwise add throws IndexOutOfBoundsException before any
        // notify call.
        items.add(position, vo)
        notifyItemInserted(position)
    }

    fun removeItems(position: Int) {
        items.removeAt(position)
        notifyItemRemoved(position)
        notifyItemRangeChanged(position, items.size)
    }

    fun changeItems(position: Int, newVO: SubCategoriesModel) {
        // Keeps every other field of the existing entry and takes only bitmap, name and
        // variantList from newVO.
        val mergedVO = items[position].copy(
            bitmap = newVO.bitmap,
            name = newVO.name,
            variantList = newVO.variantList,
        )

        items[position] = mergedVO
        notifyItemChanged(position, SubCatChanged())
    }

    class SubCatChanged

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Each position gets its own view type, so a holder made for position 3 is only reused for
     * position 3.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    interface SubCategoryClick {
        fun onSubCategoryEdit(position: Int, subCategoryList: MutableList<SubCategoriesModel>)
        fun onSubCategoryDelete(position: Int, items: MutableList<SubCategoriesModel>)
    }
}
