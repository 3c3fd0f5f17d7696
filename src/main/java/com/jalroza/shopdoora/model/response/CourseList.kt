/*
 * Holds one course's price, promotion, reward and date values in a mutable data class, and every
 * field has a default.
 */
package com.jalroza.shopdoora.model.response

/**
 * The first fourteen fields are nullable and start at zero or empty text; the seven from isBatch
 * on are non-null, with isPercent starting true.
 */
data class CourseList(
    var count: Int? = 0,
    var id: Int? = 0,
    var name: String? = "",
    var url: String? = "",
    var originalPrice:Double? = 0.0,
    var promotePrice:Double? = 0.0,
    var promotePercent:Int? = 0,
    var rewardAmount: Double? = 0.0,
    var point :Int?= 0,
    var fixedAmount: Double? = 0.0,
    var rewardPercent:Int? = 0,
    var rewardStartDate: String? = "",
    var rewardEndDate:String? = "",
    var productRewardId:Int? = 0,
    var isBatch: Boolean = false,
    var amountOff: Int = 0,
    var isPercent: Boolean = true,
    var combineCourseIds: String = "",
    var quantity: Int = 0,
    var toDate: String = "",
    var fromDate: String = ""

)
