/*
 * Packs a delivery option's position, two ids, name, three lists and optional url into a Parcel
 * and rebuilds it from one. The constructor reads values in exactly the order writeToParcel writes
 * them: three ints, the name, the three lists, then the url. The two must change together, or
 * later fields are read from the wrong place.
 */
package com.jalroza.shopdoora.model.arguments

import android.os.Parcel
import android.os.Parcelable

data class DeliveryTypeList(val position:Int,
                            val deliveryServiceId:Int,
                            val currentId:Int,
                            val name:String,
                            val idList:ArrayList<Int>,
                            val nameList:ArrayList<String>,
                            val desList:ArrayList<String>,
                            val url:String?):Parcelable {
    /**
     * Each list is read into a fresh ArrayList and filtered by element type, so a list written as
     * null comes back empty. For example, idList [3, 7] returns as [3, 7].
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        ArrayList<Int>().also { list ->
            parcel.readArrayList(DeliveryTypeList::class.java.classLoader)?.let { read ->
                list.addAll(read.filterIsInstance<Int>())
            }
        },
        ArrayList<String>().also { list ->
            parcel.readArrayList(DeliveryTypeList::class.java.classLoader)?.let { read ->
                list.addAll(read.filterIsInstance<String>())
            }
        },
        ArrayList<String>().also { list ->
            parcel.readArrayList(DeliveryTypeList::class.java.classLoader)?.let { read ->
                list.addAll(read.filterIsInstance<String>())
            }
        },
        parcel.readString()
    ) {
    }

    /**
     * A null parcel makes every write a no-op.
     */
    override fun writeToParcel(p0: Parcel?, p1: Int) {
        p0?.writeInt(this.position)
        p0?.writeInt(this.deliveryServiceId)
        p0?.writeInt(this.currentId)
        p0?.writeString(this.name)
        p0?.writeList(this.idList)
        p0?.writeList(this.nameList)
        p0?.writeList(this.desList)
        p0?.writeString(this.url)
    }

    override fun describeContents(): Int=0

    companion object CREATOR : Parcelable.Creator<DeliveryTypeList> {
        override fun createFromParcel(parcel: Parcel): DeliveryTypeList {
            return DeliveryTypeList(parcel)
        }

        override fun newArray(size: Int): Array<DeliveryTypeList?> {
            return arrayOfNulls(size)
        }
    }
}
