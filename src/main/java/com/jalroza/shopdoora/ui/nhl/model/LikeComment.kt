/*
 * Gson payload identifying a comment to like and its article.
 */
package com.jalroza.shopdoora.ui.nhl.model

import com.google.gson.annotations.SerializedName

data class LikeComment(
    @SerializedName("articleId")
    val articleId: Int,
    @SerializedName("commentId")
    val commentId: Int
)
