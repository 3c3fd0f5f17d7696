/*
 * Mutable brand record with defaults on every field, so it can be built with no arguments;
 * description and both social links may be null.
 */
package com.jalroza.shopdoora.model.response

data class Brand (
    var id: Int = 0,
    var name: String = "",
    var logoUrl: String = "",
    var url: String = "",
    var description: String? = "",
    var facebookUrl: String? = "",
    var messengerUrl: String? = "",
)
