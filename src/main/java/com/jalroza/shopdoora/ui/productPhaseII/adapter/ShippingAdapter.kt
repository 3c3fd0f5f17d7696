/*
 * Fills a spinner-style list from InfoSetupResponse entries, showing only each entry's title.
 * getView reuses a recycled row when one is given, and keeps that row's two child views in a
 * ListRowHolder stored as its tag, so the lookups run once per inflated row.
 */
package com.jalroza.shopdoora.ui.productPhaseII.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.model.response.InfoSetupResponse

class ShippingAdapter(private val itemList: ArrayList<InfoSetupResponse>, context: Context) : BaseAdapter() {

    private val mInflator: LayoutInflater = LayoutInflater.from(context)

    override fun getItem(position: Int): Any {
        return itemList[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getCount(): Int {
        return itemList.size
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view: View?
        val vh: ListRowHolder
        if (convertView == null) {
            view = this.mInflator.inflate(R.layout.row_spinner_search_item_view, parent, false)
            vh = ListRowHolder(view)
            view.tag = vh
        } else {
            view = convertView
            // A recycled row carries the holder that was set when it was inflated, so this cast
            // holds for rows built by this adapter.
            vh = view.getTag() as ListRowHolder
        }
        vh.label.text = itemList[position].title
        // The icon is hidden on every bind, reused rows included.
        vh.img.visibility = View.GONE
        return view

    }

    /**
     * Holds the label and icon of one row and is built only from a freshly inflated row.
     */
    private class ListRowHolder(row: View?) {

        val label: TextView = row!!.findViewById(R.id.txt_filter)
        val img: ImageView = row!!.findViewById(R.id.iv_filter)

    }
}
