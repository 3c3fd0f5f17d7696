/*
 * Shows the basket lines of an order being edited in a RecyclerView, one row per Basket, with
 * name, formatted price, quantity, variant text and an image loaded by Glide. The adapter only
 * reads the list it is given. Tapping a row's edit icon passes that item and its current adapter
 * position to OnEditProductListener, so the caller decides what editing does and must notify the
 * adapter of any change it makes.
 */
package com.jalroza.shopdoora.ui.main.orderList.orderEdit.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.databinding.ItemOrderProductBinding
import com.jalroza.shopdoora.ui.main.orderList.orderEdit.model.Basket
import com.jalroza.shopdoora.util.getFinalFormat
import com.jalroza.shopdoora.util.getSuffixKsFormat

class BasketAdapter(
    private val itemList: ArrayList<Basket>,
    private val listener: OnEditProductListener
) : RecyclerView.Adapter<BasketAdapter.BasketHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BasketHolder {
        val binding = ItemOrderProductBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BasketHolder(binding)
    }

    override fun onBindViewHolder(holder: BasketHolder, position: Int) {
        holder.bind(itemList[position])
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    inner class BasketHolder(private val binding: ItemOrderProductBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(basket: Basket) {

            // The row layout is shared with ProductOrderListAdapter, so the stock text is hidden
            // and the edit icon and count are shown explicitly for basket rows.
            binding.tvInStock.visibility = View.GONE
            binding.imgEdit.visibility = View.VISIBLE
            binding.tvCount.visibility = View.VISIBLE

            binding.tvName.text = basket.name
            binding.tvPrice.text = getFinalFormat(basket.price).getSuffixKsFormat()
            binding.tvCount.text = "${basket.qty}x"
            binding.tvQty.text = basket.variant
            Glide.with(binding.root).load(basket.url).error(R.drawable.ic_preview_picture).into(binding.ivPhoto)

            // bindingAdapterPosition is read at click time, not bind time, so it follows moves,
            // but it can be RecyclerView.NO_POSITION (-1) if the row was removed before the click.
            binding.imgEdit.setOnClickListener {
                listener.setOnEditProduct(basket, bindingAdapterPosition)
            }
        }
    }

    interface OnEditProductListener{
        fun setOnEditProduct(product: Basket, position: Int)
    }
}
