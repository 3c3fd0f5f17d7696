/*
 * Four mutable integer ids, all zero by default, assignable after construction.
 */
package com.jalroza.shopdoora.model

data class VariantValueReq(
    var productId: Int = 0,
    var selectedVariantId: Int = 0,
    var selectedValueId: Int = 0,
    var currentVariantId: Int = 0,
)
