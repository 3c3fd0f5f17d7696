package com.jalroza.shopdoora.ui.member.model

/**
 * Every property has a default, so an empty Member is valid; name and url default to null, other
 * strings to empty.
 */
data class Member(
    var userId: Int = 0,
    var name: String? = null,
    var url: String? = null,
    var totalPoint: Int = 0,
    var lastActiveDate : String = "",
    var time : String = "",
    var pointRate : Int = 0,
    var ago : String = "",
    var configLevelName : String = ""

)
