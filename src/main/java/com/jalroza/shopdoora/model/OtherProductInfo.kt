/*
 * Immutable record tying a product id to a reference id, a reference type and a title.
 */
package com.jalroza.shopdoora.model

data class OtherProductInfo(
    val productId: Int = 0,
    val referenceId: Int = 0,
    val referenceType: String = "",
    val title: String = "",
)
