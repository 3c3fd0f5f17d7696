/*
 * Pairs a name with a list of UpdateExerciseByDay image entries, empty by default.
 */
package com.jalroza.shopdoora.model

import com.jalroza.shopdoora.model.response.UpdateExerciseByDay

data class ExerciseImage(
    var name: String = "",
    var imageList: ArrayList<UpdateExerciseByDay.Image> = arrayListOf()
)
