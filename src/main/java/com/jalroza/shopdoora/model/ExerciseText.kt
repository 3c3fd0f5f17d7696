/*
 * Groups UpdateExerciseByDay.ExerciseText entries under a name, and both fields are mutable.
 */
package com.jalroza.shopdoora.model

import com.jalroza.shopdoora.model.response.UpdateExerciseByDay

data class ExerciseText(

    var name: String = "",
    var textList: ArrayList<UpdateExerciseByDay.ExerciseText> = arrayListOf()
)
