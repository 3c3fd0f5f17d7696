/*
 * Holds the info list screen's single Int argument "type" and converts it to and from a Bundle. A
 * missing key yields 0, the same default the constructor uses.
 */
package com.jalroza.shopdoora.ui.main.infoSetup

import android.os.Bundle
import androidx.navigation.NavArgs

data class InfoListFragmentArgs(
  val type: Int = 0
) : NavArgs {
  fun toBundle(): Bundle {
    val bundle = Bundle()
    bundle.putInt("type", this.type)
    return bundle
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): InfoListFragmentArgs {
      bundle.setClassLoader(InfoListFragmentArgs::class.java.classLoader)
      val __type : Int
      if (bundle.containsKey("type")) {
        __type = bundle.getInt("type")
      } else {
        __type = 0
      }
      return InfoListFragmentArgs(__type)
    }
  }
}
