/*
 * Records one order activity and its timestamp string, both defaulting to empty.
 */
package com.jalroza.shopdoora.model.response

data class OrderHistory(
    var orderActivity: String = "",
    var timeStamp: String = ""
)
