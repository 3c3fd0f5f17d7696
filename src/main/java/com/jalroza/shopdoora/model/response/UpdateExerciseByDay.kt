/*
 * Holds one day's exercise update as mutable data: course, exercise and day fields plus nested
 * lists of clips, texts and images, each entry carrying its own seqNo and action. Every property
 * has a default, so an instance can be built with no arguments.
 */
package com.jalroza.shopdoora.model.response

data class UpdateExerciseByDay(
    var courseId: Int? = 0,
    var day: String? = "",
    var daySerNo: Int? = 0,
    var description: String? = "",
    var exerciseClip: ArrayList<ExerciseClip>? = arrayListOf(),
    var exerciseId: Int? = 0,
    var exerciseText: ArrayList<ExerciseText>? = arrayListOf(),
    var imageList: List<Image>? = listOf(),
    var name: String? = ""
) {

    /**
     * Here name is non-null, unlike every other property in this file.
     */
    data class ExerciseClip(
        var action: String? = "",
        var clipPath: String? = "",
        var exerciseId: Int? = 0,
        var id: Int? = 0,
        var name: String = "",
        var seqNo: Int? = 0
    )

    data class ExerciseText(
        var id: Int? = 0,
        var exerciseId: Int? = 0,
        var courseId: Int? = 0,
        var text: String? = "",
        var seqNo: Int? = 0,
        var action: String? = ""
    )

    data class Image(
        var action: String? = "",
        var extension: String? = "",
        var imageContent: String? = "",
        var imageId: Int? = 0,
        var seqNo: Int? = 0
    )
}
