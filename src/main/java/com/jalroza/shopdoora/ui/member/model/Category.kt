/*
 * Holds a product category's id, name, url and two config ids, and lets it travel between Android
 * components as a Parcelable. writeToParcel and createFromParcel must keep the same field order,
 * since the parcel carries no field names, and changing one without the other misreads every later
 * field.
 */
package com.jalroza.shopdoora.ui.member.model

import android.os.Parcel
import android.os.Parcelable

data class Category(
    var productCategoryId: Int? = null, var productCategoryName: String? = null,
    var url: String? = null,
    var configMemberPointId: Int? = null, var applicationConfigId: Int? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable Ints go out as a presence flag followed by the value: null writes only 0, while
        // 5 writes 1 then 5.
        if (productCategoryId == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(productCategoryId!!);
        }
        parcel.writeString(productCategoryName)
        parcel.writeString(url)

        if (configMemberPointId == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(configMemberPointId!!);
        }

        if (applicationConfigId == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(applicationConfigId!!);
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Category> {
        override fun createFromParcel(parcel: Parcel): Category {
            // Arguments are evaluated in order, so each flag is read before its value, mirroring
            // writeToParcel.
            return Category(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            );
        }

        override fun newArray(size: Int): Array<Category?> {
            return arrayOfNulls(size)
        }
    }
}
