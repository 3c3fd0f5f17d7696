/*
 * Shows the product thumbnails of one order in a RecyclerView, with at most five cells. Glide
 * loads each thumbnail into its cell, showing a loading placeholder while it loads and a preview
 * picture if the load fails. getItemCount caps the cells at five, and bind uses the full list size
 * to put a "+N" overlay on the fifth cell. The cap in getItemCount and the index 4 in bind must
 * change together.
 */
package com.jalroza.shopdoora.ui.memberPhase2.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.databinding.OrderItemLyBinding
import com.jalroza.shopdoora.ui.member.model.OrderListMember

import java.util.ArrayList

class MemberOrderItemsListAdapter(
    private val itemList: ArrayList<OrderListMember.OrderProductList>
) : RecyclerView.Adapter<MemberOrderItemsListAdapter.ItemHolder>() {

    inner class ItemHolder(private val binding: OrderItemLyBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(orderProductList: OrderListMember.OrderProductList) {
            Glide.with(binding.root).load(orderProductList.productThumbnailUrl)
                .placeholder(R.drawable.loading_animation)
                .error(R.drawable.ic_preview_picture).fitCenter()
                .into(binding.imgOrder)
            // Only five images are shown; the last one carries the count of the hidden rest
            if (itemList.size > 5) {
                // For example, 8 products show 5 cells, and the fifth cell reads "+3".
                val moreCount = itemList.size - 5
                // Index 4 is the fifth and last cell that getItemCount allows.
                if (bindingAdapterPosition == 4) {
                    binding.tvMoreImgCount.visibility = View.VISIBLE
                    binding.tvMoreImgCount.text = "+$moreCount"
                } else {
                    // The overlay is hidden explicitly because a recycled holder may still show it
                    // from an earlier bind.
                    binding.tvMoreImgCount.visibility = View.GONE
                }
            } else {
                binding.tvMoreImgCount.visibility = View.GONE
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {

        return ItemHolder(
            OrderItemLyBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        holder.bind(itemList[position])
    }

    /**
     * This returns the list size up to a limit of 5. Lists of five or fewer show every product,
     * and bind then shows no overlay.
     */
    override fun getItemCount(): Int = if (itemList.size <= 5) itemList.size else 5


}
