/*
 * Groups article items under one groupDate string, read through Gson field names.
 */
package com.jalroza.shopdoora.model

import com.google.gson.annotations.SerializedName

data class Article(
    @SerializedName("articleList")
    val articleList: List<ArticleItem>,
    @SerializedName("groupDate")
    val groupDate: String
)
