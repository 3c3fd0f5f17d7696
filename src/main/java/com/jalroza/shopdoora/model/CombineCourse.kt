/*
 * Mutable data holder for a combined course; its nullable fields still default to empty strings or
 * zero, not null.
 */
package com.jalroza.shopdoora.model

data class CombineCourse(
    var name: String? = "",
    var originalPrice: Int? = 0,
    var promotion: Int? = 0,
    var coverImg: CoverImg = CoverImg(),
    var fromDate: String? = "",
    var toDate: String? = "",
    var quantity: Int? = 0,
    var combineCourseIds: String? = ""
) {
    /**
     * Cover image kept as an extension string plus a content string.
     */
    data class CoverImg(
        var ext: String = "",
        var imageContent: String = ""
    )
}
