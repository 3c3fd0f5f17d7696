/*
 * Holds one previewed dance course as a mutable data class, reusing PreviewCourseDetail's
 * description entries and nesting its own style and bound-course types.
 */
package com.jalroza.shopdoora.model

import com.jalroza.shopdoora.model.response.PreviewCourseDetail


/**
 * Every parameter has a default, so an instance can be built with no arguments and filled in
 * later; nullable fields start at zero or empty, not null.
 */
data class PreviewDanceCourseDetail(
    var bindCourseId:Int=0,
    var fromDate:String?="",
    var toDate:String?="",
    var courseLevelId:Int?=0,
    var description:ArrayList<PreviewCourseDetail.Description> = ArrayList(),
    var durationInDays:Int?=0,
    var courseAvailableDays:Int=0,
    var id:Int=0,
    var imgPath:String="",
    var isBatch:Boolean=false,
    var level:String="",
    var name:String="",
    var batchCourseId:Int=0,
    var price:Int=0,
    var promoteId:Int=0,
    var promotePercent:Int=0,
    var promotePrice:Int=0,
    var amountOff:Int=0,
    var slot:Int=0,
    var studentLimit:Int=0,
    var availableStudentQty:Int=0,
    var bindCourse: BindCourse = BindCourse(),
    var styles:ArrayList<DanceStyles> = ArrayList()
    ){
    /**
     * Uses val fields, so a style entry cannot change after creation, unlike the outer class and
     * BindCourse.
     */
    data class DanceStyles(
        val id:Int=0,
        val styleName:String=""
    )
    data class BindCourse(
        var id: Int?=0,
        var courseId: Int?=0,
        var name: String = "",
        var durationInDays: Int?=0,
    )

}
