/*
 * Shows each member level from differ.currentList; callers submit lists to differ, which diffs
 * them by id and equality. The click listener is attached once per holder and reports the row's
 * position at the time of the click. Each bind fills the icon, name, point range and member count,
 * with the range text chosen by levelSettingType.
 */
package com.jalroza.shopdoora.ui.memberPhase2.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.databinding.ItemMemberP2ConfigListBinding
import com.jalroza.shopdoora.ui.member.model.MemberLevel

/**
 * One row per member level of the loyalty system: icon, name, the points it starts from and its
 * member count. pointCoin is the unit's name; with levelSettingType 3 a level shows its range.
 */
class ConfigLevelAdapter(
    private val pointCoin: String,
    private val levelSettingType: Int,
    private val listener: OnConfigLevelClickListener
) : RecyclerView.Adapter<ConfigLevelAdapter.ConfigLevelHolder>() {

    interface OnConfigLevelClickListener {
        fun onConfigLevelClicked(position: Int)
    }

    /**
     * Levels with the same id are the same row, rebound only when they are not equal under ==.
     */
    private val differCallback = object : DiffUtil.ItemCallback<MemberLevel>() {
        override fun areItemsTheSame(oldItem: MemberLevel, newItem: MemberLevel): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: MemberLevel, newItem: MemberLevel): Boolean {
            return oldItem == newItem
        }
    }
    val differ = AsyncListDiffer(this, differCallback)

    inner class ConfigLevelHolder(private val binding: ItemMemberP2ConfigListBinding) :
        RecyclerView.ViewHolder(binding.root) {

        // Set once per holder; bindingAdapterPosition is read at click time, so it follows the
        // row's current place.
        init {
            binding.root.setOnClickListener { listener.onConfigLevelClicked(bindingAdapterPosition) }
        }

        fun bind(level: MemberLevel) {
            Glide.with(binding.root).load(level.url).placeholder(R.drawable.ic_preview_picture).into(binding.memProfile)
            binding.tvMemberLevel.text = level.name
            binding.tvStartPoint.text =
                if (levelSettingType == 3) "${level.minPoint} - ${level.maxPoint} ${pointCoin}s" else "From ${level.minPoint} ${pointCoin}s"
            // A null totalMember shows as "0 members".
            binding.tvTotalMember.text = "${level.totalMember ?: 0} members"
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ConfigLevelHolder {
        return ConfigLevelHolder(ItemMemberP2ConfigListBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: ConfigLevelHolder, position: Int) {
        holder.bind(differ.currentList[position])
    }

    override fun getItemCount(): Int = differ.currentList.size
}
