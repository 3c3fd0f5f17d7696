/*
 * Article summary that Gson fills from JSON.
 */
package com.jalroza.shopdoora.model

import com.google.gson.annotations.SerializedName

/**
 * Each SerializedName repeats its property's own name, so a property can be renamed without
 * changing the JSON key it reads; the date stays an unparsed String.
 */
data class PopularArticle(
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
    @SerializedName("popularPercentage")
    val popularPercentage: Double,
    @SerializedName("title")
    val title: String
)
