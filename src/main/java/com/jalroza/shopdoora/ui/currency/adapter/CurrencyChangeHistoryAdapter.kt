/*
 * Lists currency rate history entries, each row showing how long ago the update was and a nested
 * list of that entry's rates. Binding a row starts the slide_down animation on the nested list and
 * gives that list a new CurrencyHistoryDetailAdapter built on the entry's currencyRates list. The
 * rates themselves are drawn by the inner adapter.
 */
package com.jalroza.shopdoora.ui.currency.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.RecyclerView
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.databinding.ItemCurrenyHistoryBinding
import com.jalroza.shopdoora.model.CurrencyUpdateTime

class CurrencyChangeHistoryAdapter (
    private val itemList: ArrayList<CurrencyUpdateTime.CurrencyRateHistory>) :
    RecyclerView.Adapter<CurrencyChangeHistoryAdapter.HistoryHolder>() {

    inner class HistoryHolder(private val binding: ItemCurrenyHistoryBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(currencyDetail: CurrencyUpdateTime.CurrencyRateHistory) {

            binding.tvUpdateInfo.text = currencyDetail.updatedDayAgo

            // The animation is loaded and started on every bind, so it replays whenever a row is
            // rebound, such as when it scrolls back into view.
            val animation: Animation =
                AnimationUtils.loadAnimation(itemView.context, R.anim.slide_down)
            binding.recCurrencyHis.startAnimation(animation)

            // A new inner adapter is made on each bind and is handed the entry's rate list
            // directly.
            val layoutAdapter = CurrencyHistoryDetailAdapter(currencyDetail.currencyRates)
            // Tells the nested RecyclerView that changes to its adapter's contents do not change
            // its own size.
            binding.recCurrencyHis.setHasFixedSize(true)
            binding.recCurrencyHis.adapter = layoutAdapter

        }
    }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistoryHolder {
            val binding =
                ItemCurrenyHistoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return HistoryHolder(binding)
        }

        override fun onBindViewHolder(holder: HistoryHolder, position: Int) {
            holder.bind(itemList[position])
        }

        override fun getItemCount(): Int {
            return itemList.count()
        }
    }
