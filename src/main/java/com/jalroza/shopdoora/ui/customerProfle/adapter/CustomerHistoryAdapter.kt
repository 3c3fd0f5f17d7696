/*
 * Fills RecyclerView rows with a customer's order history: points earned, order number, payment
 * and order status, a relative order date, item count, net amount and a product image.
 * addCustomers swaps in a new list and redraws every row. onBindViewHolder hands the item at each
 * position to CustomerHistoryVH.bind, which fills the row's views. A tap calls
 * CustomerHistoryInterface.onCustomerClick with the order id, the row's position and a list of
 * every row's order id built at that moment.
 */
package com.jalroza.shopdoora.ui.customerProfle.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.databinding.ItemCustomerHistoryBinding
import com.jalroza.shopdoora.model.response.CustomerHistoryResponse
import com.jalroza.shopdoora.util.TimeUtils
import com.jalroza.shopdoora.util.decimalPlace
import com.jalroza.shopdoora.util.getFinalFormat
import com.jalroza.shopdoora.util.showLog

import java.text.SimpleDateFormat

class CustomerHistoryAdapter(private val onCustomerItemClick: CustomerHistoryInterface) :
    RecyclerView.Adapter<CustomerHistoryAdapter.CustomerHistoryVH>() {

    /**
     * Empty until addCustomers runs, so no rows show before then; it holds the caller's list
     * reference.
     */
    private var arrayList = listOf<CustomerHistoryResponse>()

    /**
     * Replaces the whole list and calls notifyDataSetChanged, so every row rebinds without diffing
     * or item animations; an empty list shows no rows.
     */
    fun addCustomers(_arrayList: List<CustomerHistoryResponse>) {
        arrayList = _arrayList
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CustomerHistoryAdapter.CustomerHistoryVH {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        val binding = ItemCustomerHistoryBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return CustomerHistoryVH(binding)
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }

    override fun onBindViewHolder(holder: CustomerHistoryAdapter.CustomerHistoryVH, position: Int) {
        holder.bind(arrayList[position])
    }

    inner class CustomerHistoryVH(private val binding: ItemCustomerHistoryBinding) :
        RecyclerView.ViewHolder(binding.root) {

        @SuppressLint("SimpleDateFormat", "TimberArgCount")
        fun bind(customerHistoryResponse: CustomerHistoryResponse) {
            val context = itemView.context

            // Set on every bind because a recycled row keeps whatever visibility it last had.
            binding.tvItemPoint.isVisible = true
            // For example, a totalPoint of 25 shows "+ 25 Pts".
            binding.tvItemPoint.text = "+ ${customerHistoryResponse.totalPoint} Pts"
            val spanOrderId = SpannableStringBuilder()
                .append("Order ${customerHistoryResponse.voucherNo}")
            binding.tvItemOrderId.text = spanOrderId

            // The response has no productTypeId, so 0 ("none", as OrderDetailActivity reads a
            // missing one) is handed on.
            binding.root.setOnClickListener {
                // bindingAdapterPosition is read when the row is tapped, not when it is bound, so
                // it reflects the row's current position. The id list is rebuilt from arrayList on
                // each tap: rows with orderIds 7 and 9 give [7, 9].
                onCustomerItemClick.onCustomerClick(
                    customerHistoryResponse.orderId,
                    bindingAdapterPosition,
                    ArrayList(arrayList.map { it.orderId }),
                    0
                )
            }

            checkPaymentStatus(context, customerHistoryResponse.paymentStatus)
            checkOrderStatus(context,customerHistoryResponse.orderStatus)

            // The pattern has no zone, so the text is read in the device's default time zone.
            // parse throws ParseException when the text does not match from its start; any
            // trailing text is ignored.
            val simpleDateFormat =
                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
            val mDate = customerHistoryResponse.orderDate
            val d = simpleDateFormat.parse(mDate)
            // Epoch milliseconds of the parsed date, passed to timeAgo together with the raw date
            // string.
            val refDt = d.time
            binding.tvItemOrderDate.text = TimeUtils(mDate, itemView.context).timeAgo(refDt)

            // totalItem 3 gives "3 Items", while 1 gives "1 Item", and so does 0.
            binding.tvItemTotalCount.text = if (customerHistoryResponse.totalItem > 1)
                SpannableStringBuilder().append("${customerHistoryResponse.totalItem} Items")
            else
                SpannableStringBuilder().append("${customerHistoryResponse.totalItem} Item")

            // netAmount goes through decimalPlace and then getFinalFormat before it is placed into
            // the totalPriceFormat string resource.
            binding.tvItemTotalPrice.text = context.getString(R.string.totalPriceFormat,getFinalFormat(decimalPlace(customerHistoryResponse.netAmount)))

            setImage(context,customerHistoryResponse.productUrl)
        }

        /**
         * Shows the status string exactly as received, with no mapping.
         */
        private fun checkOrderStatus(context: Context, orderStatus: String) {
            binding.tvItemOrderStatus.text = orderStatus
        }

        private fun setImage(context: Context,productUrl:String?) {
            // A null or empty URL loads the placeholder drawable, so a recycled row never keeps
            // the previous order's image.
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
            // Only the four listed values set a status text and icon; any other value clears them.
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
                    // Clearing both the text and the icon keeps a recycled row from showing the
                    // previous order's status.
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
