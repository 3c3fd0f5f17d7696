/*
 * Lets a Reward, its price and reward figures, and its nested ProductRewardHistory list be passed
 * between Android components inside a Parcel. writeToParcel writes the fields in a fixed order,
 * and the Parcel constructor reads them back in that same order. The CREATOR companion calls that
 * constructor to rebuild the object. The history list is written as a count followed by each
 * entry.
 */
package com.jalroza.shopdoora.ui.reward.model

import android.os.Parcel
import android.os.Parcelable

data class Reward (
    var id: Int = 0,
    var productId: Int = 0,
    var name: String? = null,
    var url: String? = null,
    var startDate: String? = null,
    var endDate: String? = null,
    var originalPrice: Double = 0.0,
    var point: Int = 0,
    var fixedAmount: Double = 0.0,
    var rewardAmount: Double = 0.0,
    var rewardPercent: Int = 0,
    var qty: Int = 0,
    var productRewardHistory: ArrayList<ProductRewardHistory> = ArrayList()
): Parcelable {
    /**
     * Reads must follow the exact order and types used in writeToParcel, because a Parcel holds no
     * field names; moving one read shifts every later value.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readDouble(),
        parcel.readInt(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt().let { size ->
            ArrayList<ProductRewardHistory>(size).apply {
                // Reads exactly as many entries as the count written before them, so a count of 0
                // yields an empty list.
                repeat(size) {
                    add(ProductRewardHistory.CREATOR.createFromParcel(parcel))
                }
            }
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(productId)
        parcel.writeString(name)
        parcel.writeString(url)
        parcel.writeString(startDate)
        parcel.writeString(endDate)
        parcel.writeDouble(originalPrice)
        parcel.writeInt(point)
        parcel.writeDouble(fixedAmount)
        parcel.writeDouble(rewardAmount)
        parcel.writeInt(rewardPercent)
        parcel.writeInt(qty)
        // The size prefix tells the constructor how many nested entries to read before the Parcel
        // data ends.
        parcel.writeInt(productRewardHistory.size)
        productRewardHistory.forEach {
            it.writeToParcel(parcel,flags)
        }
    }

    /**
     * Returning 0 marks that no file descriptors are carried in the Parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Reward> {
        override fun createFromParcel(parcel: Parcel): Reward {
            return Reward(parcel)
        }

        override fun newArray(size: Int): Array<Reward?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * History entry with nullable Int fields, so each one is written with a presence flag ahead of
     * its value.
     */
    data class ProductRewardHistory(
        var id: Int? = null,
        var productId: Int? = null,
        var startDate: String? = null,
        var endDate: String? = null
    ):Parcelable {
        constructor(parcel: Parcel) : this(
            if(parcel.readInt() == 0) {
                null
            }else{
                parcel.readInt()
            },
            if(parcel.readInt() == 0) {
                null
            }else{
                parcel.readInt()
            },
            parcel.readString(),
            parcel.readString()) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Mirrors the constructor's reads: null writes only 0, while a value writes 1 and then
            // the value.
            id.let {
                if (it == null){
                    parcel.writeInt(0)
                }else{
                    parcel.writeInt(1)
                    parcel.writeInt(id!!)
                }
            }
            productId.let {
                if (it == null){
                    parcel.writeInt(0)
                }else{
                    parcel.writeInt(1)
                    parcel.writeInt(productId!!)
                }
            }
            // The strings come after both flagged ints, matching the constructor's read order.
            parcel.writeString(startDate)
            parcel.writeString(endDate)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<ProductRewardHistory> {
            override fun createFromParcel(parcel: Parcel): ProductRewardHistory {
                return ProductRewardHistory(parcel)
            }

            override fun newArray(size: Int): Array<ProductRewardHistory?> {
                return arrayOfNulls(size)
            }
        }

    }
}
