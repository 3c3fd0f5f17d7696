/*
 * Carries a subcategory's id, optional bitmap, name, url and variation list through a Parcel. The
 * secondary constructor reads fields back in exactly the order writeToParcel writes them. The
 * CREATOR companion routes unparcelling through that constructor.
 */
package com.jalroza.shopdoora.model.arguments

import android.graphics.Bitmap
import android.os.Parcel
import android.os.Parcelable
import com.jalroza.shopdoora.model.VariationModel

data class SubCategoriesModel(
    val mainCategoryId: Int = 0,
    val bitmap: Bitmap? = null,
    val name: String, val url: String? = "",
    val isVariant: Boolean, val variantList: ArrayList<VariationModel>?,
    val level: String = ""
):Parcelable {
    /**
     * Each read must line up with the corresponding write below; reordering either side shifts
     * every later field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readParcelable(Bitmap::class.java.classLoader),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readInt() != 0,
        ArrayList<VariationModel>().apply {
            // If the list was written as null, readArrayList returns null and the result is an
            // empty ArrayList rather than null.
            parcel.readArrayList(VariationModel::class.java.classLoader)?.let {
                @Suppress("UNCHECKED_CAST")
                addAll(it as Collection<VariationModel>)
            }
        }
    ) {
    }

    // level is not parceled; it falls back to its default when read back
    override fun writeToParcel(parcel: Parcel?, flags: Int) {
        parcel?.writeInt(mainCategoryId)
        parcel?.writeParcelable(bitmap, flags)
        parcel?.writeString(name)
        parcel?.writeString(url)
        // Booleans are stored as ints: 1 for true, 0 for false, decoded above by comparing with
        // zero.
        parcel?.writeInt(if (isVariant==true) 1 else 0)
        parcel?.writeList(variantList)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SubCategoriesModel> {
        override fun createFromParcel(parcel: Parcel): SubCategoriesModel {
            return SubCategoriesModel(parcel)
        }

        override fun newArray(size: Int): Array<SubCategoriesModel?> {
            return arrayOfNulls(size)
        }
    }

}
