/*
 * Mutable course record whose fields are mostly nullable; every field has a default, so Kotlin
 * also generates a no-argument constructor.
 */
package com.jalroza.shopdoora.model

data class GetAddCourse(
    var id: Int = 0,
    var name: String? = "",
    var price: Int? = 0,
    var durationInDays: Int? = 0,
    var imgPath: String ?= "",
    var promotePrice: Int? = 0,
    var promotePercent : Double? = 0.0
)
