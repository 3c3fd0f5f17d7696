/*
 * Holds one member point setting that can be passed between Android components; every property is
 * a nullable var that defaults to null.
 */
package com.jalroza.shopdoora.ui.member.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parcel code from the constructor properties, so each property type,
 * Category included, must be parcelable.
 */
@Parcelize
data class MemberPoint(var id : Int? = null//point id
    , var description : String? = null
    , var amount : Int? = null
    , var point : Int? = null
    , var updatedDate : String? = null
    , var productCategoryIds : List<Int?>? = null
    , var productCategoryList : ArrayList<Category>? = null
    , var applicationConfigId : Int? = null):Parcelable
