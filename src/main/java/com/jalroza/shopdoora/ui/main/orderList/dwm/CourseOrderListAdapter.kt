/*
 * Binds a list of course orders to RecyclerView rows that use the buyer order-list item layout.
 * onCreateViewHolder inflates the binding, and onBindViewHolder passes each response to the view
 * holder's bind. bind fills in the voucher text, payment and order status, a relative order time,
 * the price and the image. Each row tap goes back through OrderListBuyerAdapter.ItemClickListener
 * and carries the ids of every order in the list. The list is read by index on every bind and
 * every tap, so its order sets both the row order and the ids sent on click.
 */
package com.jalroza.shopdoora.ui.main.orderList.dwm

import android.content.Context
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.data.local.AppSharedPreference
import com.jalroza.shopdoora.databinding.ItemOrderListBuyerBinding
import com.jalroza.shopdoora.model.response.CourseOrderListBuyerResponse
import com.jalroza.shopdoora.ui.main.orderList.OrderListBuyerAdapter
import com.jalroza.shopdoora.util.TimeUtils
import com.jalroza.shopdoora.util.decimalSeparator
import com.jalroza.shopdoora.util.showLog
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date

class CourseOrderListAdapter(
    private val arrayList: List<CourseOrderListBuyerResponse>,
    private val onOrderItemClick: OrderListBuyerAdapter.ItemClickListener
    ) : RecyclerView.Adapter<CourseOrderListAdapter.OrderListBuyerVH>() {

        /**
         * It is created again from the row's context on every bind and is held on the adapter, so
         * every view holder shares it.
         */
        private var sharedPreference: AppSharedPreference? = null

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): OrderListBuyerVH {
            val orderListBuyerAdapterBinding =
                ItemOrderListBuyerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return OrderListBuyerVH(orderListBuyerAdapterBinding)
        }

        override fun getItemCount(): Int {
            return arrayList.size
        }

        override fun onBindViewHolder(holder: OrderListBuyerVH, position: Int) {
            val orderListBuyerResponse = arrayList[position]
            holder.bind(orderListBuyerResponse)
            // This runs on every bind, so it logs once for each row that is bound while scrolling.
            showLog(this, "OrderList " + arrayList.size)
        }

        /**
         * Ids equal positions, so the third row always reports 2, and an order's id changes when
         * the list order changes.
         */
        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        inner class OrderListBuyerVH(private val binding: ItemOrderListBuyerBinding) : RecyclerView.ViewHolder(binding.root) {
            //payment status values

            private val pending = "\u1005\u1005\u103a\u1006\u1031\u1038\u1014\u1031\u101e\u100a\u103a"
            /**
             * Each constant is compared with the payment status after dollar signs are removed, so
             * it must match the received text exactly, spacing included.
             */
            private val success =   "အောင်မြင်သည်"
            private val fail =      "မအောင်မြင်ပါ"
            private val cancelled =  "Cancelled"
            fun bind(orderListBuyerResponse: CourseOrderListBuyerResponse) {
                val context = itemView.context
                sharedPreference = AppSharedPreference(context)
                // Status id 5 also gets the red trash icon in checkOrderStatus, so the delete info
                // block and that icon always appear together.
                if (orderListBuyerResponse.orderStatusId == 5) {
                    binding.deleteInfoContainer.visibility = View.VISIBLE
                } else {
                    binding.deleteInfoContainer.visibility = View.GONE
                }
                binding.rootOrderListLayout.setOnClickListener {
                    // pass the ids of all orders in the list along with the clicked one
                    val orderIdList: ArrayList<Int> = ArrayList()
                    // The id list is rebuilt in list order on every tap, so orders with ids 7, 9
                    // and 4 send [7, 9, 4].
                    arrayList.forEach {
                        orderIdList.add(it.orderId)
                    }
                    // Both positions are read when the tap happens, so the clicked order id
                    // follows the row's current place and not the place it had when it was bound.
                    onOrderItemClick.onOrderItemClick(
                        adapterPosition,
                        orderIdList,
                        false,
                        arrayList[bindingAdapterPosition].orderId, 0,
                        false, "Course", 1
                    )
                }
                val stringABuilder = SpannableStringBuilder().append("Order ${orderListBuyerResponse.voucherNo}")
                binding.tvItemOrderId.text = stringABuilder
                checkPaymentStatus(context, orderListBuyerResponse.paymentStatusName)
                checkOrderStatus(context, orderListBuyerResponse.orderStatus, orderListBuyerResponse.orderStatusId)

                //create date format to (yyyy-MM-dd'T'HH:mm:ss)
                val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
                val orderDate = orderListBuyerResponse.orderDate
                // parse throws ParseException when the text does not start with the full pattern,
                // for example a value that holds only a date part, and it reads the time in the
                // device's default time zone.
                val date: Date = sdf.parse(orderDate)
                val dateNum = date.time
                //get time ago format

                val timeAgo = TimeUtils(orderDate, itemView.context).timeAgo(dateNum)
                binding.tvItemOrderDate.text = timeAgo
                // These rows always hide the item count view.
                binding.tvItemTotalCount.visibility = View.GONE
                // The price goes through decimalSeparator, and then a space and Ks are appended.
                binding.tvItemTotalPrice.text = decimalSeparator(orderListBuyerResponse.price) + " Ks"
                setImage(context, orderListBuyerResponse.courseUrl)
            }

            //check order status
            private fun checkOrderStatus(context: Context, orderStatus: String, orderStatusId: Int) {
                // The status is trimmed only for this comparison, so any other text is shown
                // exactly as received, surrounding spaces included.
                if (orderStatus.trim() == "ပို့နေသည်") {
                    binding.tvItemOrderStatus.text = "Delivery အပ်ပြီး"
                } else binding.tvItemOrderStatus.text = orderStatus
                // Ids outside 1 to 5 clear the icon here.
                when (orderStatusId) {
                    1 -> binding.tvItemOrderStatus.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_bag_blue, 0, 0, 0)
                    2 -> binding.tvItemOrderStatus.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_order_pack, 0, 0, 0)
                    3 -> binding.tvItemOrderStatus.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_noti_order_delivery, 0, 0, 0)
                    4 -> binding.tvItemOrderStatus.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_mark_status_sent, 0, 0, 0)
                    5 -> binding.tvItemOrderStatus.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_trash_red, 0, 0, 0)
                    else -> binding.tvItemOrderStatus.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                }
            }

            //set image with url
            private fun setImage(context: Context, productUrl: String?) {
                // Null and empty URLs both load the bundled placeholder, and only a real URL is
                // scaled with fitCenter.
                if (productUrl.isNullOrEmpty()) {
                    Glide.with(context).load(R.drawable.ic_preview_picture).into(binding.ivOrderList)
                } else {
                    Glide.with(context).load(productUrl).fitCenter().into(binding.ivOrderList)
                }
            }

            //check payment status icon
            private fun checkPaymentStatus(context: Context, paymentStatus: String) {
                // Every dollar sign is removed before matching, so a status wrapped as $text$ is
                // compared as text, while the log still prints the raw value.
                val st = paymentStatus.replace("$", "")
                showLog(this, "paymentStatus $paymentStatus")
                // Pending and any unrecognised status both get the success icon, but an
                // unrecognised status shows the fixed English word pending instead of the
                // pendingStatus string.
                if (st == pending) {
                    binding.tvItemPaymentStatus.text = context.getString(R.string.pendingStatus)
                    setTVDrawableStart(R.drawable.ic_asset_payment_success)
                }
                else if (st == success){
                    binding.tvItemPaymentStatus.text = context.getString(R.string.successStatus)
                    setTVDrawableStart(R.drawable.ic_asset_payment_success)
                }
                else if (st == fail){
                    binding.tvItemPaymentStatus.text = context.getString(R.string.failedStatus)
                    setTVDrawableStart(R.drawable.ic_asset_payment_failed)
                }
                else if (st == cancelled){
                    setTVDrawableStart(R.drawable.ic_asset_payment_failed)
                    binding.tvItemPaymentStatus.text = context.getString(R.string.failedStatus)
                }
                else{
                    binding.tvItemPaymentStatus.text = "pending"
                    setTVDrawableStart(R.drawable.ic_asset_payment_success)
                }
            }

            /**
             * This puts the given drawable at the start of the payment status text and clears the
             * other three sides, since 0 means no drawable for that side.
             */
            private fun setTVDrawableStart(icDollarSign: Int) {
                binding.tvItemPaymentStatus.setCompoundDrawablesWithIntrinsicBounds(
                    icDollarSign, 0, 0, 0
                )
            }
        }
    }
