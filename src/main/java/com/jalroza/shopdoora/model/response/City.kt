/*
 * Stored by Room in table City, with id as the primary key, so there is one row per id.
 */
package com.jalroza.shopdoora.model.response

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "City")
data class City(
    @PrimaryKey
    var id: Int = 0,
    var name: String = ""
)
