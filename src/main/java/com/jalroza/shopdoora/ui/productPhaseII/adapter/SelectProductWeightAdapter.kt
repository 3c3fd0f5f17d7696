/*
 * Shows WeightResponse entries by their symbol, one text view per row of the given layout. The
 * list is copied once at construction, and getCount, getItem and getItemId all read that copy.
 */
package com.jalroza.shopdoora.ui.productPhaseII.adapter

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.model.response.WeightResponse

import java.util.ArrayList

class SelectProductWeightAdapter(    private val mContext: Context,
                                     private val mLayoutResourceId: Int,
                                     weightList : List<WeightResponse>) : ArrayAdapter<WeightResponse>(mContext, mLayoutResourceId, weightList) {

    private val weight: List<WeightResponse>


    init {
        // Snapshot copy: later changes to the caller's list do not change the count or the rows.
        weight = ArrayList(weightList)

    }


    override fun getCount(): Int {
        return weight.size
    }

    override fun getItem(position: Int): WeightResponse {
        return weight[position]
    }

    /**
     * Returns the entry's own id, not its position.
     */
    override fun getItemId(position: Int): Long {
        return weight[position].id.toLong()
    }

    override fun getView(position: Int, convertView_: View?, parent: ViewGroup): View {
        var convertView = convertView_

        if (convertView == null) {
            // mContext must be an Activity; any other Context fails this cast.
            val layoutInflater = (mContext as Activity).layoutInflater
            convertView = layoutInflater.inflate(mLayoutResourceId, parent, false)
        }

        // Errors while reading the item or setting the text are printed, and the row is still
        // returned, possibly without its text.
        try {
            val weightResponse = getItem(position)

            val tvname = convertView!!
                .findViewById<View>(R.id.tv_member_level) as TextView

            tvname.text = weightResponse.symbol

        } catch (e: Exception) {
            e.printStackTrace()
        }

        return convertView!!
    }

}
