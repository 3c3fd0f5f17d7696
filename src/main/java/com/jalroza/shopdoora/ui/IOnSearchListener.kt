/*
 * Default query callbacks: text changes report handled (true), and submits return false so
 * SearchView's default submit action proceeds.
 */
package com.jalroza.shopdoora.ui

import androidx.appcompat.widget.SearchView

interface IOnSearchListener : SearchView.OnQueryTextListener {
    override fun onQueryTextChange(newText: String?): Boolean {
        return true
    }

    override fun onQueryTextSubmit(query: String?): Boolean {
        return false
    }
}
