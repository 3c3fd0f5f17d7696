/*
 * Supplies NhlAddress names to a list-style widget through BaseAdapter, with the text label as the
 * only visible part of each row. getView reuses a recycled row when one is passed in and finds its
 * ListRowHolder in the view's tag. Otherwise it inflates row_spinner_search_item_view and stores a
 * new holder there.
 */
package com.jalroza.shopdoora.ui.nhladdressLs.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.model.NhlAddress

class StateAdapter(private val stateList:ArrayList<NhlAddress>, context:Context): BaseAdapter() {

    private val mInflator = LayoutInflater.from(context)

    override fun getCount(): Int {
        return stateList.size
    }

    override fun getItem(position: Int): Any {
        return stateList[position]
    }

    override fun getItemId(position: Int): Long {
        // Ids are just positions, so they do not stay stable when the list changes.
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view: View?
        val listRowHolder: ListRowHolder
        if (convertView == null) {
            view = this.mInflator.inflate(R.layout.row_spinner_search_item_view, parent, false)
            listRowHolder = ListRowHolder(view)
            view.tag = listRowHolder
        } else {
            view = convertView
            listRowHolder = convertView.tag as ListRowHolder
        }

        listRowHolder.label.text = stateList[position].name
        // The icon in the shared layout is hidden on every call, including for recycled rows.
        listRowHolder.img.visibility= View.GONE
        return view!!
    }

    private class ListRowHolder(row: View?) {
        val label: TextView = row?.findViewById<TextView>(R.id.txt_filter) as TextView
        val img: ImageView = row?.findViewById<ImageView>(R.id.iv_filter) as ImageView

    }

}
