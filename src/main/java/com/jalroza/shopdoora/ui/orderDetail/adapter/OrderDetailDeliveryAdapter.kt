/*
 * Shows a searchable list of delivery services, each row with a name, a logo and a marker when its
 * id equals selectedItem. A snapshot of the starting list is taken at construction, and filterList
 * rebuilds the shown list from it and then redraws every row. A row tap is passed to
 * OrderDetailDeliveryListener as a position, so the receiver must read it against the list as
 * currently filtered.
 */
package com.jalroza.shopdoora.ui.orderDetail.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.jalroza.shopdoora.databinding.ItemDeliveryServiceBinding
import com.jalroza.shopdoora.model.DeliveryService

import java.util.Locale

class OrderDetailDeliveryAdapter(
    private var itemList: ArrayList<DeliveryService>,
    private var deliveryServiceId: Int,
    private var selectedItem: Int,
    private val itemClickListener: OrderDetailDeliveryListener
) : RecyclerView.Adapter<OrderDetailDeliveryAdapter.ViewHolder>() {

    /**
     * Every filter starts from this fixed snapshot, so items hidden by one filter can return with
     * the next.
     */
    private var itemListCopy = itemList.toList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemDeliveryServiceBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = itemList[position]
        holder.bindData(item)
    }

    inner class ViewHolder(private val binding: ItemDeliveryServiceBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private var item: DeliveryService? = null

        @SuppressLint("SetTextI18n")
        fun bindData(item: DeliveryService) {
            this.item = item

            binding.lyDeliveryService.apply {
                setOnClickListener {
                    // This is read when the tap happens, so it gives the row's current position in
                    // the filtered list, not the item id.
                    itemClickListener.onItemChoose(bindingAdapterPosition)
                }
            }

            // Because selection is matched by id, the marker stays on the same service even after
            // filtering moves it.
            if (item.id == selectedItem){
                binding.tvSelectedItem.visibility = View.VISIBLE
                binding.ivSelectedItem.visibility = View.VISIBLE
            }else{
                binding.tvSelectedItem.visibility = View.INVISIBLE
                binding.ivSelectedItem.visibility = View.GONE
            }

            binding.apply {
                tvName.text = item.name
                Glide.with(itemView).load(item.imgPath).into(this.ivLogo)
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun filterList(input: String) {
        // The list passed into the constructor is changed in place, so its owner also sees the
        // filtered contents.
        itemList.clear()
        if (input.isEmpty()) {
            itemList.addAll(itemListCopy)
        } else {
            for (item in itemListCopy) {
                // The match ignores case and uses US locale rules, so for example the input "ex"
                // keeps a service named "Express".
                if (item.name.lowercase(Locale.US)
                        .contains(input.lowercase(Locale.US))
                ) {
                    itemList.add(item)
                }
            }

        }
        notifyDataSetChanged()
    }

    interface OrderDetailDeliveryListener {
        fun onItemChoose(position: Int)
    }
}
