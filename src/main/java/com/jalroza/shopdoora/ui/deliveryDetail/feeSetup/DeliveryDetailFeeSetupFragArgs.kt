/*
 * Converts the required "deliveryData" navigation argument to and from a Bundle under the same key
 * the fragment reads from its arguments. toBundle chooses putParcelable or putSerializable by
 * checking at runtime which interface DeliveryTypeList implements. fromBundle reads the value back
 * and fails with IllegalArgumentException when the key is missing or holds null, since the
 * argument has no default value.
 */
package com.jalroza.shopdoora.ui.deliveryDetail.feeSetup

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import com.jalroza.shopdoora.model.arguments.DeliveryTypeList

import java.io.Serializable

data class DeliveryDetailFeeSetupFragArgs(
  val deliveryData: DeliveryTypeList
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is checked first, so a type implementing both interfaces is stored as Parcelable.
    if (Parcelable::class.java.isAssignableFrom(DeliveryTypeList::class.java)) {
      result.putParcelable("deliveryData", this.deliveryData as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(DeliveryTypeList::class.java)) {
      result.putSerializable("deliveryData", this.deliveryData as Serializable)
    } else {
      throw UnsupportedOperationException(DeliveryTypeList::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): DeliveryDetailFeeSetupFragArgs {
      // Setting the class loader lets the Bundle unmarshal the app's own DeliveryTypeList class.
      bundle.setClassLoader(DeliveryDetailFeeSetupFragArgs::class.java.classLoader)
      val __deliveryData : DeliveryTypeList?
      if (bundle.containsKey("deliveryData")) {
        if (Parcelable::class.java.isAssignableFrom(DeliveryTypeList::class.java) ||
            Serializable::class.java.isAssignableFrom(DeliveryTypeList::class.java)) {
          // The cast is to a nullable type, so a stored null passes here and is rejected by the
          // check below.
          __deliveryData = bundle.get("deliveryData") as DeliveryTypeList?
        } else {
          throw UnsupportedOperationException(DeliveryTypeList::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Covers a present key whose value is null, as distinct from a missing key.
        if (__deliveryData == null) {
          throw IllegalArgumentException("Argument \"deliveryData\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"deliveryData\" is missing and does not have an android:defaultValue")
      }
      return DeliveryDetailFeeSetupFragArgs(__deliveryData)
    }
  }
}
