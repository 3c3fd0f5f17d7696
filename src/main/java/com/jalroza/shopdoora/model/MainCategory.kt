/*
 * Describes a main category by name, URLs and subcategories; every field defaults to empty.
 */
package com.jalroza.shopdoora.model

import com.jalroza.shopdoora.model.arguments.SubCategoriesModel

data class MainCategory(
    val name: String = "",
    val url: String = "",
    val videoUrl: String = "",
    val subCategory: ArrayList<SubCategoriesModel> = ArrayList()
)
