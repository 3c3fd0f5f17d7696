/*
 * Renders History entries as rows with a tinted initial badge, the creator's name, a level name, a
 * "Received N points" line and a formatted date. RecyclerView inflates rows in onCreateViewHolder,
 * sizes the list from getItemCount and passes each position's entry to bindData through
 * onBindViewHolder. The list is kept by reference, so the caller must notify the adapter after
 * changing it.
 */
package com.jalroza.shopdoora.ui.member.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.databinding.ItemMemberPointHistoryBinding
import com.jalroza.shopdoora.ui.member.model.History
import com.jalroza.shopdoora.util.localDateFormat

class MemberPointHistoryListAdapter(private var itemList: ArrayList<History>) :
    RecyclerView.Adapter<MemberPointHistoryListAdapter.ViewHolder>() {

    inner class ViewHolder(private val binding: ItemMemberPointHistoryBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindData(item: History) {
            // The color is picked at random on every bind, so a rebound row can change badge color
            // even when its entry is unchanged.
            val arrayListOfColors: ArrayList<Int> = arrayListOf(
                R.color.material500Red,
                R.color.material500Pink,
                R.color.material500Purple,
                R.color.material500DeepPurple,
                R.color.material500Indigo,
                R.color.material500Blue,
                R.color.material500Green,
                R.color.material500LightGreen,
                R.color.material500Yellow,
                R.color.material500Orange
            )
            binding.tvProfile.background.setTint(
                ContextCompat.getColor(
                    itemView.context,
                    arrayListOfColors.random()
                )
            )
            // A null createdByName shows "null". An empty one shows nothing.
            binding.tvProfile.text = item.createdByName?.take(1).toString()
            binding.tvName.text=item.createdByName
            binding.tvMemberLevel.text=item.levelName
            // Built by concatenation, so a point value of 50 shows as "Received 50 points". The
            // wording is fixed English text, not a string resource.
            binding.tvReceivedPoint.text="Received "+item.point.toString()+" points"
            // The date text is whatever localDateFormat returns for createdDate. No fallback is
            // applied here.
            binding.tvDate.text=localDateFormat(item.createdDate)
        }


    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemMemberPointHistoryBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }


    override fun getItemCount(): Int {
        return itemList.size
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Each position indexes the list directly.
        holder.bindData(itemList[position])
    }


}
