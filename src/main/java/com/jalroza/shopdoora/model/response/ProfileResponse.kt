/*
 * Maps a user profile from JSON, using Gson SerializedName keys for most fields.
 */
package com.jalroza.shopdoora.model.response

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor, and values the JSON
 * omits keep these defaults.
 */
data class ProfileResponse(
    @SerializedName("name")
    var name: String = "",
    @SerializedName("id")
    var id: Int = 0,
    @SerializedName("phoneNo")
    var phoneNo: String = "",
    var address: String = "",
    @SerializedName("cityName")
    var cityName: String = "",
    @SerializedName("townName")
    var townName: String = "",
    @SerializedName("url")
    var url: String = "",
    @SerializedName("cityId")
    var cityId: Int = 0,
    @SerializedName("townId")
    var townId: Int = 0,
    var userTypeName: String = ""
)
