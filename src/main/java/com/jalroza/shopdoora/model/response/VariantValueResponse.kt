/*
 * Mutable holder for a value id, name, message and ref, each defaulting to zero or empty.
 */
package com.jalroza.shopdoora.model.response

data class VariantValueResponse(
    var valueId: Int = 0,
    var valueName: String = "",
    var message: String = "",
    var ref: String = "")
