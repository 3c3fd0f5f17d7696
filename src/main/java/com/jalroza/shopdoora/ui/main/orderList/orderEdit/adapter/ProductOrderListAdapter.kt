/*
 * Lists products that can be added to an order, showing name, SKU, original price, stock count and
 * image, and reports a tapped row's position through ItemClickListener.onItemClick. itemList and
 * listener are public vars, so a caller can replace the list but must then notify the adapter
 * itself. It shares its row layout with BasketAdapter but leaves the edit icon and count
 * visibility as the layout defines them.
 */
package com.jalroza.shopdoora.ui.main.orderList.orderEdit.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.databinding.ItemOrderProductBinding
import com.jalroza.shopdoora.ui.main.productList.model.Product
import com.jalroza.shopdoora.util.getFinalFormat
import com.jalroza.shopdoora.util.getSuffixKsFormat

class ProductOrderListAdapter(
    var itemList: ArrayList<Product>,
    var listener: ItemClickListener
) : RecyclerView.Adapter<ProductOrderListAdapter.OrderProductHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderProductHolder {
        val binding = ItemOrderProductBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return OrderProductHolder(binding)
    }

    override fun onBindViewHolder(holder: OrderProductHolder, position: Int) {
        holder.bind(itemList[position])
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    inner class OrderProductHolder(private val binding: ItemOrderProductBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(product: Product) {
            binding.tvName.text = product.name
            binding.tvQty.text = "Sku ${product.productSku}"
            binding.tvPrice.text = getFinalFormat(product.originalPrice).getSuffixKsFormat()
            // Fills the stock field that BasketAdapter hides; visibility is not set here, so the
            // layout's default applies.
            binding.tvInStock.text = "${product.qty} Instock"
            Glide.with(binding.root).load(product.url).error(R.drawable.ic_preview_picture).into(binding.ivPhoto)

            binding.root.setOnClickListener {
                // Only the position is passed, so the listener must look it up in itemList itself.
                // The position is read at click time and can be NO_POSITION (-1) for a row already
                // removed.
                listener.onItemClick(bindingAdapterPosition)
            }
        }
    }

    interface ItemClickListener{
        fun onEditClick(position: Int)
        fun onItemClick(position: Int)
    }
}
