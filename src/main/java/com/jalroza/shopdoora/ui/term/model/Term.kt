package com.jalroza.shopdoora.ui.term.model

/**
 * All fields have defaults, so Term() builds with no arguments.
 */
data class Term(
    var id: Int = 0,
    var applicationConfigId: Int = 0,
    var title: String = "",
    var description: String = "",
    var createdDate: String = "",
    var createdBy: Int = 0,
)
