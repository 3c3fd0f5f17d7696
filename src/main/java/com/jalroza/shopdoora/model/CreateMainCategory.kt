/*
 * Data for a new main category: name, image and cover content, an extension, and subcategories,
 * which default to an empty list.
 */
package com.jalroza.shopdoora.model

data class CreateMainCategory(
    val name: String,
    val imageContent: String,
    val coverContent: String,
    val extension: String,
    val subCategory: ArrayList<SubCategory> = ArrayList()
)
