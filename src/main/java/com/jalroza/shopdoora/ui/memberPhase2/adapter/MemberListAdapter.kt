/*
 * Shows each member from differ.currentList; callers submit lists to differ, which diffs them by
 * userId and equality. bind fills the photo, name, id, level name, points and last-activity text,
 * and attaches a click listener that captures that member's userId. The position is read when the
 * click happens.
 */
package com.jalroza.shopdoora.ui.memberPhase2.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.databinding.ItemMemberLevelcusListBinding
import com.jalroza.shopdoora.ui.member.model.Member

/**
 * One row per member: photo, name, id, level, points (in the pointCoin unit) and last activity.
 * A tap hands the row's position and the member's user id to the listener.
 */
class MemberListAdapter(
    private val pointCoin: String,
    private val listener: OnItemMemberClickListener
) : RecyclerView.Adapter<MemberListAdapter.MemberHolder>() {

    interface OnItemMemberClickListener {
        fun onMemberClicked(pos: Int, userId: Int)
    }

    /**
     * Members with the same userId are the same row, rebound only when they are not equal under
     * ==.
     */
    private val differCallback = object : DiffUtil.ItemCallback<Member>() {
        override fun areItemsTheSame(oldItem: Member, newItem: Member): Boolean {
            return oldItem.userId == newItem.userId
        }

        override fun areContentsTheSame(oldItem: Member, newItem: Member): Boolean {
            return oldItem == newItem
        }
    }
    val differ = AsyncListDiffer(this, differCallback)

    inner class MemberHolder(private val binding: ItemMemberLevelcusListBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(member: Member) {
            Glide.with(binding.root).load(member.url).placeholder(R.drawable.ic_preview_picture).into(binding.ivCusProfile)
            binding.tvCustomerName.text = member.name
            // userId 42 shows as "ID 42".
            binding.tvCustomerId.text = "ID ${member.userId}"
            binding.tvCustomerMemberLevel.text = member.configLevelName
            // totalPoint 250 with pointCoin "Point" shows "250 Points"; the plural is made by
            // adding "s".
            binding.tvCustomerPoint.text = "${member.totalPoint} ${pointCoin}s"
            binding.tvCustomerAgo.text = member.ago
            // Set again on each bind, so the captured userId always belongs to the member now
            // shown in the row.
            binding.root.setOnClickListener { listener.onMemberClicked(bindingAdapterPosition, member.userId) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MemberHolder {
        return MemberHolder(ItemMemberLevelcusListBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: MemberHolder, position: Int) {
        holder.bind(differ.currentList[position])
    }

    override fun getItemCount(): Int = differ.currentList.size
}
