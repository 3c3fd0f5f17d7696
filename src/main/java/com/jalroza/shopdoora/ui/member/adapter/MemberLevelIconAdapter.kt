/*
 * Displays level icons in square cells with one optional selection. Each holder sizes itself to
 * itemWidth, loads its icon with Glide, hides rows past actualListSize and shows a selected marker
 * on the row whose position equals selected. Taps report the position to the listener. setSelected
 * moves the marker by rebinding every row.
 */
package com.jalroza.shopdoora.ui.member.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.jalroza.shopdoora.databinding.ItemMemberLevelIconBinding
import com.jalroza.shopdoora.ui.member.model.LevelIcon

class MemberLevelIconAdapter(
    private val itemWidth: Int,
    selectedItem: Int?,
    private val itemList: List<LevelIcon>?,
    private val actualListSize: Int,
    private val listener: MemberLevelIconAdapter.ItemClickListener
) :
    RecyclerView.Adapter<MemberLevelIconAdapter.ViewHolder>() {

    var selected: Int? = selectedItem

    interface ItemClickListener {
        fun onItemClick(position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemMemberLevelIconBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        // itemList must be non-null once the adapter is attached, since the !! here and in
        // onBindViewHolder throw otherwise.
        return itemList!!.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindData(itemList!![position])
    }

    inner class ViewHolder(private val binding: ItemMemberLevelIconBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            // Width and height are both set to itemWidth, so each cell is square, for example 120
            // by 120 pixels.
            binding.root.layoutParams.width = itemWidth
            binding.root.layoutParams.height = itemWidth
            binding.root.setOnClickListener {
                listener.onItemClick(bindingAdapterPosition)
            }
        }

        fun bindData(item: LevelIcon?) {
            //there is too much item compare to actual list
            val index = bindingAdapterPosition

            // For example, actualListSize 3 with five items keeps positions 0 to 2 visible and
            // hides the container at positions 3 and 4.
            if (index > actualListSize - 1){
                binding.container.visibility = View.GONE
            }else{
                binding.container.visibility = View.VISIBLE
            }

            //bind icon
            Glide.with(itemView)
                .load(item?.url)
                .into(binding.ivIcon)

            //bind selected
            if(selected == null || bindingAdapterPosition != selected){
                binding.tvSelected.visibility = View.GONE
            }else {
                binding.tvSelected.visibility = View.VISIBLE
            }
        }
    }

    fun setSelected(position: Int) {
        this.selected = position
        // Every row rebinds, because both the old and the new selected rows need their marker
        // updated.
        notifyDataSetChanged()
    }
}
