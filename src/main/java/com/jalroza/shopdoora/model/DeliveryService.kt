/*
 * Mutable delivery service entry with id, name and image path, defaulting to zero or empty.
 */
package com.jalroza.shopdoora.model

data class DeliveryService(
    var id:Int=0,
    var name:String="",
    var imgPath:String=""
)
