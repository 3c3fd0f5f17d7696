/*
 * Builds the navigation action that leads from the course detail screen to the course edit screen,
 * through companion factories only.
 */
package com.jalroza.shopdoora.ui.dWM

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.jalroza.shopdoora.R

class DanceCourseDetailFragmentDirections private constructor() {
  companion object {
    fun actionCourseDetailFragmentToCourseEditFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_courseDetailFragment_to_courseEditFragment)
  }
}
