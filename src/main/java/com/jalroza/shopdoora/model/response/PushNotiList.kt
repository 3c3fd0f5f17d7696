/*
 * Holds one push notification entry; every field has a default, and the date is kept as a plain
 * string.
 */
package com.jalroza.shopdoora.model.response

data class PushNotiList(
    var id: Int = 0,
    var title: String = "",
    var body: String = "",
    var redirectAction: String = "",
    var notificationDate: String = "",
    var count: Int = 0,
    var sku: String = "",
    var productName: String = ""
)
