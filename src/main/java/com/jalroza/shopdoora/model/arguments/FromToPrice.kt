/*
 * Holds two price bounds, both defaulting to zero, and makes them Parcelable by writing the two
 * doubles in a fixed order.
 */
package com.jalroza.shopdoora.model.arguments

import android.os.Parcel
import android.os.Parcelable

data class FromToPrice(var fromPrice: Double = 0.0, var toPrice: Double = 0.0) :
    Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(fromPrice)
        parcel.writeDouble(toPrice)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FromToPrice> {
        override fun createFromParcel(parcel: Parcel): FromToPrice {
            // Kotlin evaluates arguments left to right, so the first read fills fromPrice and the
            // second fills toPrice, matching the write order.
            return FromToPrice(parcel.readDouble(), parcel.readDouble())
        }

        override fun newArray(size: Int): Array<FromToPrice?> {
            return arrayOfNulls(size)
        }
    }

}
