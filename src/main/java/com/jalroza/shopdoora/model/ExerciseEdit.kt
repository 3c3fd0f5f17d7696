/*
 * Pairs a name with an edit flag that defaults to false.
 */
package com.jalroza.shopdoora.model

data class ExerciseEdit(
    var name: String = "",
    var edit: Boolean = false
)
