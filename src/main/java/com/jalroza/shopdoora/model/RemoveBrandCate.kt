/*
 * Pairs a main category id with a brand id; both default to 0.
 */
package com.jalroza.shopdoora.model

data class RemoveBrandCate(var mainCategoryId : Int = 0,
                           var brandId : Int = 0
                           )
