/*
 * Lists an order's activity history, one row per OrderHistory, reusing the notification row
 * layout. The list is fixed when the adapter is constructed, and the adapter has no way to replace
 * it. For each row, bind clears the parts of the notification layout this list does not use, then
 * writes the activity text and the time.
 */
package com.jalroza.shopdoora.ui.phasellorderdetail.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jalroza.shopdoora.databinding.RecyclerItemNotificationsBinding
import com.jalroza.shopdoora.model.response.OrderHistory
import com.jalroza.shopdoora.util.posLocalDateTimeFormat

/**
 * itemList is held exactly as given, and nothing here calls a notify method.
 */
class OrderActivityAdapter(private val itemList: List<OrderHistory>)
    : RecyclerView.Adapter<OrderActivityAdapter.HistoryViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistoryViewHolder {
        val binding = RecyclerItemNotificationsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return HistoryViewHolder(binding)
    }

    override fun onBindViewHolder(holder: HistoryViewHolder, position: Int) {
        val orderHistory = itemList[position]
        holder.bind(orderHistory)
    }

    override fun getItemCount() = itemList.size

    inner class HistoryViewHolder(private val binding: RecyclerItemNotificationsBinding)
        : RecyclerView.ViewHolder(binding.root) {

        fun bind(orderHistory: OrderHistory) {
            // The background and the product image are part of the shared notification layout and
            // are cleared so that history rows show text only.
            binding.notificationLayout.background = null
            binding.notificationProductImageView.visibility = View.GONE
            binding.notificationDespTextView.text = orderHistory.orderActivity
            // The time text comes from the posLocalDateTimeFormat extension called on the
            // TextView, which is given the raw timeStamp.
            binding.notificationTimeTextView.posLocalDateTimeFormat(orderHistory.timeStamp)
        }
    }
}
