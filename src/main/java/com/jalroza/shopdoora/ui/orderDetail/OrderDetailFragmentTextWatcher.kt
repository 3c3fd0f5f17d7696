/*
 * Passes each text change to the fragment's delivery adapter as a filter string, so the list
 * filters as the user types. Only onTextChanged acts; the other two callbacks do nothing.
 */
package com.jalroza.shopdoora.ui.orderDetail

import android.text.Editable
import android.text.TextWatcher

class OrderDetailFragmentTextWatcher(private val fragment: OrderDetailFragment): TextWatcher{
    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
        fragment.orderDetailDeliveryAdapter.filterList(text.toString())
    }

    override fun afterTextChanged(s: Editable?) {

    }
}
