/*
 * Holds a titled group of recommended entries; only the nested entry class is a Room entity,
 * stored in table GetRecommendList.
 */
package com.jalroza.shopdoora.model

import androidx.room.PrimaryKey
import androidx.room.Entity

data class GetRecommendList(
    var recommendedTitle: String = "",
    var recommendedList: ArrayList<RecommendedList> = ArrayList()
) {

    /**
     * Defaults on every field give a no-argument constructor.
     */
    @Entity(tableName = "GetRecommendList")
    data class RecommendedList(
        @PrimaryKey
        var id: Int = 0,
        var title: String = "",
        var thumbnailUrlMobile: String = "",
        var thumbnailUrlWeb: String = "",
        var productCount: Int = 0,
        var brandCount: Int = 0,
        var check: Boolean = false,
    )

}
