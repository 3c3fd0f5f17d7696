package com.jalroza.shopdoora.model.response

/**
 * One icon a category can be given; url is the icon image.
 */
data class CategoryIcon(
    val url: String = ""
)
