/*
 * Gson payload carrying a comment id with its replacement text.
 */
package com.jalroza.shopdoora.ui.nhl.model

import com.google.gson.annotations.SerializedName

data class UpdateComment(
    @SerializedName("id")
    val id: Int,
    @SerializedName("text")
    val text: String
)
