/*
 * Room entity for the Town table, linking a city to a delivery service, its fee and an estimated
 * delivery-day range.
 */
package com.jalroza.shopdoora.model.response

import androidx.room.ColumnInfo
import androidx.room.PrimaryKey
import androidx.room.Entity

/**
 * Only cityId gets a custom column name, and id is the primary key.
 */
@Entity(tableName = "Town")
data class Town(
    @ColumnInfo(name = "city_id")
    var cityId: Int = 0,
    var deliveryServiceId: Int = 0,
    var deliveryServiceTimeId: Int = 0,
    var description: String="",
    var fromEstDeliveryDay: Int = 0,
    @PrimaryKey
    var id: Int = 0,
    var name: String="",
    var serviceAmount: Int = 0,
    var toEstDeliveryDay: Int = 0
)
