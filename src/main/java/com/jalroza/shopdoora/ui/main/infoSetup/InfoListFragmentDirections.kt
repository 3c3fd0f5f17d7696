/*
 * Navigation actions from the info list screen to the entry screen and to the main info screen.
 * Both carry only an action ID and pass no arguments.
 */
package com.jalroza.shopdoora.ui.main.infoSetup

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.jalroza.shopdoora.R

class InfoListFragmentDirections private constructor() {
  companion object {
    fun actionInfoListFragmentToInfoEntryFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_infoListFragment_to_infoEntryFragment)

    fun actionInfoListFragmentToMainInfoFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_infoListFragment_to_mainInfoFragment)
  }
}
