/*
 * Lists a member's orders through an AsyncListDiffer, whose currentList is the only source for the
 * item count, binding and the ids sent on click. Callers give new lists to differ. The diff
 * matches rows by orderId and compares their contents with equals. Each row sets status colours,
 * quantity and amount text, and a nested MemberOrderItemsListAdapter for the product thumbnails. A
 * tap opens OrderDetailActivity with every order id in the current list and the tapped row's
 * position, so the detail screen can tell which order in that list was chosen.
 */
package com.jalroza.shopdoora.ui.memberPhase2.adapter

import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.databinding.ItemMemberOrderHistoryBinding
import com.jalroza.shopdoora.ui.member.model.OrderListMember
import com.jalroza.shopdoora.ui.orderDetail.OrderDetailActivity
import com.jalroza.shopdoora.util.decimalSeparator
import com.jalroza.shopdoora.util.getFinalFormat
import com.jalroza.shopdoora.util.getSuffixKsFormat

import java.io.Serializable
import java.util.ArrayList

class OrderHistoryAdapter :
    RecyclerView.Adapter<OrderHistoryAdapter.OrderListHolder>() {
    /**
     * Gets one order id added on every bind and is refilled from the current list on click. The
     * whole list goes to the detail screen on click.
     */
    private val orderIdArray = ArrayList<Int>()

    /**
     * Rows with the same orderId count as the same item, so an order whose fields changed is
     * rebound in place instead of being removed and inserted.
     */
    private val differCallback = object :
        DiffUtil.ItemCallback<OrderListMember>() {

        override fun areItemsTheSame(
            oldItem: OrderListMember, newItem: OrderListMember
        ): Boolean {
            return oldItem.orderId == newItem.orderId
        }

        override fun areContentsTheSame(
            oldItem: OrderListMember, newItem: OrderListMember
        ): Boolean {
            return oldItem == newItem
        }

    }

    /**
     * Lists given to this differ are diffed off the main thread, and the adapter is then notified
     * of the changes.
     */
    val differ = AsyncListDiffer(this, differCallback)

    inner class OrderListHolder(private val binding: ItemMemberOrderHistoryBinding) :
        RecyclerView.ViewHolder(binding.root) {

        // The item must not be null. Fields are read null-safely, but the orderId step below
        // dereferences the item with !!.
        fun bind(orderListMember: OrderListMember?) {
            binding.tvOrderDesc.visibility =
                if (orderListMember?.orderDescription.isNullOrEmpty()) View.GONE else View.VISIBLE
            binding.tvOrderDesc.text = orderListMember?.orderDescription ?: ""
            binding.tvOrderNumber.text = "#${orderListMember?.voucherNo}"
            binding.tvPoint.apply {
                // The points label is hidden when totalPoint is null, zero or negative.
                visibility =
                    if ((orderListMember?.totalPoint ?: 0) > 0) View.VISIBLE else View.GONE
                text = "${orderListMember?.totalPoint?.let { decimalSeparator(it) }} Pts"
            }
            // Every "$" character is removed from the payment status name before it is shown.
            binding.tvPaymentStatus.text = orderListMember?.paymentStatusName?.replace("$", "")
            binding.tvOrderStatus.text = orderListMember?.orderStatus
            // Only a quantity of exactly 1 uses the singular, as in "1 item". Any other quantity
            // gives text such as "3 items".
            binding.tvItem.text =
                if (orderListMember?.totalQty == 1) "${orderListMember.totalQty} item" else "${orderListMember?.totalQty} items"
            // If totalAmt is null the text is set to null. Otherwise the amount goes through
            // getFinalFormat and then getSuffixKsFormat.
            binding.tvPrice.text = orderListMember?.totalAmt?.let { getFinalFormat(it) }
                ?.let { getSuffixKsFormat(it) }

            // Status id 5 shows in red, and every other id resets to the primary colour. The reset
            // is needed because holders are recycled.
            if (orderListMember?.orderStatusId == 5) {
                binding.tvOrderStatus.setTextColor(Color.RED)
            } else {
                binding.tvOrderStatus.setTextColor(
                    ContextCompat.getColor(
                        itemView.context, R.color.colorPrimary
                    )
                )
            }

            // Payment status 3 shows in red, 2 in green, and any other value in black.
            if (orderListMember?.paymentStatusId == 3) {
                binding.tvPaymentStatus.setTextColor(Color.RED)
            } else if (orderListMember?.paymentStatusId == 2) {
                binding.tvPaymentStatus.setTextColor(
                    ContextCompat.getColor(
                        itemView.context, R.color.green
                    )
                )
            } else {
                binding.tvPaymentStatus.setTextColor(
                    ContextCompat.getColor(
                        itemView.context, R.color.colorBlack
                    )
                )
            }


            orderIdArray.add(orderListMember!!.orderId)

            // The listener is replaced on each bind and captures this row's item.
            binding.root.setOnClickListener {

                val intent = Intent(
                    itemView.context, OrderDetailActivity::class.java
                )
                intent.putExtra("productId", 0)
                // The ids are rebuilt from currentList when the row is tapped. This keeps them in
                // the list's current order, and the ids added during binding are dropped.
                orderIdArray.clear()
                differ.currentList.mapTo(orderIdArray) { it.orderId }
                intent.putExtra("orderIDs", orderIdArray as Serializable)
                // This position indexes the same currentList that filled orderIDs.
                intent.putExtra("currentOrder", bindingAdapterPosition)
                intent.putExtra("orderID", orderListMember.orderId)
                itemView.context.startActivity(intent)
            }

            // Each bind creates a new nested adapter for this order's products.
            val adapter = MemberOrderItemsListAdapter(orderListMember.orderProductList)
            binding.recOrderItem.setHasFixedSize(true)
            binding.recOrderItem.adapter = adapter


        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): OrderListHolder {
        val binding = ItemMemberOrderHistoryBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return OrderListHolder(binding)
    }

    override fun onBindViewHolder(holder: OrderListHolder, position: Int) {
        // Positions index differ.currentList, which is the same list getItemCount reads.
        holder.bind(differ.currentList[position])
    }

    override fun getItemCount(): Int {
        return differ.currentList.size
    }


}
