/*
 * Parcels a category edit with an optional id, name, optional bitmap and optional url. A presence
 * flag lets a null id survive the round trip.
 */
package com.jalroza.shopdoora.model.arguments

import android.graphics.Bitmap
import android.os.Parcel
import android.os.Parcelable

data class EditCategoryData(val id:Int?, val name:String, val image:Bitmap?, val url:String?):Parcelable {

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android looks for a
         * Parcelable's creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<EditCategoryData> = Creator()
    }

    class Creator : Parcelable.Creator<EditCategoryData> {
        // The id is preceded by a presence flag: 0 means null.
        override fun createFromParcel(parcel: Parcel): EditCategoryData = EditCategoryData(
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString()!!,
            parcel.readParcelable(EditCategoryData::class.java.classLoader),
            parcel.readString()
        )
        override fun newArray(size: Int): Array<EditCategoryData?> = arrayOfNulls(size)
    }

    override fun writeToParcel(p0: Parcel, p1: Int) {
        // An id of 5 is written as 1 then 5, while null writes only 0. This way the reader
        // consumes exactly the ints that were written.
        if (this.id == null) {
            p0.writeInt(0)
        } else {
            p0.writeInt(1)
            p0.writeInt(this.id)
        }
        p0.writeString(this.name)
        p0.writeParcelable(this.image, p1)
        p0.writeString(this.url)
    }

    override fun describeContents(): Int=0
}
