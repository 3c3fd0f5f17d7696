/*
 * Room table row for one member level keyed by id; its nullable fields hold null when unset,
 * unlike the defaulted non-null ones.
 */
package com.jalroza.shopdoora.ui.member.model

import androidx.room.PrimaryKey
import androidx.room.Entity

@Entity
data class MemberLevel(
    @PrimaryKey
    var id: Int = 0,
    var name: String? = null,
    var description: String? = null,
    var minPoint: Int? = null,
    var maxPoint: Int? = null,
    var url: String? = null,
    var bgColor: String? = null,
    var totalMember: Int? = null,
    var applicationConfigId: Int? = null,
    var configBenefit: ConfigBenefit =  ConfigBenefit(),
    var recoveryPoint: Int = 0,
    var pointRate: Int = 0,
    var configLevelStatus : String = ""
)
