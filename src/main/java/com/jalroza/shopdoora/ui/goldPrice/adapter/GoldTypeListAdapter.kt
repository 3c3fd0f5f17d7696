/*
 * Shows product types by name, each row with edit and delete icons, and passes taps to a listener
 * as adapter positions. The list comes from the constructor and is only read here. The owner
 * changes it and then notifies the adapter.
 */
package com.jalroza.shopdoora.ui.goldPrice.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jalroza.shopdoora.databinding.ItemProductTypeListBinding
import com.jalroza.shopdoora.ui.delivery.model.ProductType

class GoldTypeListAdapter(
    private val itemList: ArrayList<ProductType>,
    private val listener: ItemClickListener
) :
    RecyclerView.Adapter<GoldTypeListAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemProductTypeListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindData(itemList[position])
    }

    inner class ViewHolder(private val binding: ItemProductTypeListBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindData(item: ProductType) {
            binding.apply {

                tvName.text = item.name
                // The click listeners are set again on every bind, so a recycled view replaces the
                // old ones. The position is read when the tap happens and is -1 if the row is
                // being removed.
                ivEdit.setOnClickListener { listener.onEditClick(bindingAdapterPosition) }
                ivDelete.setOnClickListener { listener.onDeleteClick(bindingAdapterPosition) }
            }
        }
    }

    /**
     * Callers get positions into the list given at construction and look up the ProductType
     * themselves.
     */
    interface ItemClickListener {
        fun onDeleteClick(position: Int)
        fun onEditClick(position: Int)
    }
}
