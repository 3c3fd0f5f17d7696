/*
 * Lists gold rate history entries. Each row shows prices for three purities and how long ago the
 * entry was created. The owner replaces the whole list through addItems, which redraws every row,
 * and nothing else changes the list. Each row reads its rates by fixed position.
 */
package com.jalroza.shopdoora.ui.goldPrice.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jalroza.shopdoora.databinding.ItemGoldTypeHistoryListBinding
import com.jalroza.shopdoora.ui.goldPrice.model.GoldTypeHistory.GoldRateHistory
import com.jalroza.shopdoora.util.TimeUtils
import com.jalroza.shopdoora.util.decimalFormat
import java.text.SimpleDateFormat
import java.util.Locale

class GoldTypeHistoryAdapter() : RecyclerView.Adapter<GoldTypeHistoryAdapter.ViewHolder>() {

    private var itemList = ArrayList<GoldRateHistory>()

    /**
     * Keeps the caller's list object rather than a copy. Later changes the caller makes to it show
     * only after another notify call.
     */
    fun addItems(_itemList: ArrayList<GoldRateHistory>) {
        itemList = _itemList
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemGoldTypeHistoryListBinding.inflate(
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
        holder.bindData(itemList[position])
    }

    inner class ViewHolder(private val binding: ItemGoldTypeHistoryListBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindData(item: GoldRateHistory) {

            binding.apply {
                // Rates are read by index: entry 0 shows as 18K, 1 as 22K and 2 as 24K. goldRates
                // must hold at least three entries in that order, or binding throws.
                tvLowPrice.text = "18K, 1 gram = ${decimalFormat(item.goldRates[0].amount)} Ks"
                tvMidPrice.text = "22K, 1 gram = ${decimalFormat(item.goldRates[1].amount)} Ks"
                tvHighPrice.text = "24K, 1 gram = ${decimalFormat(item.goldRates[2].amount)} Ks"

                // createdDate must match this pattern, with a literal T and milliseconds. A string
                // in another shape makes parse throw ParseException.
                val simpleDateFormat =
                    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.getDefault())
                // The first rate's date stands for the whole entry. Its epoch milliseconds go to
                // timeAgo along with the raw string.
                val parseDate = simpleDateFormat.parse(item.goldRates[0].createdDate).time
                tvDate.text = TimeUtils(
                    item.goldRates[0].createdDate,
                    itemView.context
                ).timeAgo(parseDate)
            }

        }
    }
}
