/*
 * Carries customer filter values, four date strings and a level id, and can be passed through a
 * Parcel; writeToParcel and createFromParcel must keep the same field order.
 */
package com.jalroza.shopdoora.model

import android.os.Parcel
import android.os.Parcelable

data class CustomerDateTime(
    var fromJoinDate: String = "",
    var toJoinDate: String = "",
    var fromOrderDate: String = "",
    var toOrderDate: String = "",
    var levelId: Int = 0
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(fromJoinDate)
        parcel.writeString(toJoinDate)
        parcel.writeString(fromOrderDate)
        parcel.writeString(toOrderDate)
        parcel.writeInt(levelId)
    }
    override fun describeContents(): Int {
        return 0
    }
    companion object CREATOR : Parcelable.Creator<CustomerDateTime> {
        override fun createFromParcel(parcel: Parcel): CustomerDateTime {
            // Reads fields back in the exact order writeToParcel wrote them, and each !! throws a
            // NullPointerException if a string read from the parcel is null.
            return CustomerDateTime(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt()
            )
        }
        override fun newArray(size: Int): Array<CustomerDateTime?> {
            return arrayOfNulls(size)
        }
    }
}
