/*
 * Passes a customer record between Android components by flattening its thirteen fields into a
 * Parcel and rebuilding them from it. writeToParcel and createFromParcel must handle the fields in
 * the same order and with the same types, because Parcel reads are positional and have no keys.
 */
package com.jalroza.shopdoora.model.response

import android.os.Parcel
import android.os.Parcelable

data class AuthCustomerList(
    var id : Int = 0,
    var name : String? = null,
    var phoneNo : String? = null,
    var url : String? = null,
    var createdDate : String? = null,
    var updatedDate : String? = null,
    var isActive : Boolean = false,
    var address : String? = null,
    var cityId : Int = 0,
    var townshipId : Int = 0,
    var email : String? = null,
    var dateOfBirth : String? = null,
    var lastActiveDate : String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(phoneNo)
        parcel.writeString(url)
        parcel.writeString(createdDate)
        parcel.writeString(updatedDate)
        // isActive is stored as an int, 1 for true and 0 for false, and is read back as true for
        // any nonzero value.
        parcel.writeInt(if (isActive) 1 else 0)
        parcel.writeString(address)
        parcel.writeInt(cityId)
        parcel.writeInt(townshipId)
        parcel.writeString(email)
        parcel.writeString(dateOfBirth)
        parcel.writeString(lastActiveDate)
    }

    /**
     * Zero means the parcelled contents include no file descriptors or other special objects.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AuthCustomerList> {
        /**
         * Reads values in exactly the write order, so a new field must go into the same position
         * in both methods.
         */
        override fun createFromParcel(parcel: Parcel): AuthCustomerList {
            return AuthCustomerList(
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<AuthCustomerList?> {
            return arrayOfNulls(size)
        }
    }
}
