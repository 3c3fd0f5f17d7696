/*
 * Brand id, name and logo URL, each defaulted so no arguments are needed.
 */
package com.jalroza.shopdoora.model

data class RecommendBrand(
    var id: Int = 0,
    var name: String = "",
    var logoUrl: String = ""
)
