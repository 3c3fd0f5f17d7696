/*
 * Callback that both history adapters use to report a tapped order row.
 */
package com.jalroza.shopdoora.ui.customerProfle.adapter

import java.util.ArrayList

interface CustomerHistoryInterface {
    fun onCustomerClick(orderId: Int, pos: Int, orderList : ArrayList<Int>,productTypeId: Int)
}
