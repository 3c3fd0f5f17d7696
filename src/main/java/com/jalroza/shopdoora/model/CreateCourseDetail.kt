/*
 * Holds the fields needed to create a course, with nested description entries and a cover image;
 * every property has a default, so it can be constructed with no arguments.
 */
package com.jalroza.shopdoora.model

data class CreateCourseDetail(
    var name: String = "",
    var price: Int = 0,
    var durationInDays: Int = 0,
    var promotion: Int = 0,
    var bindCourseId: Int = 0,
    var courseAvailableDays: Int = 0,
    var descriptionInfo: List<DescriptionInfo> = mutableListOf(),
    var coverImg: CoverImg = CoverImg()
) {
    /**
     * One description entry, pairing a clip's id and URL with a sequence number and text.
     */
    data class DescriptionInfo(
        var clipId: Int = 0,
        var clipUrl: String = "",
        var seqNo: Int = 0,
        var text: String = ""
    )

    data class CoverImg(
        var ext: String = "",
        var imageContent: String = ""
    )
}
