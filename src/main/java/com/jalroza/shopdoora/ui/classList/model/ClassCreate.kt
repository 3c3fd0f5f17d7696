/*
 * Request body for a new class, with its name and fee under matching JSON keys.
 */
package com.jalroza.shopdoora.ui.classList.model

import com.google.gson.annotations.SerializedName

data class ClassCreate (
    @SerializedName("name")
    val name: String,

    @SerializedName("fee")
    val fee: Int
)
