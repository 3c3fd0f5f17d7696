/*
 * Feeds a list of UserRole items to an AdapterView and shows each role's name in a
 * select_role_item_ly row. getView inflates a row only when no recycled view is given. It stores a
 * new ListRoleHolder in that row's tag, and later calls read the holder back from the tag instead
 * of searching the row again.
 */
package com.jalroza.shopdoora.ui.user.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.model.response.UserRole

class SelectRoleAdapter(private val itemList:ArrayList<UserRole>, private val context: Context) : BaseAdapter() {
    private val mInflator: LayoutInflater = LayoutInflater.from(context)

    override fun getCount(): Int {
        return itemList.size
    }

    override fun getItem(position: Int): Any {
        return itemList[position]
    }

    override fun getItemId(position: Int): Long {
        // The id is the position itself, so ids shift when items are added or removed.
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view: View?
        val listRowHolder : ListRoleHolder
        if (convertView == null) {
            view = this.mInflator.inflate(R.layout.select_role_item_ly, parent, false)
            listRowHolder = ListRoleHolder(view)
            view.tag = listRowHolder
        } else {
            view = convertView
            listRowHolder = view.tag as ListRoleHolder
        }
        listRowHolder.label.text = itemList[position].name

        return view!!
    }
}
