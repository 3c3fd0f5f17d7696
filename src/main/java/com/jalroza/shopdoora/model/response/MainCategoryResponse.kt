/*
 * Holds a category's id, name, links and subcategories; each field has a default, with an empty
 * mutable list for subcategories.
 */
package com.jalroza.shopdoora.model.response

data class MainCategoryResponse(
    val id: Int = 0,
    val name: String = "",
    val url: String = "",
    val videoUrl: String = "",
    val backgroundUr: String = "",
    val subCategory: ArrayList<MainSubCategories> = arrayListOf(),
)
