/*
 * Data classes that nest a category tree three levels deep: a MainCategoryV2 holds SubCategory
 * lists, each SubCategory holds SubCategory2 entries, and the lower two levels can carry
 * VariantList items. Every property has a default, so each class can be built with no arguments.
 */
package com.jalroza.shopdoora.model

/**
 * subCategory may be null while subCategory1 may not, so code that reads subCategory must handle
 * null.
 */
data class MainCategoryV2(
    val id: Int = 0,
    val name: String = "",
    val imageContent: String = "",
    val coverImage: String = "",
    val coverContent: String = "",
    val extension: String = "",
    val subCategory: ArrayList<SubCategory>? = arrayListOf<SubCategory>(),
    val subCategory1: ArrayList<SubCategory> = arrayListOf<SubCategory>()
) {
    data class SubCategory(
        val id: Int = 0,
        val name: String = "",
        val imageContent: String = "",
        val extension: String = "",
        val variantList: ArrayList<VariantList>? = arrayListOf<VariantList>(),
        val subCategory2: ArrayList<SubCategory2> = arrayListOf<SubCategory2>(),
        val action: String = "",
        val url: String = ""
    ) {
        data class VariantList(
            val id: Int = 0,
            val productCategoryId: Int = 0,
            val name: String = "",
            val action: String = ""
        )

        data class SubCategory2(
            val id: Int = 0,
            val name: String = "",
            val imageContent: String = "",
            val extension: String = "",
            val variantList: ArrayList<VariantList>? = arrayListOf<VariantList>(),
            val action: String = "",
            val url: String = ""
        )
    }
}
