/*
 * Immutable course response with day duration, id, image path, name and price.
 */
package com.jalroza.shopdoora.model.response

data class BindCourses(
    val durationInDays: Int,
    val id: Int,
    val imgPath: String,
    val name: String,
    val price: Int
)
