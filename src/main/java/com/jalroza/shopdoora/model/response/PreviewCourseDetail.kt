/*
 * Holds the preview details of a course: price and promotion figures, a bound course, description
 * entries, combined courses, a date range and a quantity. Every property has a default, so on the
 * JVM Kotlin also generates a no-argument constructor.
 */
package com.jalroza.shopdoora.model.response

/**
 * The price is a Double but promotePrice is an Int. bindCourse and combineCourse are non-null, and
 * default to an empty instance and an empty list.
 */
data class PreviewCourseDetail(
    var id: Int? = 0,
    var name: String? = "",
    var price: Double? = 0.0,
    var promoteId: Int? = 0,
    var promotePercent: Int? = 0,
    var promotePrice: Int? = 0,
    var bindCourseId: Int? = 0,
    var bindCourse: BindCourse = BindCourse(),
    var description: List<Description>? = listOf(),
    var durationInDays: Int? = 0,
    var imgPath: String? = "",
    var combineCourse: ArrayList<CombineCourses> = ArrayList(),
    var fromDate: String = "",
    var toDate: String = "",
    var quantity: Int = 0,
    var courseAvailableDays: Int = 0
)
{
    /**
     * One description entry: text with an optional clip, ordered by seqNo and tied to a course by
     * courseId.
     */
    data class Description(
        var clipId: Int? = 0,
        var clipUrl: String? = "",
        var courseId: Int? = 0,
        var id: Int? = 0,
        var seqNo: Int? = 0,
        var text: String? = ""
    )

    /**
     * A short reference to another course, with its own duration.
     */
    data class BindCourse(
        var id: Int? = 0,
        var courseId: Int? = 0,
        var name: String = "",
        var durationInDays: Int? = 0
    )

    /**
     * A combined course, which reuses the outer Description type for its entries.
     */
    data class CombineCourses(
        var id: Int = 0,
        var name: String = "",
        var description: List<Description>? = listOf(),
        var coverImgPath: String = ""
    ) {
    }
}
