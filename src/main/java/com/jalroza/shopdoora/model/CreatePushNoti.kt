/*
 * Holds push notification fields as mutable strings, each empty by default.
 */
package com.jalroza.shopdoora.model

data class CreatePushNoti(
    var title: String = "",
    var description: String = "",
    var link: String = "",
    var skuId: String = "",
)
