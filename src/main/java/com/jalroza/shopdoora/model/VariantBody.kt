/*
 * Carries a variant name for a sub-category, with catalog strings defaulting empty.
 */
package com.jalroza.shopdoora.model

import java.util.ArrayList

data class VariantBody(
    val subCategoryId: Int,
    val name: String,
    val catalog: ArrayList<String> = arrayListOf()
)
