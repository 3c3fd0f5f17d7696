/*
 * Immutable record of one named exercise on a course day, holding its description, an image path
 * and lists of the nested Image and ExerciseClip values.
 */
package com.jalroza.shopdoora.model

data class ExerciseInfo(

    val courseId: Int,
    val day: String,
    val daySerNo: Int,
    val description: String,
    val exerciseClip: List<ExerciseClip>,
    val imageList: List<Image>,
    val imgPath: String,
    val name: String,

    ) {
    data class Image(
        val action: String,
        val extension: String,
        val imageContent: String,
        val imageId: Int,
        val seqNo: Int
    )

    data class ExerciseClip(
        val clipPath: String,
        val name: String,
        val seqNo: Int
    )
}
