/*
 * Callback a row uses to report a tap with its adapter position and order id.
 */
package com.jalroza.shopdoora.ui.main.orderList.product.detail

interface OrderDetailProductListener {

    fun onOrderDetail(position: Int, orderID : Int)
}
