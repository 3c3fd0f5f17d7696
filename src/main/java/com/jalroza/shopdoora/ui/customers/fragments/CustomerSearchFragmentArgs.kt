/*
 * Holds the CustomerDateTime argument for the search screen and converts it to and from a Bundle
 * under the key "customerDateTime". toBundle stores the value as Parcelable or Serializable,
 * depending on which interface the class implements. fromBundle reads it back and rejects a
 * missing or null value, so both sides must use the same key.
 */
package com.jalroza.shopdoora.ui.customers.fragments

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.jalroza.shopdoora.model.CustomerDateTime
import java.io.Serializable

data class CustomerSearchFragmentArgs(
  val customerDateTime: CustomerDateTime
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    if (Parcelable::class.java.isAssignableFrom(CustomerDateTime::class.java)) {
      result.putParcelable("customerDateTime", this.customerDateTime as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(CustomerDateTime::class.java)) {
      result.putSerializable("customerDateTime", this.customerDateTime as Serializable)
    } else {
      throw UnsupportedOperationException(CustomerDateTime::class.java.getName() +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CustomerSearchFragmentArgs {
      // The class loader is set so that a Parcelable value of an app class can be unmarshalled
      // from the bundle.
      bundle.setClassLoader(CustomerSearchFragmentArgs::class.java.classLoader)
      val __customerDateTime : CustomerDateTime?
      if (bundle.containsKey("customerDateTime")) {
        if (Parcelable::class.java.isAssignableFrom(CustomerDateTime::class.java) ||
            Serializable::class.java.isAssignableFrom(CustomerDateTime::class.java)) {
          __customerDateTime = bundle.get("customerDateTime") as CustomerDateTime?
        } else {
          throw UnsupportedOperationException(CustomerDateTime::class.java.getName() +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null still fails, because the property is non-null.
        if (__customerDateTime == null) {
          throw IllegalArgumentException("Argument \"customerDateTime\" is marked as non-null but was passed a null value.")
        }
      } else {
        // There is no default value, so callers must always supply this argument.
        throw IllegalArgumentException("Required argument \"customerDateTime\" is missing and does not have an android:defaultValue")
      }
      return CustomerSearchFragmentArgs(__customerDateTime)
    }
  }
}
