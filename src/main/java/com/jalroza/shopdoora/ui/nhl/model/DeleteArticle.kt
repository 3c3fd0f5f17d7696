/*
 * Gson payload naming the article to delete by its id.
 */
package com.jalroza.shopdoora.ui.nhl.model

import com.google.gson.annotations.SerializedName

data class DeleteArticle (
    @SerializedName("articleId")
    val articleId: Int
        )
