/*
 * Mutable pair of a name and a save flag, defaulting to empty and false.
 */
package com.jalroza.shopdoora.model

data class ExerciseSave(

    var name: String = "",
    var save: Boolean = false
)
