/*
 * Carries one article's full fields as read from JSON through Gson names, and Parcelize generates
 * the Parcelable code so it can travel in a Bundle.
 */
package com.jalroza.shopdoora.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every field has a default, so Kotlin also generates a no-argument constructor and any key absent
 * from the JSON keeps its default; dates stay raw strings.
 */
@Parcelize
data class ArticleDetail(
    @SerializedName("commentCount")
    val commentCount: Int = 0,
    @SerializedName("contentHtml")
    val contentHtml: String = "",
    @SerializedName("coverPhotoUrl")
    val coverPhotoUrl: String = "",
    @SerializedName("createdDateTime")
    val createdDateTime: String = "",
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("isDraft")
    val isDraft: Boolean = false,
    @SerializedName("isLiked")
    val isLiked: Boolean = false,
    @SerializedName("isPublishImmediately")
    val isPublishImmediately: Boolean = false,
    @SerializedName("likeCount")
    val likeCount: Int = 0,
    @SerializedName("scheduleDateTime")
    val scheduleDateTime: String = "",
    @SerializedName("title")
    val title: String = ""
): Parcelable
