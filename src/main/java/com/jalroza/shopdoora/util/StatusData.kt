/*
 * Supplies fixed lists of payment and order statuses. Each POStatus pairs an icon, a label and two
 * hex color strings, and the second color is sometimes empty.
 */
package com.jalroza.shopdoora.util

import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.ui.phasellorderdetail.model.POStatus

object StatusData {

    private val paymentStatusList: ArrayList<POStatus> = ArrayList()
    private val orderStatusList: ArrayList<POStatus> = ArrayList()

    /**
     * Each read clears and refills one shared list and returns that same instance. A list a caller
     * keeps is rebuilt in place on the next read, and any change the caller makes lasts only until
     * then.
     */
    val paymentStatusType: ArrayList<POStatus> get() {

        paymentStatusList.clear()

        paymentStatusList.add(POStatus(R.drawable.ic_payment_check, "Payment Checking","#076DD3",""))
        paymentStatusList.add(POStatus(R.drawable.ic_mark_status_sent, "Payment Approved","#268219","#1EBC22"))
        paymentStatusList.add(POStatus(R.drawable.ic_payment_fail, "Payment Failed","#CC1D1D",""))

        return paymentStatusList
    }

    val orderedStatusType: ArrayList<POStatus> get() {

        orderStatusList.clear()

        // Positions run from 0 for Ordered to 4 for Cancelled, so callers that index by position
        // depend on this order.
        orderStatusList.add(POStatus(R.drawable.ic_asset_ordered, "Ordered","#076DD3",""))
        orderStatusList.add(POStatus(R.drawable.ic_order_pack, "Packed","#B6670B","#FF9C1A"))
        orderStatusList.add(POStatus(R.drawable.ic_truck_blue, "Delivering","#A937F4","#A937F4"))
        orderStatusList.add(POStatus(R.drawable.ic_mark_status_sent, "Delivered","#268219","#1EBC22"))
        orderStatusList.add(POStatus(R.drawable.ic_order_delete, "Cancelled","#CC1D1D","#FF0E0E"))

        return orderStatusList
    }

}
