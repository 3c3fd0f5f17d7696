/*
 * Renders a buyer's orders as RecyclerView rows showing order number, status text and icon,
 * payment status, relative date, item count, price, points and a product image. Lists arrive
 * through setData; the AsyncListDiffer diffs them off the main thread and tells the adapter which
 * rows changed, and onBindViewHolder passes each current item to the holder's bind. bind fills
 * most views itself, then hands off to checkPaymentStatus, checkOrderStatus and setImage, and the
 * status step can override the price visibility bind set earlier. A row tap sends its position,
 * every current orderId and fields of the tapped order to the listener given to the constructor.
 */
package com.jalroza.shopdoora.ui.main.orderList

import android.annotation.SuppressLint
import android.content.Context
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.data.local.AppSharedPreference
import com.jalroza.shopdoora.databinding.ItemOrderListBuyerBinding
import com.jalroza.shopdoora.model.response.OrderListBuyerResponse
import com.jalroza.shopdoora.util.TimeUtils
import com.jalroza.shopdoora.util.decimalSeparator
import com.jalroza.shopdoora.util.showLog

import java.text.SimpleDateFormat

/**
 * Rows come from differ.currentList for counting, binding and clicks; setData submits new lists
 * to the differ and also keeps them in the separate arrayList.
 */
