/*
 * Lists member levels. Each row tints its background with the level's color, then shows the name,
 * point range, member count and a circular logo loaded with Glide. Taps pass the row's adapter
 * position to the listener.
 */
package com.jalroza.shopdoora.ui.member.adapter

import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.jalroza.shopdoora.databinding.ItemMemberLevelListBinding
import com.jalroza.shopdoora.ui.member.model.MemberLevel
import com.jalroza.shopdoora.util.showLog

class MemberLevelListAdapter(
    private val itemList: ArrayList<MemberLevel>,
    private val listener: ItemClickListener
) :
    RecyclerView.Adapter<MemberLevelListAdapter.ViewHolder>() {

    interface ItemClickListener {
        fun onItemClick(position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemMemberLevelListBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindData(itemList[position])
    }

    inner class ViewHolder(private val binding: ItemMemberLevelListBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.setOnClickListener {
                listener.onItemClick(bindingAdapterPosition)
            }
        }

        fun bindData(item: MemberLevel) {
            // This fallback tint is used when bgColor is null, empty or cannot be parsed.
            var mColor = Color.parseColor("#333333")

            //bg color
            if (!item.bgColor.isNullOrEmpty()){
                try {
                    // Color.parseColor accepts #RRGGBB, #AARRGGBB or a few color names; any other
                    // string throws IllegalArgumentException, which is logged and leaves the
                    // fallback in place.
                    mColor = Color.parseColor(item.bgColor)
                }catch (e: java.lang.Exception){
                    showLog(this@ViewHolder, "exception : $e")
                }
            }

            // BlendModeColorFilter needs API 29 (Q), so older versions use the PorterDuff
            // overload. SRC_ATOP paints the color only over the drawable's non-transparent pixels,
            // keeping its shape.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
                binding.bgView.background.colorFilter = BlendModeColorFilter(mColor, BlendMode.SRC_ATOP)
            }else{
                binding.bgView.background.setColorFilter(mColor, PorterDuff.Mode.SRC_ATOP)
            }

            //level
            binding.tvName.text = item.name
            // For example, minPoint 100 and maxPoint 499 display as "100 - 499", and totalMember
            // 12 displays as "12 member(s)".
            binding.tvPointRange.text = "${item.minPoint} - ${item.maxPoint}"
            binding.tvTotalMember.text = "${item.totalMember} member(s)"
            //icon (url)
            Glide.with(itemView)
                .load(item.url)
                .circleCrop()
                .into(binding.ivLogo)
        }
    }
}
