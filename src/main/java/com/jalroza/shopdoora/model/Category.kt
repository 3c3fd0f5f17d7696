/*
 * Mutable category model holding nested subcategories; both levels share the id, name, description
 * and url fields.
 */
package com.jalroza.shopdoora.model

data class Category(
    var id: Int = 0,
    var name: String = "",
    var description: String = "",
    var url : String = "",
    var subCategory: ArrayList<SubCategory> = ArrayList()
){
    /**
     * Unlike the other fields, isVariant is read-only and defaults to true.
     */
    data class SubCategory(
        var id: Int = 0,
        var name: String = "",
        var description: String = "",
        var url : String = "",
        val isVariant: Boolean = true,
        var mainCategoryId: Int = 0
    )
}
