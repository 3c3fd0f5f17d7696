/*
 * Shows the items of one order as a RecyclerView list, one row per OrderDetail.OrderItem in the
 * list passed in, and reports taps on a row's edit icon to the caller through
 * OnEditProductListener. onCreateViewHolder inflates a row binding, and onBindViewHolder looks up
 * the item by position and lets the inner BasketHolder fill that row. The adapter only reads the
 * list it was given, so whoever owns that list must notify the adapter after changing it.
 */
package com.jalroza.shopdoora.ui.phasellorderdetail.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.databinding.ItemOrderProductBinding
import com.jalroza.shopdoora.model.OrderDetail
import com.jalroza.shopdoora.util.getFinalFormat
import com.jalroza.shopdoora.util.getSuffixKsFormat

class BasketOrderAdapter(
    private val itemList: ArrayList<OrderDetail.OrderItem>,
    private val listener: OnEditProductListener
) : RecyclerView.Adapter<BasketOrderAdapter.BasketHolder>() {

    interface OnEditProductListener {
        /**
         * Receives the tapped item together with its adapter position at the moment of the click.
         */
        fun setOnEditProduct(product: OrderDetail.OrderItem, position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BasketHolder {
        val binding = ItemOrderProductBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BasketHolder(binding)
    }

    override fun onBindViewHolder(holder: BasketHolder, position: Int) {
        val product = itemList[position]
        holder.bind(product)
    }

    override fun getItemCount() = itemList.size

    inner class BasketHolder(private val binding: ItemOrderProductBinding) : RecyclerView.ViewHolder(binding.root) {

        @SuppressLint("SetTextI18n")
        fun bind(basket: OrderDetail.OrderItem) {
            // Every bind sets these visibilities explicitly because rows are recycled: in this
            // list the stock label is always hidden and the edit icon and count are always shown.
            binding.tvInStock.visibility = View.GONE
            binding.imgEdit.visibility = View.VISIBLE
            binding.tvCount.visibility = View.VISIBLE
            if (!basket.sku.isNullOrEmpty()) {
                binding.tvSkuTemp.visibility = View.VISIBLE
                binding.tvSku.visibility = View.VISIBLE
                binding.tvSku.text = basket.sku
            } else {
                // Recycled views may still show a previous item's SKU
                binding.tvSkuTemp.visibility = View.GONE
                binding.tvSku.visibility = View.GONE
            }
            binding.tvName.text = basket.name
            // The price shown is the promotional price, passed first through getFinalFormat and
            // then through getSuffixKsFormat.
            binding.tvPrice.text = getSuffixKsFormat(getFinalFormat(basket.promotePrice))
            // For example, a qty of 3 is shown as "3x".
            binding.tvCount.text = "${basket.qty}x"
            binding.tvQty.text = basket.skuValue

            // If the image fails to load, ic_preview_picture is shown instead.
            Glide.with(binding.root).load(basket.url).error(R.drawable.ic_preview_picture).into(binding.ivPhoto)

            binding.imgEdit.setOnClickListener {
                // The item is captured at bind time, but the position is read at click time, so it
                // reflects any moves since binding; it can be RecyclerView.NO_POSITION (-1) while
                // the row is being removed.
                listener.setOnEditProduct(basket, bindingAdapterPosition)
            }
        }
    }
}
