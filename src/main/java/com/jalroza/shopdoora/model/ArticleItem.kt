/*
 * Holds one article entry in a list, read from JSON through Gson names.
 */
package com.jalroza.shopdoora.model

import com.google.gson.annotations.SerializedName

/**
 * Unlike ArticleDetail, no field has a default, so every constructor call must pass all nine
 * values.
 */
data class ArticleItem(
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
    val title: String,
    @SerializedName("isNew")
    val isNew: Boolean
)
