/*
 * Binds each Member in a list to a row that shows either a circle-cropped photo loaded by Glide or
 * a one-letter badge tinted with a randomly picked color. RecyclerView calls onCreateViewHolder to
 * inflate a row, getItemCount to size the list, and onBindViewHolder to pass the item at a
 * position to the holder's bindData. The adapter keeps the caller's list by reference and does not
 * change it, so the caller must notify the adapter after editing that list.
 */
package com.jalroza.shopdoora.ui.member.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.databinding.ItemMemberListBinding
import com.jalroza.shopdoora.ui.member.model.Member

class MemberListAdapter(private val itemList: ArrayList<Member>) :
    RecyclerView.Adapter<MemberListAdapter.ViewHolder>() {

    inner class ViewHolder(private val binding: ItemMemberListBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindData(item: Member) {
            // The palette is rebuilt on every bind and random() picks one entry each time, so the
            // same member can get a different badge color whenever its row is rebound, for example
            // after scrolling away and back.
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
            // A null url and an empty url both take the badge path.
            if (item.url.isNullOrEmpty()) {
                // Rows are recycled, so this cancels any pending load and clears a photo left over
                // from a member bound earlier to this row.
                Glide.with(itemView).clear(binding.ivMemberProfile)
                // A null name renders the text "null". An empty name renders an empty
                // badge.
                binding.tvMemberProfile.text = item.name?.take(1).toString()
                binding.tvMemberName.text = item.name
                binding.tvMemberProfile.background.setTint(
                    ContextCompat.getColor(
                        itemView.context,
                        arrayListOfColors.random()
                    )
                )
            } else {
                // The photo path does not re-tint the badge, so a recycled row keeps whatever tint
                // it had before.
                Glide.with(itemView).load(item.url)
                    .circleCrop()
                    .into(binding.ivMemberProfile)
                binding.tvMemberProfile.text = item.name?.take(1).toString()
                binding.tvMemberName.text = item.name
            }

        }


    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemMemberListBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }


    override fun getItemCount(): Int {
        return itemList.size
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The position maps directly to the list index, with no offset or header rows.
        holder.bindData(itemList[position])
    }
}
