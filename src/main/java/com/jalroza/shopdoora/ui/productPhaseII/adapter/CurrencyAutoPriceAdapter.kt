/*
 * Shows a list of currencies in one of two row layouts, chosen for the whole adapter by isFromTo:
 * one with a single price or one with a from-to price pair. getItemViewType returns the layout
 * resource id as the view type. onCreateViewHolder inflates the matching binding into a
 * CurrencyRecHolder subtype. onBindViewHolder passes each CurrencyDetail to that holder's bind,
 * together with price or with fromPr and toPr.
 */
package com.jalroza.shopdoora.ui.productPhaseII.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.databinding.ItemCurrencyAutoPriceBinding
import com.jalroza.shopdoora.databinding.ItemCurrencyFromAutoPriceBinding
import com.jalroza.shopdoora.model.CurrencyDetail

/**
 * fromPr and toPr are used only when isFromTo is true, and price only when it is false.
 */
class CurrencyAutoPriceAdapter(private val itemList:ArrayList<CurrencyDetail>,
                               private val isFromTo: Boolean,
                               private val fromPr: Double,
                               private val toPr: Double,
                               private val price: Double) : RecyclerView.Adapter<CurrencyRecHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CurrencyRecHolder {
        // The view type is a layout id, so any value other than the two layouts handled here
        // throws.
        val holder = when(viewType){
            R.layout.item_currency_auto_price -> {
                val binding = ItemCurrencyAutoPriceBinding.inflate(LayoutInflater.from(parent.context),parent,false)
                CurrencyRecHolder.CurrencyAutoHolder(binding)
            }
            R.layout.item_currency_from_auto_price -> {
                val binding = ItemCurrencyFromAutoPriceBinding.inflate(LayoutInflater.from(parent.context),parent,false)
                CurrencyRecHolder.CurrencyFromAutoHolder(binding)
            }
            else -> throw IllegalArgumentException("Invalid viewType Provider")
        }
        return holder
    }

    override fun onBindViewHolder(holder: CurrencyRecHolder, position: Int) {
        // The holder's subtype decides which prices go with the row's currency.
        when(holder){
            is CurrencyRecHolder.CurrencyAutoHolder -> {
                holder.bind(itemList[position],price)
            }
            is CurrencyRecHolder.CurrencyFromAutoHolder -> {
                holder.bind(itemList[position],fromPr,toPr)
            }
        }
    }

    override fun getItemCount(): Int {
        return  itemList.size
    }

    override fun getItemViewType(position: Int): Int {
        // The flag is fixed at construction, so every position returns the same view type.
        return when {
            !isFromTo -> R.layout.item_currency_auto_price
            isFromTo -> R.layout.item_currency_from_auto_price
            else -> throw NoWhenBranchMatchedException()
        }
    }

}
