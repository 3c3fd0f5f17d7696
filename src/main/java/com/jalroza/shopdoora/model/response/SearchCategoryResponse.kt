package com.jalroza.shopdoora.model.response

import com.google.gson.annotations.SerializedName

/**
 * Gson reads the keys "url" and "name" into categoryUrl and categoryName; only categoryUrl may be
 * null.
 */
data class SearchCategoryResponse(
    val id: Int,
    @SerializedName("url")
    val categoryUrl: String?,
    @SerializedName("name")
    val categoryName: String,
    @SerializedName(value = "subCount")
    val subCount: Int,
    @SerializedName(value = "mainCategoryId")
    val MainCategoryId: Int,


    )
