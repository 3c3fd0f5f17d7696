/*
 * Describes a course by price, promotion, duration in days, and a nested cover image of extension
 * plus content.
 */
package com.jalroza.shopdoora.model

data class YutaYogaCourse(
    val bindCourseId: Int,
    val coverImg: CoverImg,
    val description: String,
    val durationInDays: Int,
    val name: String,
    val price: Int,
    val promotion: Int
) {
    data class CoverImg(
        val ext: String,
        val imageContent: String
    )
}
