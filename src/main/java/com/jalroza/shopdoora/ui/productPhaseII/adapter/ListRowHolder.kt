/*
 * Holds the label and image views of one row. A null row throws NullPointerException when the
 * holder is constructed.
 */
package com.jalroza.shopdoora.ui.productPhaseII.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.jalroza.shopdoora.R

class ListRowHolder(row: View?) {
    val label: TextView = row!!.findViewById(R.id.txt_filter)
    val img: ImageView = row!!.findViewById(R.id.iv_filter)
}
