/*
 * Carries an optional FromToPrice between destinations by writing it into a Bundle and reading it
 * back under the single key "fromToPrice". Both directions choose Parcelable or Serializable
 * handling at runtime.
 */
package com.jalroza.shopdoora.ui.productEntry

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.jalroza.shopdoora.model.arguments.FromToPrice
import java.io.Serializable

data class QuantityFragmentArgs(
  val fromToPrice: FromToPrice? = null
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tried first. If FromToPrice is neither kind, the Bundle comes back empty, so
    // fromBundle later yields null.
    if (Parcelable::class.java.isAssignableFrom(FromToPrice::class.java)) {
      result.putParcelable("fromToPrice", this.fromToPrice as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(FromToPrice::class.java)) {
      result.putSerializable("fromToPrice", this.fromToPrice as Serializable?)
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): QuantityFragmentArgs {
      // Set so that a Parcelable value can be unmarshalled with the app's classes.
      bundle.classLoader = QuantityFragmentArgs::class.java.classLoader
      val __fromToPrice : FromToPrice?
      if (bundle.containsKey("fromToPrice")) {
        if (Parcelable::class.java.isAssignableFrom(FromToPrice::class.java) ||
            Serializable::class.java.isAssignableFrom(FromToPrice::class.java)) {
          // A null value written by toBundle still leaves the key present, so the round trip gives
          // null here.
          __fromToPrice = bundle.get("fromToPrice") as FromToPrice?
        } else {
          throw UnsupportedOperationException(FromToPrice::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // A missing key falls back to null, which matches the constructor default.
        __fromToPrice = null
      }
      return QuantityFragmentArgs(__fromToPrice)
    }
  }
}
