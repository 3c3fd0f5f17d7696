/*
 * Brand fields plus a mutable check flag that starts false.
 */
package com.jalroza.shopdoora.model.response

data class BrandSelection (
    var id: Int = 0,
    var name: String = "",
    var logoUrl: String = "",
    var url: String = "",
    var description: String? = "",
    var check: Boolean = false
)
