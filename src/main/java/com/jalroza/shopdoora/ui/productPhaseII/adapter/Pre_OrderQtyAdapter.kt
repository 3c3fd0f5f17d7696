/*
 * Lists pre-order variants, showing each variant's name, its original price formatted through
 * decimalPlace and getFinalFormat, and an editable price field prefilled with the raw original
 * price. setDataAdapter swaps the whole list and redraws every row.
 */
package com.jalroza.shopdoora.ui.productPhaseII.adapter

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.jalroza.shopdoora.databinding.ItemSetPreOrderBinding
import com.jalroza.shopdoora.model.PreOrderVariant
import com.jalroza.shopdoora.util.decimalPlace
import com.jalroza.shopdoora.util.getFinalFormat

import java.util.ArrayList

class Pre_OrderQtyAdapter(private var itemList: ArrayList<PreOrderVariant>) :
    RecyclerView.Adapter<Pre_OrderQtyAdapter.QtyHolder>() {

    /**
     * Keeps the passed list itself rather than a copy. notifyDataSetChanged rebinds all rows, with
     * no per-item change animation.
     */
    fun setDataAdapter(itemList: ArrayList<PreOrderVariant>) {
        this.itemList = itemList
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QtyHolder {
        val binding =
            ItemSetPreOrderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return QtyHolder(binding)
    }

    override fun onBindViewHolder(holder: QtyHolder, position: Int) {
        val item = itemList[position]
        holder.bind(item)
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    inner class QtyHolder(private val binding: ItemSetPreOrderBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(preOrderVariant: PreOrderVariant) {
            Log.i("Pre-Order", "bind: ")
            binding.apply {

                txtVariant.text = preOrderVariant.name
                txtOriginal.text = getFinalFormat(decimalPlace(preOrderVariant.originalPrice))
                // The edit field gets the plain string form of originalPrice with no formatting,
                // while txtOriginal shows the formatted form.
                etPrePrice.setText("${preOrderVariant.originalPrice}")


            }
        }

    }
}
