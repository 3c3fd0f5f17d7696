/*
 * Mutable pair of an order id and a cancel note, defaulting to zero and empty.
 */
package com.jalroza.shopdoora.model

data class OrderCancel(var orderId: Int = 0, var cancelNote: String = "")
