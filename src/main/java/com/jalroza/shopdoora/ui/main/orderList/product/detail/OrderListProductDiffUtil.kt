/*
 * Decides how order rows are matched when the list is updated: by order id for identity, and by id
 * plus created date for content.
 */
package com.jalroza.shopdoora.ui.main.orderList.product.detail

import com.jalroza.shopdoora.model.response.OrderListProductDetailResponse.User
import com.jalroza.shopdoora.ui.base.BaseDiffUtil

class OrderListProductDiffUtil : BaseDiffUtil<User>() {

	override fun areItemsTheSame(oldItem: User, newItem: User): Boolean {
		return oldItem.orderId == newItem.orderId
	}
	override fun areContentsTheSame(oldItem: User, newItem: User): Boolean {
		// Only these two fields count. Two rows with the same id and date but other differing
		// fields are treated as unchanged and not rebound.
		return oldItem.orderId == newItem.orderId && oldItem.orderCreatedDate == newItem.orderCreatedDate
	}
}
