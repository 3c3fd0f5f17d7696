/*
 * Holds editable course data: ids, name, description, duration, price and promotion values, a list
 * of description entries and a cover image. Every property is nullable but starts at zero, an
 * empty string or a fresh object, so the no-argument constructor works.
 */
package com.jalroza.shopdoora.model

import java.util.ArrayList

data class UpdateCourseDetail(
    var bindCourseId: Int ?= 0,
    var courseId: Int ?= 0,
    var description: String ?= "",
    var durationInDays: Int ?= 0,
    var name: String ?= "",
    var price: Double ?= 0.0,
    var priceId: Int ?= 0,
    var promotion: Int ?= 0,
    var promotionId: Int ?= 0,
    var updateDescriptionInfo: ArrayList<UpdateDescriptionInfo>?= ArrayList(),
    var coverImg:CoverImg ?= CoverImg()
) {
    /**
     * One description entry with its own ids, action, clip and text fields.
     */
    data class UpdateDescriptionInfo(
        var action: String ?= "",
        var clipId: Int ?= 0,
        var clipUrl: String ?= "",
        var courseId: Int ?= 0,
        var id: Int ?= 0,
        var seqNo: Int ?= 0,
        var text: String ?= ""
    )
    data class CoverImg(
        var ext: String ?= "",
        var imageContent: String ?= ""
    )
}
