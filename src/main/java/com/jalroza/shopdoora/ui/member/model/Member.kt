/*
 * Room table row for one member keyed by userId; every property has a default, so Kotlin also
 * generates a no-argument constructor.
 */
package com.jalroza.shopdoora.ui.member.model

import androidx.room.PrimaryKey
import androidx.room.Entity

@Entity
data class Member(
    @PrimaryKey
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
