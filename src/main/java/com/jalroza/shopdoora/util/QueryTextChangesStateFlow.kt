/*
 * Turns a SearchView's typed query into a StateFlow. queryTextChanges installs a listener that
 * forwards each text change, and the flow starts at the empty string.
 */
package com.jalroza.shopdoora.util

import androidx.appcompat.widget.SearchView
import com.jalroza.shopdoora.ui.IOnSearchListener
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

fun SearchView.queryTextChangesStateFlow(): StateFlow<String> {
    val query = MutableStateFlow("")

    this.queryTextChanges {
        query.value = it
    }

    return query
}

fun SearchView.queryTextChanges(_onQueryTextChange: (String) -> Unit) {
    this.setOnQueryTextListener(object : IOnSearchListener {
        override fun onQueryTextChange(newText: String?): Boolean {
            // A null text is passed on as the empty string.
            _onQueryTextChange.invoke(newText ?: "")
            return true
        }
    })
}
