/*
 * Shows a list of POStatus entries as icon-and-label rows in a RecyclerView and reports taps back
 * to the caller. onBindViewHolder reads the given list by position, each PaymentHolder binds one
 * entry, and a tap passes that row's position and entry to OnPaymentListener.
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

class PaymentStatusAdapter(
    private val itemList: ArrayList<POStatus>,
    private val listener: OnPaymentListener,
) : RecyclerView.Adapter<PaymentStatusAdapter.PaymentHolder>() {

    interface OnPaymentListener {
        fun onPaymentClicked(position: Int, payStatus: POStatus)
    }

    inner class PaymentHolder(private val binding: RowItemPaymentStatusBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(poStatus: POStatus) {
            binding.imgPayment.setImageResource(poStatus.img)
            // The icon tint is set only when colorCodeForImg is non-empty; otherwise no tint call
            // is made for this row.
            if (poStatus.colorCodeForImg.isNotEmpty()) {
                ImageViewCompat.setImageTintList(
                    binding.imgPayment,
                    ColorStateList.valueOf(Color.parseColor(poStatus.colorCodeForImg))
                )
            }
            binding.tvPayment.text = poStatus.txt
            // The text colour is parsed on every bind, so colorCode must be a string
            // Color.parseColor accepts, such as "#RRGGBB"; anything else throws
            // IllegalArgumentException.
            binding.tvPayment.setTextColor(Color.parseColor(poStatus.colorCode))
            binding.root.setOnClickListener {
                // The position is read when the tap happens, not when the row is bound, so it
                // reflects the row's current place and is NO_POSITION (-1) if the row has left the
                // adapter.
                listener.onPaymentClicked(
                    bindingAdapterPosition,
                    poStatus
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentHolder {
        return PaymentHolder(
            RowItemPaymentStatusBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: PaymentHolder, position: Int) {
        holder.bind(itemList[position])
    }

    override fun getItemCount(): Int {
        return itemList.size
    }
}
