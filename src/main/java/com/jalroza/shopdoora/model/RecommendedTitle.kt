/*
 * Room entity storing a recommended title, keyed by id; key defaults to 1.
 */
package com.jalroza.shopdoora.model

import androidx.room.PrimaryKey
import androidx.room.Entity

@Entity
data class RecommendedTitle(@PrimaryKey var id : Int = 0,
                            var title : String = "",
                            var key : Int = 1
)
