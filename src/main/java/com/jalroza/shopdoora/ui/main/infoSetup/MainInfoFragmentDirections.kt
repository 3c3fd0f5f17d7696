/*
 * Builds navigation directions from the main info screen to the info list screen, carrying one
 * integer type that defaults to 0.
 */
package com.jalroza.shopdoora.ui.main.infoSetup

import android.os.Bundle
import androidx.navigation.NavDirections
import com.jalroza.shopdoora.R

class MainInfoFragmentDirections private constructor() {
  private data class ActionMainInfoFragmentToInfoListFragment(
    val type: Int = 0
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_mainInfoFragment_to_infoListFragment

    override fun getArguments(): Bundle {
        val result = Bundle()
        // A fresh Bundle is built on every call, holding only the type under the "type" key.
        result.putInt("type", this.type)
        return result
      }
  }

  companion object {
    fun actionMainInfoFragmentToInfoListFragment(type: Int = 0): NavDirections =
        ActionMainInfoFragmentToInfoListFragment(type)
  }
}
