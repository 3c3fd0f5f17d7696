/*
 * Holds one dance course's editable details in a mutable data class, with nested classes for
 * description entries, dance style ids, a cover image and a promotion. Every property has a
 * default, so an empty instance can be built and then filled field by field.
 */
package com.jalroza.shopdoora.model

import java.util.ArrayList

data class UpdateDanceCourseDetail(

    var batchCourseId: Int = 0,
    var bindCourseId: Int = 0,
    var fromDate: String = "",
    var toDate: String = "",
    var coureseLevelId: Int = 0,
    var courseId: Int = 0,
    var coverImg: CoverImg = CoverImg(),
    var danceStyle: ArrayList<DanceStyle> = arrayListOf(),
    var description: String = "",
    var durationInDays: Int = 0,
    var isBatch: Boolean = false,
    var name: String = "",
    var price: Int = 0,
    var priceId: Int = 0,
    var courseAvailableDays: Int = 0,
    var promotion: Int = 0,
    var amountOff: Int = 0,
    var promotionId: Int = 0,
    var studentLimit: Int = 0,
    var updateDescriptionInfo: ArrayList<UpdateDescriptionInfo> = arrayListOf()
) {
    /**
     * One description entry, carrying text or clip fields plus an action string and a sequence
     * number.
     */
    data class UpdateDescriptionInfo(
        var action: String = "",
        var clipId: Int = 0,
        var clipUrl: String = "",
        var courseId: Int = 0,
        var id: Int = 0,
        var seqNo: Int = 0,
        var text: String = ""
    )

    data class DanceStyle(
        var danceStyleId: Int = 0
    )

    data class CoverImg(
        var ext: String = "",
        var imageContent: String = ""
    )

    /**
     * Both fields are nullable, so an unset percent or amount stays distinct from zero, unlike the
     * outer class's Int fields, which default to 0.
     */
    data class Promotion(
        var percent: Int? = null,
        var amountOff: Int? = null
    )
}
