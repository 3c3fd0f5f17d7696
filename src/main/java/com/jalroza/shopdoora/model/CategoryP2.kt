/*
 * Holds a category tree in which the top level carries brands and first-level subcategories, each
 * nesting second-level ones; child lists default to empty.
 */
package com.jalroza.shopdoora.model

data class CategoryP2(
    val backgroundUrl: String,
    val productCategoryId: Int = 0,
    val brand: ArrayList<Brand> = ArrayList(),
    val description: String,
    val id: Int,
    val name: String,
    val subCategory1: ArrayList<SubCategory1> = ArrayList(),
    val url: String
) {
    /**
     * Brand carries mainCategoryId, while the subcategory types hold only their own id, name and
     * url.
     */
    data class Brand(
        val mainCategoryId: Int,
        val brandId: Int,
        val brandName: String,
        val url: String
    )
    data class SubCategory1(
        val id: Int,
        val name: String,
        val subCategory2: ArrayList<SubCategory2> = ArrayList(),
        val url: String
    )
    data class SubCategory2(
        val id: Int,
        val name: String,
        val url: String
    )

}
