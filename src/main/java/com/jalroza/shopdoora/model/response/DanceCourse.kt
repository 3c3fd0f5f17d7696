/*
 * Carries one course entry from a response, covering price, promotion, reward, batch and
 * buyable-date fields, all mutable and defaulted so the class can be built with no arguments.
 */
package com.jalroza.shopdoora.model.response

/**
 * isBatch is the only property that cannot be null, and every date is kept as a plain string.
 */
data class DanceCourse(
    var count: Int? = 0,
    var id: Int? = 0,
    var name: String? = "",
    var url: String? = "",
    var originalPrice: Double? = 0.0,
    var promotePrice: Double? = 0.0,
    var promotePercent: Int? = 0,
    var rewardAmount: Double? = 0.0,
    var point: Int? = 0,
    var fixedAmount: Double? = 0.0,
    var rewardPercent: Int? = 0,
    var rewardStartDate: String? = "",
    var rewardEndDate: String? = "",
    var productRewardId: Int? = 0,
    var amountOff: Int? = 0,
    var isBatch: Boolean = false,
    var studentLimit: Int? = 0,
    var slot: Int? = 0,
    var buyableFromDate: String? = "",
    var buyableToDate: String? = "",
    var previousBatchId: Int? = 0,
)
