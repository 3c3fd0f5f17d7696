/*
 * Holds a sub-category tied to a main category id, with name, url and optional variant names.
 */
package com.jalroza.shopdoora.model

data class SubCategory(
    val mainCategoryId: Int = 0,
    val name: String = "",
    val url: String = "",
    val variantList: ArrayList<VariantList>? = arrayListOf()
) {
    data class VariantList(
        val name: String = ""
    )
}
