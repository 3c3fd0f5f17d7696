/*
 * Mutable article payload for Gson, where every field has a default so it can be built empty and
 * filled in step by step.
 */
package com.jalroza.shopdoora.ui.nhl.model

import com.google.gson.annotations.SerializedName

/**
 * Defaults are id 0, empty strings, isDraft false and isPublishImmediately true.
 */
data class ArticleCreate (
    var id: Int = 0,
    @SerializedName("contentHtml")
    var contentHtml: String? = "",
    @SerializedName("coverPhotoUrl")
    var coverPhotoUrl: String? = "",
    @SerializedName("isDraft")
    var isDraft: Boolean = false,
    @SerializedName("isPublishImmediately")
    var isPublishImmediately: Boolean = true,
    @SerializedName("scheduleDateTime")
    var scheduleDateTime: String? = "",
    @SerializedName("title")
    var title: String? = ""
) {
}
