/*
 * Lists second-level sub-categories with a single selection and marks the row at clickedPosition
 * with tvSelected. A tap on an unmarked row moves clickedPosition there and reports the position,
 * item and mainId to the listener. It then rebinds all rows so the marker moves. Tapping the
 * marked row does nothing, so a pick cannot be cleared from this list.
 */
package com.jalroza.shopdoora.ui.productPhaseII.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.jalroza.shopdoora.databinding.ItemSubCategory2Binding
import com.jalroza.shopdoora.model.CategoryP2

class SubCategory2AdapterP2(
    @SuppressLint("NotifyDataSetChanged")
    private var itemList: ArrayList<CategoryP2.SubCategory2>,
    private var clickedPosition: Int,
    private val listener: ItemChooseListener,
    private var mainId: Int =0
) : RecyclerView.Adapter<SubCategory2AdapterP2.ViewHolder>() {

    interface ItemChooseListener {
        fun onSubCategory2Choose(position: Int, selectedCategory: CategoryP2.SubCategory2,mainId:Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binder = ItemSubCategory2Binding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binder)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindData(itemList[position])
    }

    override fun getItemCount(): Int = itemList.size

    inner class ViewHolder(private val view: ItemSubCategory2Binding) :
        RecyclerView.ViewHolder(view.root) {

        fun bindData(item: CategoryP2.SubCategory2) {
            Glide.with(itemView).load(item.url).centerCrop().into(view.ivSubCategory2)
            view.tvSubCategoryName2.text = item.name

            if (clickedPosition == bindingAdapterPosition) {
                view.tvSelected.visibility = View.VISIBLE
            } else {
                view.tvSelected.visibility = View.GONE
            }

            view.root.setOnClickListener {
                // Example: with row 0 marked, tapping row 2 sets clickedPosition to 2 and reports
                // position 2. After the rebind, only row 2 shows tvSelected.
                if (clickedPosition != bindingAdapterPosition) {
                    clickedPosition = bindingAdapterPosition
                    listener.onSubCategory2Choose(bindingAdapterPosition, item,mainId)
                    notifyDataSetChanged()
                }
            }
        }
    }
}
