package com.jalroza.shopdoora.model

/**
 * A product tag. A new tag typed by the user has id 0 until the server gives it one.
 */
data class Tag(
    var id: Int = 0,
    var name: String = ""
)
