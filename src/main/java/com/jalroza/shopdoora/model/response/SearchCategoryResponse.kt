/*
 * Serves both as a Gson-parsed category record and as a Room row in table ProductCategoryList.
 */
package com.jalroza.shopdoora.model.response

import androidx.room.PrimaryKey
import androidx.room.Entity

import com.google.gson.annotations.SerializedName

/**
 * Gson fills categoryUrl and categoryName from JSON keys url and name, and only categoryUrl may be
 * null; id is the primary key, so it must be unique per row.
 */
@Entity(tableName = "ProductCategoryList")
data class SearchCategoryResponse(
    @PrimaryKey
    val id: Int,
    @SerializedName("url")
    val categoryUrl: String?,
    @SerializedName("name")
    val categoryName: String,
    @SerializedName(value = "subCount")
    val subCount: Int,
    @SerializedName(value = "mainCategoryId")
    val mainCategoryId: Int,


    )
