/*
 * Supplies payment services to a list-style widget, showing only each service's name. The services
 * are copied at construction, and count, items and ids all come from that copy. getItemId returns
 * paymentServiceId, so a selection callback receives the service id directly.
 */
package com.jalroza.shopdoora.ui.main.orderList.orderEdit.adapter

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.model.response.PaymentService

class PaymentAdapter(
    private val mContext: Context,
    private val mLayoutResource: Int,
    paymentServiceList: java.util.ArrayList<PaymentService>
) : ArrayAdapter<PaymentService>(mContext, mLayoutResource, paymentServiceList) {
    private val paymentList: List<PaymentService> = ArrayList(paymentServiceList)

    override fun getItemId(position: Int): Long {
        return paymentList[position].paymentServiceId.toLong()
    }

    override fun getCount(): Int {
        return paymentList.size
    }

    override fun getItem(position: Int): PaymentService {
        return paymentList[position]
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var convertView = convertView
        if (convertView == null) {
            // mContext must be an Activity for this cast; any other Context throws
            // ClassCastException, which the try below does not cover.
            val layoutInflater = (mContext as Activity).layoutInflater
            convertView = layoutInflater.inflate(mLayoutResource, parent, false)
        }
        // A binding failure is printed and the recycled or new view is returned unchanged, so the
        // row may show stale or empty text.
        try {
            val item = getItem(position)
            val txtName = convertView!!.findViewById<TextView>(R.id.txtName)
            txtName.text = item.name
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return convertView!!
    }
}