@SuppressLint("NotifyDataSetChanged")
class OrderListBuyerAdapter(
    private val onOrderItemClick: ItemClickListener
) : RecyclerView.Adapter<OrderListBuyerAdapter.OrderListBuyerVH>() {

    /**
     * orderIdList holds every orderId in the differ's current list in display order, so position
     * indexes both that list and the adapter's rows.
     */
    interface ItemClickListener {
        fun onOrderItemClick(
            position: Int,
            orderIdList: ArrayList<Int>,
            isFinalPrice: Boolean?,
            orderId: Int,
            productTypeId: Int,
            isPurchase: Boolean?,
            orderName: String?,
            orderStatusId: Int
        )
    }


    /**
     * Rows are the same item when orderId matches, and unchanged only when the whole response
     * equals the old one, so a change to any field rebinds that row.
     */
    private val differCallback = object : DiffUtil.ItemCallback<OrderListBuyerResponse>() {
        override fun areItemsTheSame(
            oldItem: OrderListBuyerResponse,
            newItem: OrderListBuyerResponse
        ): Boolean {
            return oldItem.orderId == newItem.orderId
        }

        override fun areContentsTheSame(
            oldItem: OrderListBuyerResponse,
            newItem: OrderListBuyerResponse
        ): Boolean {
            return oldItem == newItem
        }

    }

    /**
     * Runs each diff on a background thread and posts insert, remove, move and change updates to
     * this adapter. Submitting the same list instance again is ignored, so an updated list must be
     * a new instance.
     */
    val differ = AsyncListDiffer(this, differCallback)

    private var arrayList: List<OrderListBuyerResponse> = ArrayList()

    private var sharedPreference: AppSharedPreference? = null

    /**
     * The four strings are the payment status texts that checkPaymentStatus compares against once
     * every "$" has been stripped.
     */
    inner class OrderListBuyerVH(private val binding: ItemOrderListBuyerBinding) : RecyclerView.ViewHolder(binding.root) {
        private val pending = "စစ်ဆေးနေသည်"
        private val success = "အောင်မြင်သည်"
        private val fail = "မအောင်မြင်ပါ"
        private val cancelled = "Cancelled"

        /**
         * checkOrderStatus runs after the price visibility is set here, so for status id 6 and for
         * ids outside 1 to 6 its visibility choice is the one that sticks.
         */
        fun bind(orderLstBuyerResponse: OrderListBuyerResponse) {
            val context = itemView.context
            sharedPreference = AppSharedPreference(context)

            // Status id 5 is the only value that shows deleteInfoContainer; checkOrderStatus also
            // gives it the trash icon.
            if (orderLstBuyerResponse.orderStatusId == 5) {
                binding.deleteInfoContainer.visibility = View.VISIBLE
            } else {
                binding.deleteInfoContainer.visibility = View.GONE
            }

            // orderTag and tvOrderDesc are hidden when their text is null or empty, and a null
            // description is shown as empty text.
            binding.orderTag.isVisible = orderLstBuyerResponse.orderType.isNullOrEmpty().not()
            binding.orderTag.text = orderLstBuyerResponse.orderType

            binding.tvOrderDesc.isVisible = orderLstBuyerResponse.orderDescription.isNullOrEmpty().not()
            binding.tvOrderDesc.text = orderLstBuyerResponse.orderDescription ?: ""

            // Points ပြ / မပြ
            binding.tvPoint.isVisible = orderLstBuyerResponse.totalPoint > 0
            // The text is set even when hidden. Worked cases: 150 points with price 0 shows the
            // points, hides the plus sign and hides the price; price 2000 with 0 points shows only
            // the price; both 0 still shows the price as 0 Ks.
            binding.tvPoint.text = "${decimalSeparator(orderLstBuyerResponse.totalPoint)} Pts"

            // + sign ပြ / မပြ
            binding.tvPlus.isVisible = orderLstBuyerResponse.totalPoint > 0 && orderLstBuyerResponse.price > 0

            // price ပြ / မပြ
            binding.tvItemTotalPrice.isVisible = orderLstBuyerResponse.price > 0 || orderLstBuyerResponse.totalPoint == 0

            binding.apply {
                rootOrderListLayout.apply {
                    // The position is read at tap time, so a row that moved after binding reports
                    // its current index; NO_POSITION (-1) or a stale index fails the indices check
                    // and the tap is dropped.
                    setOnClickListener {
                        val orderIdList: ArrayList<Int> = arrayListOf()

                        differ.currentList.forEach {
                            orderIdList.add(it.orderId)
                        }


                        if (bindingAdapterPosition !in differ.currentList.indices) return@setOnClickListener
                        onOrderItemClick.onOrderItemClick(
                            bindingAdapterPosition,
                            orderIdList,
                            differ.currentList[bindingAdapterPosition].isFinalPrice,
                            differ.currentList[bindingAdapterPosition].orderId,
                            differ.currentList[bindingAdapterPosition].productTypeId,
                            differ.currentList[bindingAdapterPosition].isPurchase,
                            differ.currentList[bindingAdapterPosition].orderName,
                            differ.currentList[bindingAdapterPosition].orderStatusId
                        )
                    }
                }

                binding.tvItemOrderId.text =
                    SpannableStringBuilder().append("Order" + " " + orderLstBuyerResponse.orderNo)

                checkPaymentStatus(context, orderLstBuyerResponse.payment_status)

                checkOrderStatus(
                    context,
                    orderLstBuyerResponse.orderStatus,
                    orderLstBuyerResponse.orderStatusId,
                    orderLstBuyerResponse.price,
                    orderLstBuyerResponse.totalPoint
                )

                // The pattern has no zone, so the date is read in the device's default time zone;
                // a string that does not begin in this form makes parse throw ParseException,
                // which bind does not catch.
                val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
                val timeInMilliseconds = sdf.parse(orderLstBuyerResponse.date).time
                val timeAgo = TimeUtils(orderLstBuyerResponse.date, itemView.context).timeAgo(timeInMilliseconds)
                binding.tvItemOrderDate.text = timeAgo

                // Any qty of 1 or less takes the singular: 0 gives "0 Item", 3 gives "3 Items".
                val count: SpannableStringBuilder = if (orderLstBuyerResponse.qty > 1) {
                    SpannableStringBuilder().append(orderLstBuyerResponse.qty.toString() + " Items")
                } else {
                    SpannableStringBuilder().append(orderLstBuyerResponse.qty.toString() + " Item")
                }

                binding.tvItemTotalCount.text = count

                // A Course order always shows "1 Item", whatever qty holds.
                if (orderLstBuyerResponse.orderName == "Course") {
                    binding.tvItemTotalCount.text = "1 Item"
                }

                // toLong drops the fraction rather than rounding, so a price of 1999.9 is
                // formatted as 1999.
                binding.tvItemTotalPrice.text =
                    "${decimalSeparator(orderLstBuyerResponse.price.toLong())} Ks"

                setImage(context, orderLstBuyerResponse.productUrl)
            }
        }

        /**
         * Sets the status text, then branches on ordId. Ids 1 to 5 only set the left icon and
         * leave tempComma, tvTotalTemp and the price view as they already were. Id 6 hides all
         * three and sets no icon. Any other id shows the two labels and reapplies bind's price
         * rule.
         */
        private fun checkOrderStatus(
            context: Context, orderStatus: String,
            ordId: Int,
            price: Double,
            totalPoint: Int
        ) {
            // The status is trimmed only for matching, so surrounding spaces still hit the two
            // replacements; every other status is shown exactly as received, untrimmed.
            if (orderStatus.trim() == "ပို့နေသည်") binding.tvItemOrderStatus.text = "Delivery အပ်ပြီး"
            else if (orderStatus.trim() == "ထုတ်ပိုးပြီး") binding.tvItemOrderStatus.text = "ထုပ်ပိုးပြီး"
            else binding.tvItemOrderStatus.text = orderStatus

            when (ordId) {
                1 -> binding.tvItemOrderStatus.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_bag_blue,
                    0,
                    0,
                    0
                )
                2 -> binding.tvItemOrderStatus.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_order_pack,
                    0,
                    0,
                    0
                )

                3 -> binding.tvItemOrderStatus.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_noti_order_delivery,
                    0,
                    0,
                    0
                )

                4 -> binding.tvItemOrderStatus.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_mark_status_sent,
                    0,
                    0,
                    0
                )
                5 -> binding.tvItemOrderStatus.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_trash_red,
                    0,
                    0,
                    0
                )

                6 -> {
                    binding.tempComma.visibility = View.GONE
                    binding.tvTotalTemp.visibility = View.GONE
                    binding.tvItemTotalPrice.visibility = View.GONE
                }

                else -> {
                    binding.tempComma.visibility = View.VISIBLE
                    binding.tvTotalTemp.visibility = View.VISIBLE
                    binding.tvItemTotalPrice.isVisible = price > 0 || totalPoint == 0
                }
            }
        }

        /**
         * A null or empty URL loads the launcher icon, so the recycled image view never keeps the
         * previous row's picture; fitCenter applies only to URL loads.
         */
        private fun setImage(context: Context, productUrl: String?) {
            if (productUrl.isNullOrEmpty().not()) {
                Glide.with(context)
                    .load(productUrl)
                    .fitCenter()
                    .into(binding.ivOrderList)
            } else {
                Glide.with(context)
                    .load(R.mipmap.ic_launcher).into(binding.ivOrderList)
            }
        }

        /**
         * Removing every "$" lets a status wrapped in dollar signs still match. Pending and
         * success share the success icon, fail and Cancelled share the failed icon and
         * failedStatus text, and anything unmatched shows the literal text "pending".
         */
        @SuppressLint("SetTextI18n")
        private fun checkPaymentStatus(context: Context, paymentStatus: String) {
            //not keep paymentstatus $ to compare paymentstatus
            val paymentStatusValue = paymentStatus.replace("$", "")
            showLog("paymentStatus " + paymentStatus)
            when {
                paymentStatusValue == pending -> {
                    binding.tvItemPaymentStatus.text = context.getString(R.string.pendingStatus)
                    setTVDrawableStart(R.drawable.ic_asset_payment_success)
                }
                paymentStatusValue == success -> {
                    binding.tvItemPaymentStatus.text = context.getString(R.string.successStatus)
                    setTVDrawableStart(R.drawable.ic_asset_payment_success)
                }
                paymentStatusValue == fail   -> {
                    binding.tvItemPaymentStatus.text = context.getString(R.string.failedStatus)
                    setTVDrawableStart(R.drawable.ic_asset_payment_failed)
                }

                paymentStatusValue == cancelled   -> {
                    setTVDrawableStart(R.drawable.ic_asset_payment_failed)
                    binding.tvItemPaymentStatus.text = context.getString(R.string.failedStatus)
                }
                else -> {
                    binding.tvItemPaymentStatus.text = "pending"
                    setTVDrawableStart(R.drawable.ic_asset_payment_success)
                }

            }
        }

        /**
         * Puts the icon at the start of the payment status view and clears the other three sides.
         */
        private fun setTVDrawableStart(drawableRes: Int) {
            binding.tvItemPaymentStatus.setCompoundDrawablesWithIntrinsicBounds(
                drawableRes,
                0,
                0,
                0
            )
        }


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderListBuyerVH {
        val layoutInflater = LayoutInflater.from(parent.context)
        return OrderListBuyerVH(ItemOrderListBuyerBinding.inflate(layoutInflater, parent, false))
    }

    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    override fun onBindViewHolder(holder: OrderListBuyerVH, position: Int) {
        val order = differ.currentList[position]
        holder.bind(order)
    }

    /**
     * Ids equal positions, so the id tied to an order changes whenever rows shift.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }


    /**
     * On the non-clear path, differ.currentList switches to newList only after the background diff
     * finishes, so for a moment it can lag behind arrayList.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setData(newList: List<OrderListBuyerResponse>, isClear: Boolean = false) {
        // Clearing resets arrayList and the differ's list and redraws everything, with no diff.
        if (isClear) {
            arrayList = ArrayList()
            differ.submitList(null)
            notifyDataSetChanged()
        } else {
            val diffCallback = MyDiffUtil(arrayList, newList)
            val diffResult = DiffUtil.calculateDiff(diffCallback)
            arrayList = newList
            differ.submitList(newList)
        }
    }

    /**
     * Index-based callback over two list snapshots. Unlike differCallback, contents count as the
     * same whenever orderIds match, so field changes to the same order are not reported.
     */
    class MyDiffUtil(
        private val oldList: List<OrderListBuyerResponse>,
        private val newList: List<OrderListBuyerResponse>
    ) : DiffUtil.Callback() {

        override fun getOldListSize(): Int {
            return oldList.size
        }

        override fun getNewListSize(): Int {
            return newList.size
        }

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition].orderId == newList[newItemPosition].orderId
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition].orderId == newList[newItemPosition].orderId
        }
    }


}
