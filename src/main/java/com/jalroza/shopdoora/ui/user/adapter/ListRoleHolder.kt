/*
 * Looks up the role label TextView in a list row once, so the row can reuse it.
 */
package com.jalroza.shopdoora.ui.user.adapter

import android.view.View
import android.widget.TextView
import com.jalroza.shopdoora.R

class ListRoleHolder(row: View?) {
    val label: TextView

    init {
        label = row?.findViewById<View>(R.id.txtRole_type) as TextView
    }
}
