/*
 * Carries one product issue; missing fields fall back to empty text or zero.
 */
package com.jalroza.shopdoora.model.response

data class ProductIssue(
    var action: String = "",
    var productId: Int = 0,
    var productName: String = "",
    var qty: Int = 0,
    var reason: String = "",
    var skuId: Int = 0
)
