/*
 * Shows subcategories as logo-and-name rows with a single selected marker, and tells a listener
 * when the user taps a different row. The selection lives in the adapter's mutable
 * clickedPosition, which every holder reads while binding. A click stores the new position,
 * reports it with the item, and then rebinds every row, so the old row hides its marker and the
 * new one shows it.
 */
package com.jalroza.shopdoora.ui.productEntry.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.databinding.ItemSubCategoryBinding
import com.jalroza.shopdoora.model.Category

class SubCategoryAdapter(
    private var itemList: ArrayList<Category.SubCategory>,
    private var clickedPosition: Int,
    private val listener: ItemChooseListener
) : RecyclerView.Adapter<SubCategoryAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemSubCategoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindData(itemList[position])
    }

    inner class ViewHolder(private val view: ItemSubCategoryBinding) :
        RecyclerView.ViewHolder(view.root) {
        fun bindData(item: Category.SubCategory) {
            Glide
                .with(itemView)
                .load(item.url)
                .centerCrop()
                .placeholder(R.drawable.ic_temp)
                .into(view.ivLogo)
            view.tvName.text = item.name
            // Only the holder at the stored position shows the marker; a clickedPosition outside
            // the list, such as -1, leaves every marker hidden.
            if (clickedPosition == adapterPosition){
                view.tvSelected.visibility = View.VISIBLE
            }
            else {
                view.tvSelected.visibility = View.GONE
            }
            view.root.setOnClickListener {
                // Tapping the row that is already selected does nothing, so the listener fires
                // only when the selection changes.
                if (clickedPosition != bindingAdapterPosition) {
                    clickedPosition = bindingAdapterPosition
                    listener.onItemChoose(bindingAdapterPosition, item)
                    // A full refresh is needed because both the previously selected row and the
                    // new one must rebind.
                    notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Implemented by the host screen to receive the chosen subcategory together with its adapter
     * position.
     */
    interface ItemChooseListener {
        fun onItemChoose(position: Int, selectedCategory: Category.SubCategory)
    }

}
