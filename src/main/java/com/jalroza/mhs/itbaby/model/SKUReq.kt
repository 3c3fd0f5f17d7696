/*
 * Carries a category id plus options, each linking a variant id to value strings.
 */
package com.jalroza.mhs.itbaby.model

data class SKUReq(var productCategoryId: Int = 0,
var options: List<Option> = listOf()
)  {
    data class Option(var variantId: Int=0,
                      var optionValue: List<String> = listOf())
}
