/*
 * Navigation directions from the info entry screen to the info list. The factory wraps an Int type
 * in an action whose argument Bundle stores it under the key "type", the same key
 * InfoListFragmentArgs reads back.
 */
package com.jalroza.shopdoora.ui.main.infoSetup

import android.os.Bundle
import androidx.navigation.NavDirections
import com.jalroza.shopdoora.R

class InfoEntryFragmentDirections private constructor() {
  companion object {
    fun actionInfoEntryFragmentToInfoListFragment(type: Int = 0):
        NavDirections = ActionInfoEntryFragmentToInfoListFragment(type)
  }

  private data class ActionInfoEntryFragmentToInfoListFragment(
    val type: Int = 0
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_infoEntryFragment_to_infoListFragment

    override fun getArguments(): Bundle {
      val bundle =
          Bundle()
      bundle.putInt("type", this.type)
      return bundle
    }
  }
}
