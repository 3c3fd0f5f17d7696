/*
 * Carries an optional FromToPrice into the quantity edit screen through a navigation Bundle.
 * toBundle writes it under the key "fromToPrice", and fromBundle reads it back, giving null when
 * the key is absent. Both choose the storage method at runtime, depending on whether FromToPrice
 * implements Parcelable or Serializable.
 */
package com.jalroza.shopdoora.ui.productEntry

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.jalroza.shopdoora.model.arguments.FromToPrice
import java.io.Serializable

data class QuantityEditFragmentArgs(
    val fromToPrice: FromToPrice? = null
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Prefers Parcelable over Serializable. If FromToPrice implements neither, nothing is
        // stored and the returned Bundle has no "fromToPrice" key.
        if (Parcelable::class.java.isAssignableFrom(FromToPrice::class.java)) {
            result.putParcelable("fromToPrice", this.fromToPrice as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(FromToPrice::class.java)) {
            result.putSerializable("fromToPrice", this.fromToPrice as Serializable?)
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): QuantityEditFragmentArgs {
            // Setting the class loader lets the Bundle rebuild the app's FromToPrice class when
            // the value is read.
            bundle.classLoader = QuantityEditFragmentArgs::class.java.classLoader
            val __fromToPrice: FromToPrice?
            if (bundle.containsKey("fromToPrice")) {
                // A value that is present is accepted only when FromToPrice is Parcelable or
                // Serializable. Otherwise reading it throws UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(FromToPrice::class.java) || Serializable::class.java.isAssignableFrom(
                        FromToPrice::class.java
                    )
                ) {
                    __fromToPrice = bundle.get("fromToPrice") as FromToPrice?
                } else {
                    throw UnsupportedOperationException(FromToPrice::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // A missing key is not an error and yields null, which matches the constructor
                // default.
                __fromToPrice = null
            }
            return QuantityEditFragmentArgs(
                __fromToPrice
            )
        }
    }
}
