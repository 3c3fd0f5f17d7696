package com.jalroza.shopdoora.ui

import android.view.View
import android.widget.AdapterView

/**
 * A spinner listener that needs only the selected position; nothing selected is ignored.
 */
interface IOnItemSelectedListener : AdapterView.OnItemSelectedListener {

    fun onItemPositionSelected(position: Int)

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        onItemPositionSelected(position)
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }
}
