/*
 * Supplies the navigation action from the combine-course screen to the add-course screen, as
 * NavDirections carrying no arguments.
 */
package com.jalroza.shopdoora.ui.yutaYoga.combine.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.jalroza.shopdoora.R

class CombineCourseFragmentDirections private constructor() {
  companion object {
    fun actionCombineCourseFragmentToAddCourseFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_combineCourseFragment_to_addCourseFragment)
  }
}
