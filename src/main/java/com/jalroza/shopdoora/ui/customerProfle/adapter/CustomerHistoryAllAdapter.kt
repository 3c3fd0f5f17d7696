/*
 * Fills the shared order-history row layout from buyer order responses: order number, payment and
 * order status, a relative date, quantity, price and product image, with the points view hidden.
 * addCustomers swaps in a new list, rebuilds orderIdArray from it and redraws every row. bind
 * fills one row from an OrderListBuyerResponse. A tap passes the orderId, the row's current
 * position, orderIdArray and the item's productTypeId to CustomerHistoryInterface. orderIdArray is
 * cleared and refilled in place, so a callback that keeps a reference to it sees later list
 * changes.
 */
package com.jalroza.shopdoora.ui.customerProfle.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isGone
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.databinding.ItemCustomerHistoryBinding
import com.jalroza.shopdoora.model.response.OrderListBuyerResponse
import com.jalroza.shopdoora.util.TimeUtils
import com.jalroza.shopdoora.util.decimalPlace
import com.jalroza.shopdoora.util.getFinalFormat
import com.jalroza.shopdoora.util.showLog

import java.text.SimpleDateFormat

/**
 * Uses the same row layout as CustomerHistoryAdapter; as there, rows are clickable and report the
 * tapped order to the callback.
 */
