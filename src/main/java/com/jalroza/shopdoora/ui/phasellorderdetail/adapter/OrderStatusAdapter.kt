/*
 * Shows a list of order statuses, each row an icon and a label coloured from its POStatus. Row
 * taps that are allowed are reported through OnOrderedListener with the row's position and its
 * status. Which rows may be tapped depends on orderTypeId, and some refused taps show a toast
 * instead of calling the listener.
 */
package com.jalroza.shopdoora.ui.phasellorderdetail.adapter

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.jalroza.shopdoora.databinding.RowItemPaymentStatusBinding
import com.jalroza.shopdoora.ui.phasellorderdetail.model.POStatus
import com.jalroza.shopdoora.util.showToast

class OrderStatusAdapter(
    private val itemList: ArrayList<POStatus>,
    private val listener: OnOrderedListener,
    private val orderTypeId: Int
) :
    RecyclerView.Adapter<OrderStatusAdapter.PaymentHolder>() {

    inner class PaymentHolder(private val binding: RowItemPaymentStatusBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Color.parseColor accepts strings such as "#RRGGBB" and throws IllegalArgumentException
         * on text it cannot read. The icon tint is skipped when colorCodeForImg is empty, but
         * colorCode is always parsed.
         */
        fun bind(poStatus: POStatus) {
            binding.imgPayment.setImageResource(poStatus.img)
            if (poStatus.colorCodeForImg.isNotEmpty())
                ImageViewCompat.setImageTintList(
                    binding.imgPayment,
                    ColorStateList.valueOf(Color.parseColor(poStatus.colorCodeForImg))
                )
            binding.tvPayment.text = poStatus.txt
            binding.tvPayment.setTextColor(Color.parseColor(poStatus.colorCode))
            // The position is read at tap time through bindingAdapterPosition, while poStatus is
            // the one captured at bind. Type 1 allows every row but the first and ignores the
            // first without a message. Type 2 allows rows 2 and 3, and type 3 allows only row 3;
            // both toast on any other row. Any other type ignores all taps.
            binding.root.setOnClickListener {
                if (orderTypeId == 1) {
                    if (bindingAdapterPosition != 0) {
                        listener.onOrderClicked(bindingAdapterPosition, poStatus)
                    }
                } else if (orderTypeId == 2) {
                    if (bindingAdapterPosition == 2 || bindingAdapterPosition == 3) {
                        listener.onOrderClicked(bindingAdapterPosition, poStatus)
                    } else {
                        showToast(itemView.context, "You can not change '${poStatus.txt}'.")
                    }
                } else if (orderTypeId == 3) {
                    if (bindingAdapterPosition == 3) {
                        listener.onOrderClicked(bindingAdapterPosition, poStatus)
                    } else {
                        showToast(itemView.context, "You can not change '${poStatus.txt}'.")
                    }
                }

            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentHolder {
        return PaymentHolder(
            RowItemPaymentStatusBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: PaymentHolder, position: Int) {
        holder.bind(itemList[position])
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    /**
     * position is the tapped row's adapter index, already checked against the rules for
     * orderTypeId.
     */
    interface OnOrderedListener {
        fun onOrderClicked(position: Int, payStatus: POStatus)
    }
}
