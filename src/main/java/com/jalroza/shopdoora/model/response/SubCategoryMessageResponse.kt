/*
 * Holds one sub-category record, with no defaults, so every field is required.
 */
package com.jalroza.shopdoora.model.response

data class SubCategoryMessageResponse(
    val id:Int,
    val mainCategoryId:Int,
    val message:String,
    val name:String,
    val isVariant:Boolean,
    val url:String,
)
