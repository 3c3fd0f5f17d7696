/*
 * Shows a list of main categories in which at most one row is expanded to reveal its first-level
 * subcategories in a nested list. clickedPosition holds the expanded row, or -1 when none is open,
 * and subClickedPosition holds the chosen subcategory; both are read through mainCategoryPosition
 * and subCategoryPosition. Tapping a row or its checkbox toggles which row is expanded, resets the
 * subcategory choice and redraws every row. The redraw runs bindData on each row, which animates
 * that row's child list open or closed.
 */
package com.jalroza.shopdoora.ui.productPhaseII.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.databinding.ItemCategoryListBinding
import com.jalroza.shopdoora.model.CategoryP2
import com.jalroza.shopdoora.ui.productPhaseII.adapter.SubCategory1AdapterP2.ItemChooseListener
import com.jalroza.shopdoora.util.showToast

class CategoryListAdapterP2(
    private var itemList: ArrayList<CategoryP2>,
    private var clickedPosition: Int,
    private var listener: ItemChooseListener
):
    RecyclerView.Adapter<CategoryListAdapterP2.ViewHolder>() {
    /**
     * -1 means no subcategory is chosen; it returns to -1 whenever the expanded row changes or
     * collapses.
     */
    private var subClickedPosition: Int = -1
    val mainCategoryPosition: Int
        get() = clickedPosition

    val subCategoryPosition: Int
        get() = subClickedPosition

    override fun getItemViewType(position: Int): Int {
        // Every position gets its own view type, so RecyclerView never reuses one position's views
        // for another.
        return position
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemCategoryListBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)

        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = itemList?.get(position)
        holder.bindData(item!!)
    }

    override fun getItemCount(): Int {
        return itemList!!.size
    }

    inner class ViewHolder(private val view: ItemCategoryListBinding): RecyclerView.ViewHolder(view.root), ItemChooseListener {

        fun bindData(item: CategoryP2) {
            Glide.with(itemView).load(item.url).centerCrop().into(view.ivLogo)
            view.tvName.text = item.name

            // A new child adapter is built on every bind, with -1 as its starting value and this
            // row's position passed as the parent index.
            val adapter = SubCategory1AdapterP2(item.subCategory1, -1, listener, bindingAdapterPosition)
            view.rvChild.adapter = adapter
            // Only the row matching clickedPosition slides its child list open, and its checkbox
            // is unchecked; every other row fades its list out and has its checkbox checked.
            if (clickedPosition == bindingAdapterPosition) {
                val animation: Animation =
                    AnimationUtils.loadAnimation(itemView.context, R.anim.slide_down)
                view.rvChild.startAnimation(animation)
                view.rvChild.visibility = View.VISIBLE
                view.cbSelected.isChecked = false
            } else {
                val animation: Animation =
                    AnimationUtils.loadAnimation(itemView.context, R.anim.fade_out)
                view.rvChild.startAnimation(animation)
                view.rvChild.visibility = View.GONE
                view.cbSelected.isChecked = true
            }

            // The toast shows when the row has no subcategories, but the toggle still runs. With
            // clickedPosition 2, tapping row 5 sets it to 5; tapping row 5 again sets it to -1 and
            // collapses all rows.
            view.root.setOnClickListener {
                if (item.subCategory1.isNullOrEmpty()) showToast(itemView.context, "Sub Category \u1019\u101b\u103e\u102d\u101e\u1031\u1038\u104d \u101b\u103d\u1031\u1038\u1019\u101b\u1015\u102b")
                if (clickedPosition != bindingAdapterPosition) {
                    clickedPosition = bindingAdapterPosition
                    subClickedPosition = -1
                    view.rvChild.visibility = View.VISIBLE
                    notifyDataSetChanged()
                } else {
                    view.rvChild.visibility = View.GONE
                    clickedPosition = -1
                    subClickedPosition = -1
                    notifyDataSetChanged()
                }
            }

            // Repeats the row-click logic, so tapping the checkbox toggles the row exactly as
            // tapping the row does.
            view.cbSelected.setOnClickListener {
                if (item.subCategory1.isNullOrEmpty()) showToast(itemView.context, "Sub Category \u1019\u101b\u103e\u102d\u101e\u1031\u1038\u104d \u101b\u103d\u1031\u1038\u1019\u101b\u1015\u102b")
                if (clickedPosition != bindingAdapterPosition) {
                    clickedPosition = bindingAdapterPosition
                    subClickedPosition = -1
                    view.rvChild.visibility = View.VISIBLE
                    notifyDataSetChanged()
                } else {
                    view.rvChild.visibility = View.GONE
                    clickedPosition = -1
                    subClickedPosition = -1
                    notifyDataSetChanged()
                }
            }
        }

        override fun onSubCategory1Choose(
            position: Int,
            selectedCategory: CategoryP2.SubCategory1,
            mainId: Int
        ) {
            // Writes the chosen subcategory into the adapter-wide subClickedPosition, which
            // subCategoryPosition then reports.
            subClickedPosition = position
        }
    }
}
