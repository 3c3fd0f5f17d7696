/*
 * Gson payload naming the comment to unlike by comment id only.
 */
package com.jalroza.shopdoora.ui.nhl.model

import com.google.gson.annotations.SerializedName

data class RemoveLikeComment(
    @SerializedName("commentId")
    val commentId: Int
)
