/*
 * Gson-mapped category holding an optional nested list of subcategories, each of which carries its
 * parent's id as mainCategoryId.
 */
package com.jalroza.shopdoora.model.response

import com.google.gson.annotations.SerializedName

data class CategoryResponse (

  @SerializedName("id"         ) val id       : Int,
  @SerializedName("url"        ) val categoryUrl      : String?,
  @SerializedName("name"       ) val categoryName     : String,
  @SerializedName("description") val categoryDescription : String,
  @SerializedName("subCategory") val subCategoryList: ArrayList<SubCategoryList>?

){
  /**
   * Property names differ from the JSON keys, so the SerializedName annotations alone bind each
   * field during parsing.
   */
  data class SubCategoryList (
    @SerializedName("id")          val sub_id       : Int,
    @SerializedName("name")        val subName      : String,
    @SerializedName("description") val subDescription : String,
    @SerializedName("url")    val subUrl     : String?,
    @SerializedName("mainCategoryId")  val main_id   : Int
  )
}
