/*
 * Gson model of one comment as read back, with author details, admin and modify flags, like and
 * reply counts and replies.
 */
package com.jalroza.shopdoora.ui.nhl.model

import com.google.gson.annotations.SerializedName

/**
 * Only isLiked is mutable, so the like state can change in place, and replyList has no constructor
 * default.
 */
data class CommentsList(
    @SerializedName("articleId")
    val articleId: Int = 0,
    @SerializedName("canModify")
    val canModify: Boolean = false,
    @SerializedName("commentedDateTime")
    val commentedDateTime: String = "",
    @SerializedName("commentedProfileUrl")
    val commentedProfileUrl: String = "",
    @SerializedName("commentedUserName")
    val commentedUserName: String = "",
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("isCommentByAdmin")
    val isCommentByAdmin: Boolean = false,
    @SerializedName("isLiked")
    var isLiked: Boolean = false,
    @SerializedName("likeCount")
    val likeCount: Int = 0,
    @SerializedName("replyCount")
    val replyCount: Int = 0,
    @SerializedName("replyList")
    val replyList: List<Any>,
    @SerializedName("text")
    val text: String = ""
)
