/*
 * Shows order rows in a RecyclerView. The base adapter inflates getLayoutId, wraps the view in the
 * holder from viewType, and onBindView passes each item to bind. bind fills in the image, customer
 * name, date, quantity and sku, turns the payment status into a label and icon, shows the order
 * status, and sends taps to the listener with the order id. Rows are diffed by
 * OrderListProductDiffUtil.
 */
package com.jalroza.shopdoora.ui.main.orderList.product.detail

import android.content.Context
import android.text.SpannableStringBuilder
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.databinding.ItemOrderlistProductDetailBinding
import com.jalroza.shopdoora.model.response.OrderListProductDetailResponse
import com.jalroza.shopdoora.ui.base.BaseSimpleListAdapter
import com.jalroza.shopdoora.util.formatDate
import com.jalroza.shopdoora.util.showLog

class OrderListProductAdapter (private val listener: OrderDetailProductListener) :   BaseSimpleListAdapter<OrderListProductDetailResponse.User>(OrderListProductDiffUtil()) {


    override fun onBindView(holder: RecyclerView.ViewHolder, position: Int) {
       // Relies on viewType having built this holder, so any other holder type would throw
       // ClassCastException here.
       val vh = holder as OrderListProductVH
        vh.bind(getItem(position))
    }

    override fun viewType(view: View): RecyclerView.ViewHolder {
        val binding = ItemOrderlistProductDetailBinding.bind(view)
        return OrderListProductVH(binding)
    }

    override fun getLayoutId(): Int {
        return R.layout.item_orderlist_product_detail
    }


    inner class OrderListProductVH(private val binding: ItemOrderlistProductDetailBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * These four values are compared against the payment status after '$' is removed, and the
         * matching one picks the label and icon in checkPaymentStatus.
         */
        private val pending = "\u1005\u1005\u103a\u1006\u1031\u1038\u1014\u1031\u101e\u100a\u103a"
        private val success = "\u1021\u1031\u102c\u1004\u103a\u1019\u103c\u1004\u103a\u101e\u100a\u103a"
        private val fail = "\u1019\u1021\u1031\u102c\u1004\u103a\u1019\u103c\u1004\u103a\u1015\u102b"
        private val cancelled = "Cancelled"


        private var view: View

        init {
            view = itemView
        }

        /**
         * item, its createdDate and its paymentStatus must be non-null, because the !! operators
         * throw NullPointerException otherwise.
         */
        fun bind(item: OrderListProductDetailResponse.User?) {
            val context = itemView.context
            setUpImage(context, item?.userUrl)
            binding.tvItemProductDetailCustomerName.text = item?.userName
            formatDate(binding.tvItemProductDetailDate, item?.createdDate!!)

            // Quantity and sku are joined by " , ", so qty 2 with sku "A1" reads "2 , A1".
            val builder: SpannableStringBuilder = SpannableStringBuilder()
                .append("${item?.qty} , ${item?.sku}")


            binding.tvItemProductDetailName.text = builder

            checkPaymentStatus(context, item.paymentStatus!!)
            // One specific status value is swapped for fixed display text, and every other value
            // is shown as received.
            if (item?.orderStatus == "\u1011\u102f\u1010\u103a\u1015\u102d\u102f\u1038\u1015\u103c\u102e\u1038"){
                binding.tvItemOrderStatus.text= "\u1011\u102f\u1015\u103a\u1015\u102d\u102f\u1038\u1015\u103c\u102e\u1038"
            }else{
                binding.tvItemOrderStatus.text= item.orderStatus
            }
            // The listener is reset on every bind so it captures the current item.
            // bindingAdapterPosition is read at click time and can be RecyclerView.NO_POSITION
            // (-1) while the row is being removed.
            itemView.setOnClickListener {
                listener.onOrderDetail(bindingAdapterPosition,item.orderId)
            }
        }
        /**
         * A null or empty url loads the placeholder drawable, so a recycled row never keeps the
         * previous row's picture.
         */
        private fun setUpImage(context: Context, url: String?) {

            if (!url.isNullOrEmpty()) {
                Glide.with(context)
                    .load(url)
                    .fitCenter()
                    .into(binding.ivItemProductDetail)
            }else{
                Glide.with(context).load(R.drawable.ic_preview_picture).into(binding.ivItemProductDetail)

            }
        }


        /**
         * Removes every '$' before matching, so "$X$" is matched as "X".
         */
        private fun checkPaymentStatus(context: Context, text: String) {
            val paymentStatus = text.replace("$","")
            showLog(this,"paymentStatus $text")
            // A value matching no known status clears both text and icon, so a recycled row does
            // not keep the previous row's status.
            when (paymentStatus) {
                // pending, fail and cancelled all use the failed icon, and only success has its
                // own icon. cancelled also shows the same failed label as fail.
                pending -> {

                    binding.tvItemPaymentStatus.text = context.getString(R.string.pendingStatus)
                    setTVDrawableStart(R.drawable.ic_asset_payment_failed)
                }

                success -> {
                    binding.tvItemPaymentStatus.text = context.getString(R.string.successStatus)
                    setTVDrawableStart(R.drawable.ic_asset_payment_success)

                }
                fail -> {
                    binding.tvItemPaymentStatus.text = context.getString(R.string.failedStatus)
                    setTVDrawableStart(R.drawable.ic_asset_payment_failed)

                }

                cancelled -> {
                    setTVDrawableStart(R.drawable.ic_asset_payment_failed)
                    binding.tvItemPaymentStatus.text = context.getString(R.string.failedStatus)
                }

                else -> {
                    binding.tvItemPaymentStatus.text = ""
                    setTVDrawableStart(0)
                }
            }
        }

        /**
         * Sets the given resource as the left drawable of the payment status text and clears the
         * top, right and bottom ones. Passing 0 removes the icon, which the else branch relies on.
         */
        private fun setTVDrawableStart(icDollarSign: Int) {
            binding.tvItemPaymentStatus.setCompoundDrawablesWithIntrinsicBounds(
                icDollarSign,
                0,
                0,
                0
            )
        }
    }
}
