/*
 * Holds one sub-category record and makes it Parcelable so it can pass through a Parcel. The
 * Parcel constructor and writeToParcel must handle the fields in the same order. CREATOR rebuilds
 * instances from that stream.
 */
package com.jalroza.shopdoora.model.response

import android.graphics.Bitmap
import android.os.Parcel
import android.os.Parcelable

data class MainSubCategories(
    val id: Int = 0,
    val mainCategoryId: Int = 0,
    val name: String = "",
    val url: String = "",
    val isVariant: Boolean = false,
    val bitmap:Bitmap?=null
) : Parcelable {
    /**
     * Reads fields in the order writeToParcel writes them. The !! throws if name or url was
     * written as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readParcelable(Bitmap::class.java.classLoader)
    ) {
    }

    /**
     * With a null parcel, every write is skipped and nothing is stored.
     */
    override fun writeToParcel(parcel: Parcel?, flags: Int) {
        parcel?.writeInt(id)
        parcel?.writeInt(mainCategoryId)
        parcel?.writeString(name)
        parcel?.writeString(url)
        // The Boolean is stored as 1 or 0 and decoded with != 0.
        parcel?.writeInt(if (isVariant) 1 else 0)
        parcel?.writeParcelable(bitmap, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MainSubCategories> {
        override fun createFromParcel(parcel: Parcel): MainSubCategories {
            return MainSubCategories(parcel)
        }

        override fun newArray(size: Int): Array<MainSubCategories?> {
            return arrayOfNulls(size)
        }
    }
}
