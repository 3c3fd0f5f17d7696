/*
 * TextWatcher that forwards onTextChanged and afterTextChanged to its own two methods;
 * implementers still provide beforeTextChanged themselves.
 */
package com.jalroza.shopdoora.ui.base

import android.text.Editable
import android.text.TextWatcher

interface IWatcherListener : TextWatcher {
    fun onWatcherChange(charSequence: CharSequence?)
    fun afterWatcherChange(editable: Editable?)

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        onWatcherChange(s)
    }

    override fun afterTextChanged(s: Editable?) {
        afterWatcherChange(s)
    }
}
