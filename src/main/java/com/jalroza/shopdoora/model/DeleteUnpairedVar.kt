/*
 * Groups product id, variant id and value, defaulting to 0 and empty.
 */
package com.jalroza.shopdoora.model

data class DeleteUnpairedVar(
    var productId:Int=0,
    var variantId:Int=0,
    var value:String=""
)