class CustomerHistoryAllAdapter(private val onCustomerItemClick: CustomerHistoryInterface) :
    RecyclerView.Adapter<CustomerHistoryAllAdapter.CustomerAllHistoryVH>() {

    /**
     * Empty until addCustomers runs, so no rows are shown before then.
     */
    private var arrayList = listOf<OrderListBuyerResponse>()
    /**
     * Holds the orderId of each row in position order. This same list instance is handed to the
     * callback on every click.
     */
    private val orderIdArray = arrayListOf<Int>()

    /**
     * The list is swapped and orderIdArray rebuilt before notifyDataSetChanged, so ids match the
     * rows once they redraw. Orders with ids 4 and 8 give [4, 8].
     */
    fun addCustomers(_arrayList: List<OrderListBuyerResponse>) {
        arrayList = _arrayList
        orderIdArray.clear()
        orderIdArray.addAll(_arrayList.map { it.orderId })
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CustomerAllHistoryVH {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        val binding = ItemCustomerHistoryBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return CustomerAllHistoryVH(binding)
    }

    override fun onBindViewHolder(holder: CustomerAllHistoryVH, position: Int) {
        holder.bind(arrayList[position])
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }

    inner class CustomerAllHistoryVH(private val binding: ItemCustomerHistoryBinding) :
        RecyclerView.ViewHolder(binding.root) {

        @SuppressLint("SimpleDateFormat", "TimberArgCount")
        fun bind(orderListBuyerResponse: OrderListBuyerResponse) {
            // The points view is hidden on every bind because recycled rows keep their earlier
            // visibility.
            binding.tvItemPoint.isGone = true
            val context = itemView.context
            // For example, an orderNo of 102 shows "Order 102".
            val spanOrderId = SpannableStringBuilder()
                .append("Order ${orderListBuyerResponse.orderNo}")


            binding.root.setOnClickListener {
                // bindingAdapterPosition is read at tap time, not bind time. Unlike the other
                // adapter, this one passes the item's own productTypeId.
                onCustomerItemClick.onCustomerClick(
                    orderListBuyerResponse.orderId,
                    bindingAdapterPosition,
                    orderIdArray,
                    orderListBuyerResponse.productTypeId
                )
            }
            binding.tvItemOrderId.text = spanOrderId

            // Uses the payment_status field of the response.
            checkPaymentStatus(context, orderListBuyerResponse.payment_status)
            checkOrderStatus(context,orderListBuyerResponse.orderStatus)

            // The pattern has no zone, so the date is read in the device's default time zone.
            // parse throws ParseException when the text does not match from its start; any
            // trailing text is ignored.
            val simpleDateFormat =
                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
            val mDate = orderListBuyerResponse.date
            val d = simpleDateFormat.parse(mDate)
            // Epoch milliseconds of the parsed date, passed to timeAgo together with the raw
            // string.
            val refDt = d.time
            binding.tvItemOrderDate.text = TimeUtils(mDate, itemView.context).timeAgo(refDt)

            // qty 2 gives "2 Items", while 1 gives "1 Item", and so does 0.
            binding.tvItemTotalCount.text = if (orderListBuyerResponse.qty > 1)
                SpannableStringBuilder().append("${orderListBuyerResponse.qty} Items")
            else
                SpannableStringBuilder().append("${orderListBuyerResponse.qty} Item")
            // price goes through decimalPlace and then getFinalFormat before it is placed into the
            // totalPriceFormat string resource.
            binding.tvItemTotalPrice.text = context.getString(R.string.totalPriceFormat,getFinalFormat(decimalPlace(orderListBuyerResponse.price)))

            setImage(context,orderListBuyerResponse.productUrl)
        }

        private fun setImage(context: Context,productUrl: String?) {
            // A null or empty URL loads the placeholder drawable, so a recycled row never keeps
            // the previous image.
            if (productUrl.isNullOrEmpty()){
                Glide.with(context).load(R.drawable.ic_preview_picture).into(binding.ivOrderList)
            }else{
                Glide.with(context)
                    .load(productUrl)
                    .fitCenter()
                    .into(binding.ivOrderList)
            }
        }

        /**
         * Shows the order status string as received, with no mapping.
         */
        private fun checkOrderStatus(context: Context, orderStatus: String) {
            binding.tvItemOrderStatus.text = orderStatus
        }

        /**
         * These strings are compared exactly against the payment status after "$" removal.
         */
        private val pending = "\u1005\u1005\u103a\u1006\u1031\u1038\u1014\u1031\u101e\u100a\u103a"
        private val success = "\u1021\u1031\u102c\u1004\u103a\u1019\u103c\u1004\u103a\u101e\u100a\u103a"
        private val fail = "\u1019\u1021\u1031\u102c\u1004\u103a\u1019\u103c\u1004\u103a\u1015\u102b"
        private val cancelled = "Cancelled"

        private fun checkPaymentStatus(context: Context,paymentStatus: String) {
            // Removes every "$" character, so "$Cancelled$" matches cancelled.
            val status = paymentStatus.replace("$","")
            // Logs the raw value, before the "$" characters are removed.
            showLog(this,"paymentStatus $paymentStatus")

            // The four listed values set their own status text and icon. Cancelled shares the
            // failed ones. Any other value clears them.
            when (status) {
                pending -> {
                    binding.tvItemPaymentStatus.text =
                        context.getString(R.string.pendingStatus)
                    setTVDrawableStart(R.drawable.ic_asset_payment_failed)
                }
                success -> {
                    binding.tvItemPaymentStatus.text =
                        context.getString(R.string.successStatus)
                    setTVDrawableStart(R.drawable.ic_asset_payment_success)
                }
                fail -> {
                    binding.tvItemPaymentStatus.text =
                        context.getString(R.string.failedStatus)
                    setTVDrawableStart(R.drawable.ic_asset_payment_failed)
                }
                cancelled -> {
                    setTVDrawableStart(R.drawable.ic_asset_payment_failed)
                    binding.tvItemPaymentStatus.text =
                        context.getString(R.string.failedStatus)
                }
                else -> {
                    // Clearing both keeps a recycled row from showing the previous order's status.
                    binding.tvItemPaymentStatus.text = ""
                    setTVDrawableStart(0)
                }
            }
        }

        /**
         * Places the drawable on the left of the text; a resource id of 0 removes it.
         */
        private fun setTVDrawableStart(icDollarSign: Int) {
            binding.tvItemPaymentStatus.setCompoundDrawablesWithIntrinsicBounds(icDollarSign, 0, 0, 0)
        }
    }
}
