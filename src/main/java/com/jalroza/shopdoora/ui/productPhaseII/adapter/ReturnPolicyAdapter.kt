/*
 * Feeds Term titles to a ListView or Spinner, one text row per term with its icon hidden. getView
 * inflates a row only when no recycled view is offered. It keeps the row's view lookups in the
 * row's tag so they can be reused.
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
import com.jalroza.shopdoora.ui.term.model.Term

import java.util.ArrayList

class ReturnPolicyAdapter :
    BaseAdapter {
    private var itemList = ArrayList<Term>()
    private val mInflator: LayoutInflater

    constructor(itemList: ArrayList<Term>, context: Context) : super() {
        this.itemList = itemList
        mInflator = LayoutInflater.from(context)
    }

    override fun getCount(): Int {
        return itemList.size
    }

    override fun getItem(position: Int): Any {
        return itemList[position]
    }

    /**
     * Ids equal positions, so they are not stable when the list changes.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(
        position: Int,
        convertView: View?,
        parent: ViewGroup
    ): View {
        val view: View?
        val listRowHolder: ListRowHolder
        if (convertView == null) {
            view = mInflator.inflate(R.layout.row_spinner_search_item_view, parent, false)
            listRowHolder = ListRowHolder(view)
            view.tag = listRowHolder
        } else {
            view = convertView
            // Assumes every recycled view was made by this adapter and carries a ListRowHolder
            // tag.
            listRowHolder = view.tag as ListRowHolder
        }
        listRowHolder.label.text = itemList[position].title
        listRowHolder.img.visibility = View.GONE
        return view!!
    }

    /**
     * Shadows the top-level ListRowHolder inside this class and uses the same view ids.
     */
    private class ListRowHolder(row: View?) {
        val label: TextView = row!!.findViewById(R.id.txt_filter)
        val img: ImageView = row!!.findViewById(R.id.iv_filter)

    }
}
