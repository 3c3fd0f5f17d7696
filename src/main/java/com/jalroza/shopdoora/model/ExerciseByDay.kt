/*
 * Describes one course day: its clips, text passages and images, each with a seqNo, plus name,
 * description and image path.
 */
package com.jalroza.shopdoora.model

/**
 * Fields are nullable yet default to zero, empty string or empty list, so callers should handle
 * both null and the default.
 */
data class ExerciseByDay(
    var courseId: Int? = 0,
    var day: String? = "",
    var daySerNo: Int? = 0,
    var description: String? = "",
    var exerciseClip: List<ExerciseClip>? = ArrayList(),
    var exerciseText: List<ExerciseText>? = ArrayList(),
    var imageList: List<Image>? = ArrayList(),
    var imgPath: String? = "",
    var name: String? = ""
) {
    data class ExerciseClip(
        var clipPath: String? = "",
        var clipId: Int? = 0,
        var name: String? = "",
        var seqNo: Int? = 0
    )

    data class ExerciseText(
        var seqNo: Int? = 0,
        var text: String? = ""
    )

    data class Image(
        var action: String? = "",
        var extension: String? = "",
        var imageContent: String? = "",
        var imageId: Int? = 0,
        var seqNo: Int? = 0
    )
}
