package com.jalroza.shopdoora.model

/**
 * One day of a course's exercises, as the server lists them per course. exerciseData holds the
 * day's text, image and video entries in seqNo order; exerciseClipList holds the server ids of
 * the day's video clips.
 */
data class ExerciseByCourse(
    var id: Int = 0,
    var name: String = "",
    var day: String = "",
    var daySerNo: Int = 0,
    var exerciseData: ArrayList<ExerciseData> = arrayListOf(),
    var exerciseClipList: ArrayList<ExerciseClipList> = arrayListOf()
) {
    /**
     * type is "Text", "Image" or "Video"; data is the text, the image url or the video link.
     */
    data class ExerciseData(
        var id: Int = 0,
        var courseId: Int = 0,
        var exerciseId: Int = 0,
        var type: String = "",
        var data: String = "",
        var seqNo: Int = 0,
        var imageId: Int = 0,
        var clipId: Int = 0
    )

    data class ExerciseClipList(
        var id: Int = 0,
        var exerciseId: Int = 0,
        var seqNo: Int = 0
    )
}
