/*
 * Mutable pair of a name and an integer number, defaulting to empty and zero.
 */
package com.jalroza.shopdoora.model

data class ExerciseSeqNo(

    var name: String = "",
    var no: Int = 0
)
