package com.jalroza.shopdoora.model.response

import com.google.gson.annotations.SerializedName

/**
 * Gson fills icon from the "icon_url" key and name from "subCatName".
 */
data class SubCategoriesResponse(
    @SerializedName("icon_url")
    val icon: String,
    @SerializedName("subCatName")
    val name: String,
)
