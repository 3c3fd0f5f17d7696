/*
 * Lists MemberPointLog entries as rows with a tinted initial badge, the creator's name, the log's
 * after value as the description, and a formatted creation date. RecyclerView inflates each row in
 * onCreateViewHolder, takes the count from the list size and calls bindData with the entry at each
 * position. The caller owns the list and must notify the adapter when it changes.
 */
package com.jalroza.shopdoora.ui.member.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.databinding.ItemMemberPointLogBinding
import com.jalroza.shopdoora.ui.member.model.MemberPointLog
import com.jalroza.shopdoora.util.localDateFormat

class MemberPointLogListAdapter(private var itemList: ArrayList<MemberPointLog>) :
    RecyclerView.Adapter<MemberPointLogListAdapter.ViewHolder>() {

    inner class ViewHolder(private val binding: ItemMemberPointLogBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindData(item: MemberPointLog) {
            // A new random color is chosen on each bind, so a badge's color is not tied to its
            // creator and can change when the row is rebound.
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
            binding.tvProfileLogo.background.setTint(
                ContextCompat.getColor(
                    itemView.context,
                    arrayListOfColors.random()
                )
            )
            // A null createdByName shows "null". An empty one shows nothing.
            binding.tvProfileLogo.text = item.createdByName?.take(1).toString()
            binding.tvName.text = item.createdByName
            // Only the after value is shown. Nothing else from the log entry is displayed as the
            // description.
            binding.tvDescription.text = item.after
            // The date text comes straight from localDateFormat applied to createdDate.
            binding.tvDate.text = localDateFormat(item.createdDate)
        }


    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemMemberPointLogBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }


    override fun getItemCount(): Int {
        return itemList.size
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The position is used directly as the list index.
        holder.bindData(itemList[position])
    }


}
