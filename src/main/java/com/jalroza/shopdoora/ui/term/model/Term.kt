/*
 * Room table row for one term, keyed by id; every field has a default, so a no-argument
 * constructor exists.
 */
package com.jalroza.shopdoora.ui.term.model

import androidx.room.PrimaryKey
import androidx.room.Entity

@Entity
data class Term(
    @PrimaryKey
    var id: Int = 0,
    var applicationConfigId: Int = 0,
    var title: String = "",
    var description: String = "",
    var createdDate: String = "",
    var createdBy: Int = 0,
)
