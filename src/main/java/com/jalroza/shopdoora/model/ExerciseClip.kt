/*
 * Pairs a name with a list of UpdateExerciseByDay clip entries, empty by default.
 */
package com.jalroza.shopdoora.model

import com.jalroza.shopdoora.model.response.UpdateExerciseByDay

data class ExerciseClip(
    var name: String = "",
    var clipList: ArrayList<UpdateExerciseByDay.ExerciseClip> = arrayListOf()
)
