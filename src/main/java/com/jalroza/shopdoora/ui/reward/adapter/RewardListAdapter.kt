/*
 * Shows rewardable products in a RecyclerView, loading each photo with Glide and styling the stock
 * label by quantity. Rows are bound from the list given at construction. Each holder registers
 * itself as the click handler on its root and on its add icon, but only add-icon clicks are
 * forwarded to the ItemClickListener, together with the row's current adapter position.
 */
package com.jalroza.shopdoora.ui.reward.adapter

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.databinding.ItemRewardProductListBinding
import com.jalroza.shopdoora.ui.main.productList.model.Product

import java.util.ArrayList

class RewardListAdapter(
    private val itemList: ArrayList<Product>,
    private val listener: ItemClickListener
) : RecyclerView.Adapter<RewardListAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemBinding = ItemRewardProductListBinding.inflate(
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
        val data = itemList[position]
        holder.bindData(data)
    }

    inner class ViewHolder(private val binding: ItemRewardProductListBinding) :
        RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        var view = binding

        init {
            view.root.setOnClickListener(this)
            view.ivAdd.setOnClickListener(this)
        }

        override fun onClick(view: View) {
            when (view.id) {
                R.id.ivAdd -> {
                    // bindingAdapterPosition is read at click time so the position stays correct
                    // after inserts or removals. It can be RecyclerView.NO_POSITION (-1) if the
                    // row is no longer bound, and the listener receives that value unchanged.
                    listener.onAddClick(bindingAdapterPosition)
                }
            }
        }

        fun bindData(item: Product) {
            Glide.with(itemView)
                .load(item.url)
                .into(view.ivPhoto)

            view.tvName.text = item.name
            view.tvQty.text = "In Stock : ${item.qty} "



            // Holders are recycled, so every branch sets the enabled state, text colour and photo
            // filter to overwrite whatever a previous item left. For example, qty 0 shows "Out of
            // Stock" in gray with a fully desaturated photo, qty 5 keeps "In Stock : 5 "
            // unchecked, and qty 12 shows it checked.
            if (item.qty == 0) {
                view.tvQty.isEnabled = false
                view.tvQty.text = "Out of Stock"
                view.tvQty.setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.textGray
                    )
                )
                val matrix = ColorMatrix()
                matrix.setSaturation(0f)
                view.ivPhoto.colorFilter = ColorMatrixColorFilter(matrix)

            } else if (item.qty < 10) {
                view.tvQty.isEnabled = true
                view.tvQty.isChecked = false
                view.tvQty.setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.colorWhite
                    )
                )
                val matrix = ColorMatrix()
                // A reset matrix is the identity, so this filter leaves colours unchanged and
                // clears the grayscale left on a recycled out-of-stock row.
                matrix.reset()
                view.ivPhoto.colorFilter = ColorMatrixColorFilter(matrix)
            } else {
                view.tvQty.isEnabled = true
                view.tvQty.isChecked = true
                view.tvQty.setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.colorWhite
                    )
                )
                val matrix = ColorMatrix()
                matrix.reset()
                view.ivPhoto.colorFilter = ColorMatrixColorFilter(matrix)
            }
        }
    }

    interface ItemClickListener {
        fun onAddClick(position: Int)
    }

}
