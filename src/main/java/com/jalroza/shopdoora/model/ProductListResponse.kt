/*
 * Product list entry read by Gson, where each SerializedName ties a property to its JSON key, so
 * renaming a property does not change parsing.
 */
package com.jalroza.shopdoora.model

import com.google.gson.annotations.SerializedName

/**
 * Several keys differ from property names: originalPrice fills productPrice, totalQty fills
 * productStock, and userImage fills customersList, the only nullable field.
 */
data class ProductListResponse(
    @SerializedName("productId")
    val productId: Int,
    @SerializedName("productUrl")
    val productUrl: String,
    @SerializedName("productName")
    val productName: String,
    @SerializedName("originalPrice")
    val productPrice: Double,
    @SerializedName("promotePrice")
    val productPromotePrice: Double,
    @SerializedName("promotePercent")
    val promotePercent: Int,
    @SerializedName("orderDate")
    val orderDate: String,
    @SerializedName("totalQty")
    val productStock: Int,
    @SerializedName("orderCount")
    val orderCount: Int,
    @SerializedName("userImage")
    val customersList: List<String>?

)
