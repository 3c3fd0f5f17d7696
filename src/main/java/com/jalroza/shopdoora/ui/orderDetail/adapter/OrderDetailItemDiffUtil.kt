/*
 * Two order items count as the same row when their ids match, and that row's contents are
 * unchanged only when the old and new items compare equal with ==.
 */
package com.jalroza.shopdoora.ui.orderDetail.adapter

import com.jalroza.shopdoora.model.OrderDetail
import com.jalroza.shopdoora.ui.base.BaseDiffUtil

class OrderDetailItemDiffUtil : BaseDiffUtil<OrderDetail.OrderItem>() {
    override fun areItemsTheSame(oldItem: OrderDetail.OrderItem, newItem: OrderDetail.OrderItem): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: OrderDetail.OrderItem, newItem: OrderDetail.OrderItem): Boolean {
        return oldItem == newItem
    }
}
