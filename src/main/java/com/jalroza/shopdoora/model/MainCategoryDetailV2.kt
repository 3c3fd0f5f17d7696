/*
 * Holds a main category's id, name, two URLs and brands, each defaulting to zero or empty.
 */
package com.jalroza.shopdoora.model

import java.util.ArrayList

data class MainCategoryDetailV2(
    val id : Int = 0,
    val name : String = "",
    val url : String = "",
    val backgroundUrl : String = "",
    val brand : ArrayList<CategoryP2.Brand> = arrayListOf()
)
