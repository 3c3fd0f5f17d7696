/*
 * Holds the fields of a dance course being created, with nested types for its cover image, dance
 * styles, description entries and promotion. Every property is a mutable var with a default, so an
 * empty instance can be built and then filled field by field.
 */
package com.jalroza.shopdoora.model

data class CreateDanceCourse(
    var batchCourseId: Int = 0,
    var bindCourseId: Int = 0,
    var fromDate: String = "",
    var toDate: String = "",
    var coureseLevelId: Int = 0,
    var courseAvailableDays: Int = 0,
    var coverImg: CoverImg = CoverImg(),
    var danceStyle: ArrayList<DanceStyle> = arrayListOf(),
    var descriptionInfo: ArrayList<DescriptionInfo> = arrayListOf(),
    var durationInDays: Int = 0,
    var isBatch: Boolean = false,
    var name: String = "",
    var price: Int = 0,
    var promotion: Int = 0,
    var amountOff: Int = 0,
    var studentLimit: Int = 0
) {
    data class CoverImg(
        var imageContent: String = "",
        var ext: String = ""
    )

    data class DanceStyle(
        var danceStyleId: Int = 0,
    )

    data class DescriptionInfo(
        var clipId: Int = 0,
        var clipUrl: String = "",
        var seqNo: Int = 0,
        var text: String = ""
    )

    /**
     * Unlike the outer Int fields, which default to 0, both values here are nullable and start as
     * null, so an unset value stays distinct from zero.
     */
    data class Promotion(
        var percent: Int? = null,
        var amountOff: Int? = null
    )
}
