/*
 * Shows the chosen categories with a logo and a name, keeps the add icon hidden, and sends remove
 * taps to the ItemClickListener with the row's current position. RecyclerView inflates rows, takes
 * the count from the list size and binds each entry by position. Because getItemViewType returns
 * the position, each row becomes its own view type.
 */
package com.jalroza.shopdoora.ui.member.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.jalroza.shopdoora.databinding.ItemValidCategoryBinding
import com.jalroza.shopdoora.ui.member.model.Category

class ValidCategoryListAdapter(private var itemList: ArrayList<Category>, private var listener: ItemClickListener) :
    RecyclerView.Adapter<ValidCategoryListAdapter.ViewHolder>() {

    inner class ViewHolder(private val binding: ItemValidCategoryBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindData(item: Category) {
            // No placeholder or error drawable is set, so a failed or null url leaves the logo
            // empty.
            Glide.with(itemView).load(item.url).into(binding.ivLogo)
            binding.tvName.text = item.productCategoryName
            // This list only offers removal, so the add icon is hidden on every bind.
            binding.ivAdd.visibility = View.GONE
            // The listener is replaced on each bind. The position is read when the tap happens,
            // not when the row is bound, and it can be -1 (NO_POSITION) while a row is being
            // removed.
            binding.ivRemove.setOnClickListener {
                listener.onItemRemove(bindingAdapterPosition)
            }
        }


    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemValidCategoryBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }


    override fun getItemCount(): Int {
        return itemList.size
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindData(itemList[position])
    }

    /**
     * Position 4 gets view type 4, so RecyclerView only reuses a holder for the same position it
     * was first created for.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    interface ItemClickListener {
        fun onItemRemove(position: Int)
    }

}
