/*
 * Wraps the video entry screen's pop action as argument-free NavDirections. VideoEntryFragment
 * itself navigates by the raw action id instead.
 */
package com.jalroza.shopdoora.ui.productEntry

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.jalroza.shopdoora.R

class VideoEntryFragmentDirections private constructor() {
  companion object {
    fun actionVideoEntryFragmentPop(): NavDirections =
        ActionOnlyNavDirections(R.id.action_videoEntryFragment_pop)
  }
}
