/*
 * Data holder for a township id, name and owning city id.
 */
package com.jalroza.shopdoora.data.local.room

import androidx.room.Entity

@Entity(tableName = "Town")
data class LocalTownShip(
    val id: Int,
    val name: String,
    val cityId: Int
)
