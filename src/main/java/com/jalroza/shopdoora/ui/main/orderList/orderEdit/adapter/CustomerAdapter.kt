/*
 * Supplies customers to a list-style widget, showing each name and an "ID n" label that is hidden
 * when the id is 0. The adapter keeps its own copy of the list taken at construction, and
 * getCount, getItem and getItemId all read that copy, so changes to the passed list or the
 * ArrayAdapter's internal list do not show. getItemId returns the customer id so selection
 * callbacks can use it directly.
 */
package com.jalroza.shopdoora.ui.main.orderList.orderEdit.adapter

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.model.response.AuthCustomerList

class CustomerAdapter(
    private val mContext: Context,
    private val mLayoutResourceId: Int,
    authCustomerList: java.util.ArrayList<AuthCustomerList>
) : ArrayAdapter<AuthCustomerList>(mContext, mLayoutResourceId, authCustomerList) {

    private val customerList: List<AuthCustomerList> = ArrayList(authCustomerList)
    private var allCustomerList: List<AuthCustomerList> = ArrayList(authCustomerList)

    override fun getCount(): Int {
        return customerList.size
    }

    override fun getItem(position: Int): AuthCustomerList {
        return customerList[position]
    }

    override fun getItemId(position: Int): Long {
        return customerList[position].id.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var convertView = convertView
        if (convertView == null) {
            // The cast requires mContext to be an Activity; any other Context throws
            // ClassCastException here, outside the try block.
            val layoutInflater = (mContext as Activity).layoutInflater
            convertView = layoutInflater.inflate(mLayoutResourceId, parent, false)
        }
        // Binding errors, such as a layout without txtName or txtID, are only printed, and the row
        // is returned without its data.
        try {
            val item = getItem(position)
            val txtName = convertView!!.findViewById<TextView>(R.id.txtName)
            val txtID = convertView.findViewById<TextView>(R.id.txtID)
            txtName.text = item.name
            txtID.visibility = if (item.id != 0) View.VISIBLE else View.GONE
            txtID.text = "ID " + item.id
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return convertView!!
    }
}
