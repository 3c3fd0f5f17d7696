/*
 * Mutable recommendation record; every field is non-null and defaults to zero or an empty string.
 */
package com.jalroza.shopdoora.model

data class GetRecommend(
    var id:Int = 0,
    var title: String = "",
    var description: String = "",
    var thumbnailUrl: String = "",
    var coverUrl: String = ""
)
