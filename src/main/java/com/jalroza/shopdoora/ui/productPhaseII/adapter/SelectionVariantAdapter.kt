/*
 * Shows each pre-order variant's name and original price in a fixed list. The list reference is
 * set at construction, and the adapter offers no way to swap it.
 */
package com.jalroza.shopdoora.ui.productPhaseII.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.jalroza.shopdoora.databinding.ItemPreOrderVariantBinding
import com.jalroza.shopdoora.model.PreOrderVariant
import com.jalroza.shopdoora.util.decimalPlace
import com.jalroza.shopdoora.util.getFinalFormat
import com.jalroza.shopdoora.util.getKsFormat

import java.util.ArrayList

class SelectionVariantAdapter(private val itemList: ArrayList<PreOrderVariant>) :
    RecyclerView.Adapter<SelectionVariantAdapter.SelectionHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectionHolder {
        val binding =
            ItemPreOrderVariantBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SelectionHolder(binding)
    }

    override fun onBindViewHolder(holder: SelectionHolder, position: Int) {
        val item = itemList[position]
        holder.bind(item)
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    inner class SelectionHolder(private val binding: ItemPreOrderVariantBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(preOrderVariant: PreOrderVariant) {
            binding.apply {

                // The price goes through decimalPlace, then getFinalFormat, then getKsFormat. That
                // is one step more than Pre_OrderQtyAdapter uses for the same value.
                tvOrPrice.text =getKsFormat(getFinalFormat(decimalPlace(preOrderVariant.originalPrice)))
               tvVariant.text=preOrderVariant.name

            }
        }

    }
}
