/*
 * Immutable contact record for an order's customer, with every field defaulting to empty or zero.
 */
package com.jalroza.shopdoora.ui.main.orderList.orderEdit.model

data class OrderCustomer(
    val url: String = "",
    val name: String = "",
    val mail: String = "",
    val phNumber: String = "",
    val ext: String = "",
    val id: Int = 0
)
