/*
 * Lists one row per CurrencyDetail for entering fixed prices, using either a single-price row or a
 * from/to row for every position, depending on isFromTo. getItemViewType returns a layout id,
 * onCreateViewHolder inflates the matching binding and holder, and onBindViewHolder hands each
 * holder its currency plus the price lists and listener it reads from and reports to.
 */
package com.jalroza.shopdoora.ui.productPhaseII.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.databinding.ItemCurrencyFixFromPriceBinding
import com.jalroza.shopdoora.databinding.ItemCurrencyFixPriceBinding
import com.jalroza.shopdoora.model.CurrencyDetail
import com.jalroza.shopdoora.model.FixedCurrency
import java.util.ArrayList

class CurrencyFixedPriceAdapter(
    private val itemList:ArrayList<CurrencyDetail>,
    private val isFromTo:Boolean,
    private val fixedLst :ArrayList<FixedCurrency>,
    private val fixedFromLst : ArrayList<FixedCurrency>,
    private val fixedToLst : ArrayList<FixedCurrency>,
    private val listener:FixedCurrencyInterface,
    private val isSku :Boolean = false
     ):RecyclerView.Adapter<CurrencyFixRecHolder>(){
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CurrencyFixRecHolder {
        // View types are the layout resource ids themselves, so any other value means a mismatch
        // with getItemViewType and throws at once.
        return when(viewType){
            R.layout.item_currency_fix_price -> {
               val binding = ItemCurrencyFixPriceBinding.inflate(
                   LayoutInflater.from(parent.context),
                   parent,
                   false
               )
                CurrencyFixRecHolder.CurrencyFixedHolder(binding)
            }

            R.layout.item_currency_fix_from_price -> {
                val binding = ItemCurrencyFixFromPriceBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                CurrencyFixRecHolder.CurrencyFromFixedHolder(binding)
            }
            else -> throw IllegalArgumentException("Invalid viewType Provider")
        }
    }

    override fun onBindViewHolder(holder: CurrencyFixRecHolder, position: Int) {
        if (holder is CurrencyFixRecHolder.CurrencyFixedHolder){
            // The lists are passed whole, and holders index them by their own position, so entry i
            // of each list belongs to itemList[i].
            holder.bind(itemList[position],fixedLst,listener,isSku)
        }else if(holder is CurrencyFixRecHolder.CurrencyFromFixedHolder){
            holder.bind(itemList[position],fixedFromLst,fixedToLst,listener)
        }
    }

    override fun getItemCount(): Int =itemList.size

    override fun getItemViewType(position: Int): Int {
        // isFromTo is fixed at construction, so every row in one adapter uses the same layout.
        return if (!isFromTo){
            R.layout.item_currency_fix_price
        }else{
            R.layout.item_currency_fix_from_price
        }
    }
}
