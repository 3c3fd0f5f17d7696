/*
 * One class entry (id, name and fee), mapped from JSON by the annotated keys.
 */
package com.jalroza.shopdoora.ui.classList.model

import com.google.gson.annotations.SerializedName

data class ClassList (
    @SerializedName("fee")
    val fee: Int,

    @SerializedName("id")
    val id: Int,

    @SerializedName("name")
    val name: String
)
