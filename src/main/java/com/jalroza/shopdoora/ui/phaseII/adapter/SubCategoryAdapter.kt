/*
 * Shows a list of subcategories as rows with an image and a name, and marks one row as selected.
 * The selected index lives in clickedPosition: the caller sets it first, and row taps change it
 * after that. Every bind compares it with the row's own position, and a tap reports the choice to
 * ItemChooseListener before redrawing all rows.
 */
package com.jalroza.shopdoora.ui.phaseII.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.databinding.ItemSubCategoryBinding
import com.jalroza.shopdoora.model.Category
import androidx.recyclerview.widget.RecyclerView

class SubCategoryAdapter(

    private var itemList: ArrayList<Category.SubCategory>,
    private var clickedPosition: Int,
    private val listener: ItemChooseListener
) : RecyclerView.Adapter<SubCategoryAdapter.ViewHolder>() {
    /**
     * Receives the row index and the subcategory each time the selection moves to a different row.
     */
    interface ItemChooseListener {
        fun onItemChoose(position: Int, selectedCategory: Category.SubCategory)
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemSubCategoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val item = itemList[position]
        holder.bindData(item)
    }

    inner class ViewHolder(private val binding: ItemSubCategoryBinding) : RecyclerView.ViewHolder(binding.root){

        fun bindData(item: Category.SubCategory){
            Glide.with(itemView).load(item.url)
                .centerCrop()
                .placeholder(R.drawable.ic_temp)
                .into(binding.ivLogo)

            binding.tvName.text = item.name

            // Only the row whose position equals clickedPosition shows the marker, so a starting
            // value such as -1 leaves every row unmarked.
            if (clickedPosition == adapterPosition){
                binding.tvSelected.visibility = View.VISIBLE
            } else {
                binding.tvSelected.visibility = View.GONE
            }

            binding.root.setOnClickListener {
                // Tapping the row that is already selected does nothing. Otherwise the whole list
                // is redrawn so the old row hides its marker and the new row shows it.
                if (clickedPosition != bindingAdapterPosition) {
                    clickedPosition = bindingAdapterPosition
                    listener.onItemChoose(bindingAdapterPosition,item)
                    notifyDataSetChanged()
                }
            }
        }
    }
}
