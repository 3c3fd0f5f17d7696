/*
 * Pairs a message string with the exercise id it refers to.
 */
package com.jalroza.shopdoora.model.response

data class ExerciseMessageResponse(
    val exerciseId: Int,
    val message: String
)
