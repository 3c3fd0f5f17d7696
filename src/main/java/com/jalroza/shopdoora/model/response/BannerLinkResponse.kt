/*
 * Holds an id and a name, defaulting to zero and an empty string.
 */
package com.jalroza.shopdoora.model.response

data class BannerLinkResponse (
    val id : Int = 0,
    val name : String = ""
)
