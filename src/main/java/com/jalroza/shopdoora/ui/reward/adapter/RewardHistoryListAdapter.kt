/*
 * Adapts a list of reward history entries for a RecyclerView, inflating one item binding per row
 * and filling its date label from each entry's end date. onCreateViewHolder builds the holders,
 * onBindViewHolder looks up the entry by position and hands it to the holder's bindData, and
 * getItemCount ties the row count to the list passed at construction.
 */
package com.jalroza.shopdoora.ui.reward.adapter

import android.text.SpannableString
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.jalroza.shopdoora.databinding.ItemRewardHistoryBinding
import com.jalroza.shopdoora.ui.reward.model.Reward
import com.jalroza.shopdoora.util.localDateFormat

import java.util.ArrayList

class RewardHistoryListAdapter(
    private val itemList: ArrayList<Reward.ProductRewardHistory>
) : RecyclerView.Adapter<RewardHistoryListAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemBinding = ItemRewardHistoryBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(itemBinding)
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The list is read directly, so changes to it appear only after the caller notifies the
        // adapter.
        val data = itemList[position]
        holder.bindData(data)
    }

    inner class ViewHolder(private val binding: ItemRewardHistoryBinding) :
        RecyclerView.ViewHolder(binding.root) {

        var view = binding
        fun bindData(item: Reward.ProductRewardHistory) {
            val text = "This product was available on ${localDateFormat(item.endDate)}"
            val spannedText = SpannableString(text)
            view.tvDate.text = localDateFormat(item.endDate).toString()
        }
    }
}
