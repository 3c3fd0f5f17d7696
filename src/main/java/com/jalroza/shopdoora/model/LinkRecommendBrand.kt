/*
 * Pairs one recommended id with brand ids, held here as strings.
 */
package com.jalroza.shopdoora.model

data class LinkRecommendBrand(
    var recommendedId: Int = 0,
    var brandId: ArrayList<String> = ArrayList()
)
