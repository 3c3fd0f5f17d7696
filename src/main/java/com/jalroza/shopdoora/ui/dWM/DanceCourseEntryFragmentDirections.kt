/*
 * Builds the navigation action from the course entry screen to the course edit screen; the private
 * constructor leaves only the companion function.
 */
package com.jalroza.shopdoora.ui.dWM

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.jalroza.shopdoora.R

class DanceCourseEntryFragmentDirections private constructor() {
  companion object {
    /**
     * The action carries no arguments.
     */
    fun actionCourseEntryFragmentToCourseEditFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_courseEntryFragment_to_courseEditFragment)
  }
}
