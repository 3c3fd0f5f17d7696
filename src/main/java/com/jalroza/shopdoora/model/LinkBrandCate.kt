/*
 * Pairs one main category id with a list of integer brand ids.
 */
package com.jalroza.shopdoora.model

data class LinkBrandCate(
    var mainCategoryId: Int = 0,
    var brandId: ArrayList<Int> = ArrayList()
)
