/*
 * One article in search results, with its HTML content, cover photo, creation time, like state and
 * counts.
 */
package com.jalroza.shopdoora.model

import com.google.gson.annotations.SerializedName

/**
 * Gson matches each property to the JSON key in its SerializedName; a missing key can leave a
 * field null despite its non-null type.
 */
data class SearchArticle(
    @SerializedName("commentCount")
    val commentCount: Int,
    @SerializedName("contentHtml")
    val contentHtml: String,
    @SerializedName("coverPhotoUrl")
    val coverPhotoUrl: String,
    @SerializedName("createdDateTime")
    val createdDateTime: String,
    @SerializedName("id")
    val id: Int,
    @SerializedName("isLiked")
    val isLiked: Boolean,
    @SerializedName("likeCount")
    val likeCount: Int,
    @SerializedName("title")
    val title: String
)
