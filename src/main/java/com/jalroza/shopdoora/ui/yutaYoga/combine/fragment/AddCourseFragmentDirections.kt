/*
 * Supplies the navigation action from the add-course screen to the combine-course screen as an
 * argument-free NavDirections.
 */
package com.jalroza.shopdoora.ui.yutaYoga.combine.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.jalroza.shopdoora.R

class AddCourseFragmentDirections private constructor() {
  companion object {
    fun actionAddCourseFragmentToCombineCourseFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_addCourseFragment_to_combineCourseFragment)
  }
}
