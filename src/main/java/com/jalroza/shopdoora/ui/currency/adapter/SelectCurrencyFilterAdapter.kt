/*
 * Shows a list of strings as tappable rows. A tap reports only the row's adapter position to the
 * ItemSelectDateListener, so the receiver must look the value up in the same list given here.
 */
package com.jalroza.shopdoora.ui.currency.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.jalroza.shopdoora.databinding.ItemCurrencySelectDateBinding

class SelectCurrencyFilterAdapter(private val itemList: ArrayList<String>, private val listener:ItemSelectDateListener) :
    RecyclerView.Adapter<SelectCurrencyFilterAdapter.SelectHolder>() {

    inner class SelectHolder(private val binding: ItemCurrencySelectDateBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: String) {
            binding.txtDate.text=item
            binding.txtDate.setOnClickListener {
                // The position is read when the tap happens, not when the row is bound, so it
                // stays right after moves. It can be RecyclerView.NO_POSITION (-1) while the
                // holder is being removed.
                listener.selectedDated(bindingAdapterPosition)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectHolder {
        val binding = ItemCurrencySelectDateBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SelectHolder(binding)
    }

    override fun onBindViewHolder(holder: SelectHolder, position: Int) {
        holder.bind(itemList[position])
    }

    override fun getItemCount(): Int {
        // itemList is held by reference, so changes to it only show once the adapter is notified.
        return itemList.size
    }
    interface ItemSelectDateListener{
        fun selectedDated(position:Int)
    }
}
