/*
 * Callbacks that report taps on a product row's edit, status, delete and body by position.
 */
package com.jalroza.shopdoora.ui.main.productList.model

interface ItemClickListener {
    fun onEditClick(position: Int)
    fun onStatusClick(position: Int, status: String)
    fun onDeleteClick(position: Int)
    fun onItemClick(position: Int)
}
