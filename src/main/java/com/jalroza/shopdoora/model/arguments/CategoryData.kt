/*
 * Carries a category's name, optional bitmap, optional url and subcategory list through a Parcel,
 * writing and reading the fields in the same order.
 */
package com.jalroza.shopdoora.model.arguments

import android.graphics.Bitmap
import android.os.Parcel
import android.os.Parcelable

data class CategoryData(val name:String, val image:Bitmap?, val url:String?, val subCategoriesList : ArrayList<SubCategoriesModel>?):Parcelable {
    /**
     * A list written as null comes back as an empty list, and any read element that is not a
     * SubCategoriesModel is dropped.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readParcelable(Bitmap::class.java.classLoader),
        parcel.readString(),
        ArrayList<SubCategoriesModel>().also { list ->
            parcel.readArrayList(SubCategoriesModel::class.java.classLoader)?.let { read ->
                list.addAll(read.filterIsInstance<SubCategoriesModel>())
            }
        }
    ) {
    }

    /**
     * With a null parcel every write is skipped.
     */
    override fun writeToParcel(p0: Parcel?, p1: Int) {
        p0?.writeString(this.name)
        p0?.writeParcelable(this.image, p1)
        p0?.writeString(this.url)
        p0?.writeList(this.subCategoriesList)
    }

    override fun describeContents(): Int =0

    companion object CREATOR : Parcelable.Creator<CategoryData> {
        override fun createFromParcel(parcel: Parcel): CategoryData {
            return CategoryData(parcel)
        }

        override fun newArray(size: Int): Array<CategoryData?> {
            return arrayOfNulls(size)
        }
    }
}
