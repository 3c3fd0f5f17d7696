/*
 * Supplies MemberLevel entries to an ArrayAdapter-based list, showing each level's name in the
 * given row layout. The constructor list is copied into memberLevel, and count, item and id
 * lookups all read that copy. Because of this, later changes to the caller's list do not appear.
 */
package com.jalroza.shopdoora.ui.memberPhase2.adapter

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.ui.member.model.MemberLevel

import java.util.ArrayList

class SelectMemberListAdapter(
    private val mContext: Context,
    private val mLayoutResourceId: Int,
    memberLevelList:ArrayList<MemberLevel>
) : ArrayAdapter<MemberLevel>(mContext, mLayoutResourceId, memberLevelList) {
    private val memberLevel: MutableList<MemberLevel>

    override fun getCount(): Int {
        return memberLevel.size
    }

    override fun getItem(position: Int): MemberLevel {
        return memberLevel[position]
    }

    /**
     * The row id comes from the level's own id, not from its position.
     */
    override fun getItemId(position: Int): Long {
        return memberLevel[position].id.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var convertView = convertView
        if (convertView == null) {
            // mContext must be an Activity, because this cast throws for any other Context.
            val inflater = (mContext as Activity).layoutInflater
            convertView = inflater.inflate(mLayoutResourceId, parent, false)
        }
        // Any exception while filling the row is printed, and the row is still returned, either
        // unfilled or partly filled.
        try {
            val memberLevel = getItem(position)
            val tvMemberLevel = convertView!!.findViewById<View>(R.id.tv_member_level) as TextView
            tvMemberLevel.text = memberLevel.name
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return convertView!!
    }

    init {
        // ArrayList(...) copies the elements, so the adapter keeps its own list.
        memberLevel = ArrayList(memberLevelList)
    }
}
