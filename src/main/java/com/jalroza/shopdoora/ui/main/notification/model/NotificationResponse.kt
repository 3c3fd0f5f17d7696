/*
 * Describes one notification entry. Being Serializable lets it go into an Intent or Bundle, and
 * defaults on every parameter give it a no-argument constructor.
 */
package com.jalroza.shopdoora.ui.main.notification.model

import java.io.Serializable

data class NotificationResponse(
    var body: String = "",
    var count: Int = 0,
    var id: Int = 0,
    var isSeen: Boolean = false,
    var url: String = "",
    var notificationDate: String = "",
    var redirectAction: String = "",
    var referenceAttribute: String = "",
    var orderName : String = ""
) : Serializable
