/*
 * Shows level entries in a RecyclerView, one row per entry, with an image Glide loads from the
 * entry's url and the entry's name as text. Rows read straight from the list given to the
 * constructor. Tapping a row hands that row's entry to the SelectItemClick callback, so the caller
 * decides what a selection does.
 */
package com.jalroza.shopdoora.ui.customers.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.jalroza.shopdoora.databinding.RowItemNewStyleLevelBinding
import com.jalroza.shopdoora.model.response.ConfigLevelResponse

class CustomerMemberAdapter(private val itemList:ArrayList<ConfigLevelResponse>, private val listener:SelectItemClick):
    RecyclerView.Adapter<CustomerMemberAdapter.CustomerMemberHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomerMemberHolder {
            return CustomerMemberHolder(
                RowItemNewStyleLevelBinding.inflate(
                    LayoutInflater.from(parent.context),parent,false))
        }

        override fun onBindViewHolder(holder: CustomerMemberHolder, position: Int) {
            holder.bind(itemList[position])
        }

        override fun getItemCount(): Int {
            return itemList.size
        }

        inner class CustomerMemberHolder(private val binding: RowItemNewStyleLevelBinding) :
            RecyclerView.ViewHolder(binding.root) {
            fun bind(configLevelResponse: ConfigLevelResponse) {
                // Glide.with(view) ties the load to that view's host. Calling into() on a reused
                // ImageView cancels any load still pending for the row's previous entry.
                Glide.with(binding.root)
                    .load(configLevelResponse.url)
                    .fitCenter()
                    .into(binding.ivSelectIcon)
                binding.tvSelectText.text = configLevelResponse.name

                // The listener is set again on every bind, so a recycled row always reports the
                // entry it now shows, not one it held before.
                binding.root.setOnClickListener {
                    listener.onSelectItemClickListener(configLevelResponse)
                }
            }
        }


    interface SelectItemClick{
        fun onSelectItemClickListener(configLevelResponse: ConfigLevelResponse)
    }
}
