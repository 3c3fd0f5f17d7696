/*
 * Gson payload for a new comment, holding an article id and text.
 */
package com.jalroza.shopdoora.ui.nhl.model

import com.google.gson.annotations.SerializedName

data class CommentCreate(

    @SerializedName("atticleId")
    val atticleId: Int,
    @SerializedName("text")
    val text: String
)
