/*
 * Groups an id, a title and a description, all defaulting to zero or empty.
 */
package com.jalroza.shopdoora.model

data class UpdateRecommend(
    var id: Int = 0,
    var title: String = "",
    var description: String = ""
)
