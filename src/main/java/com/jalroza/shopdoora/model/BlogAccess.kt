/*
 * Gson-mapped pair of a user id and a block flag.
 */
package com.jalroza.shopdoora.model

import com.google.gson.annotations.SerializedName

data class BlogAccess (
    @SerializedName("userId")
    val userId: Int,
    @SerializedName("isBlock")
    val isBlock: Boolean
)
