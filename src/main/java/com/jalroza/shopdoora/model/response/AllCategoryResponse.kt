/*
 * Holds a single message value read from the JSON key "message", empty by default.
 */
package com.jalroza.shopdoora.model.response

import com.google.gson.annotations.SerializedName

data class AllCategoryResponse (
    @SerializedName("message")
    val message : String = ""
)
