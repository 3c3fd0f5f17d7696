/*
 * Turns a list of ProductListResponse items into product rows showing name, price, stock badge,
 * order count, product image and a nested strip of customer images. Each bind reads one item by
 * position and formats the price through decimalPlace and getFinalFormat into a string resource.
 * It also colours the stock badge by quantity. Row taps go to the OnProductClick callback with the
 * item's productId, and every bind attaches a new CustomerImgAdapter built from that item's
 * customer URL list.
 */
package com.jalroza.shopdoora.ui.main.orderList.product

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.databinding.ItemOrderListProductBinding
import com.jalroza.shopdoora.model.ProductListResponse
import com.jalroza.shopdoora.util.decimalPlace
import com.jalroza.shopdoora.util.getFinalFormat
import com.jalroza.shopdoora.util.showLog

class OrderListProductListAdapter(
    private val arrayList: List<ProductListResponse>,
    private val onProductClick: OnProductClick,
    private val shopName: String?,
) :
    RecyclerView.Adapter<OrderListProductListAdapter.OrderListProductVH>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderListProductVH {
        val view =
            ItemOrderListProductBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return OrderListProductVH(view)
    }

    override fun getItemCount(): Int = arrayList.size

    override fun onBindViewHolder(holder: OrderListProductVH, position: Int) {
        val item = arrayList[position]
        holder.bind(item)
    }

    inner class OrderListProductVH(private val binding: ItemOrderListProductBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: ProductListResponse) {
            showLog(this, "item ${item.customersList}")
            val context: Context = itemView.context

            binding.tvItemProductName.text = item.productName
            // The promoted price is shown only when it is strictly above 1.0; a promoted price of
            // 0.0 or exactly 1.0 falls back to the regular productPrice.
            if (item.productPromotePrice > 1.0){
                binding.tvItemProductPrice.text = context.getString(
                    R.string.priceFormat,
                    decimalPlace(item.productPromotePrice).getFinalFormat()
                )
            }else{
                binding.tvItemProductPrice.text = context.getString(
                    R.string.priceFormat,
                    decimalPlace(item.productPrice).getFinalFormat()
                )
            }

            // A stock of 0 shows the noStock text, and any other value, negative ones included,
            // goes through stockFormat.
            binding.tvItemProductStocks.text = if (item.productStock != 0) {
                context.getString(R.string.stockFormat, item.productStock)
            } else {
                context.getString(R.string.noStock)
            }

            // Only stock above 10 gets the green badge; a stock of 10, 0 or below gets light red.
            if (item.productStock > 10) {
                changeStockBackground(itemView.context, R.drawable.bg_stock_green_rounded)
            } else {
                changeStockBackground(itemView.context, R.drawable.bg_stock_light_red_rounded)
            }
            val tvItemProductDescription = binding.tvItemProductDescription

            binding.tvItemProductAmt.text = context.getString(R.string.orderAmtFormat,item.orderCount)
            // The listener captures this item's productId, so a recycled row reports the item it
            // was last bound to.
            binding.rootProductList.setOnClickListener { onProductClick.onProductClick(item.productId) }
            setupImage(context,item.productUrl)
            setupUserImgList(context, item.customersList)
        }


        private fun changeStockBackground(context: Context, background: Int) {
            binding.tvItemProductStocks.background =
                ContextCompat.getDrawable(context, background)
        }

        private fun setupUserImgList(
            context: Context,
            customersList: List<String>?
        ) {
            // The non-null assertion throws if customersList is null, so every item must carry a
            // list, even an empty one.
            val adapter = CustomerImgAdapter(customersList!!)
            with(binding.rcItemImage){
               this.adapter = adapter
               setHasFixedSize(true)
            }
        }

        private fun setupImage(
            context: Context,
            productUrl: String?
        ) {
            // A null or empty URL loads the local placeholder drawable, which also clears any
            // image left in a recycled view.
            if (productUrl.isNullOrEmpty()) {
                Glide.with(context).load(R.drawable.ic_preview_picture)
                    .error(R.drawable.ic_preview_picture).into(binding.ivItemOrderProduct)
            } else {
                Glide.with(context)
                    .load(productUrl)
                    .fitCenter()
                    .error(R.drawable.ic_preview_picture)
                    .into(binding.ivItemOrderProduct)
            }
        }
    }

    /**
     * Callback the host supplies to receive the productId of a tapped row.
     */
    interface OnProductClick {
        fun onProductClick(_productId: Int)
    }

}
