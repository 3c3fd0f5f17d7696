/*
 * Holds a main category with its brands and two levels of subcategories, each subcategory carrying
 * its own variant list and an optional bitmap.
 */
package com.jalroza.shopdoora.model

import android.graphics.Bitmap

data class MainCategoryP2(
    val backgroundUrl: String = "",
    val brand: ArrayList<Brand> = arrayListOf(),
    val description: String = "",
    val id: Int = 0,
    val name: String = "",
    val subCategory1: ArrayList<SubCategory1> = arrayListOf(),
    val url: String = ""
) {

    /**
     * Unlike the other nested types, Brand has no default values, so every field must be given
     * when it is built.
     */
    data class Brand(
        val mainCategoryId: Int,
        val brandId: Int,
        val brandName: String,
        val url: String,
        val logoUrl: String
    )

    data class SubCategory1(
        val id: Int = 0,
        val mainCategoryId: Int = 0,
        val name: String = "",
        val url: String = "",
        val productCount: Int = 0,
        val variant: ArrayList<Variant> = arrayListOf(),
        val subCategory2: ArrayList<SubCategory2> = arrayListOf(),
        val bitmap: Bitmap?=null
    ) {
        data class Variant(
            var subCategoryId: Int=0,
            var variantId: Int=0,
            var variantName: String=""
        )
    }

    /**
     * A plain class rather than a data class, so two instances are equal only when they are the
     * same object, and it has no copy function.
     */
    class SubCategory2(
        val id: Int = 0,
        val name: String = "",
        val url: String = "",
        val productCount: Int = 0,
        val mainCategoryId: Int = 0,
        val variant: ArrayList<Variant> = arrayListOf(),
        val bitmap: Bitmap?=null,
        var parentPos:Int=0
    ) {
        /**
         * A distinct type from SubCategory1.Variant despite identical fields, so values of one
         * cannot be passed as the other.
         */
        data class Variant(
            var subCategoryId: Int = 0,
            var variantId: Int = 0,
            var variantName: String = ""
        )
    }

}
