/*
 * Wraps a single product id, which defaults to 0 when not given.
 */
package com.jalroza.shopdoora.model

data class DeleteAllSku(
    var productId:Int=0
)
