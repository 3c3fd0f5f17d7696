/*
 * Mutable data holder for a variant's id, category id, name and action.
 */
package com.jalroza.shopdoora.model

data class UpdateVariant(
    var id:Int = 0,
    var productCategoryId:Int = 0,
    var name:String = "",
    var action:String = ""
)
