package com.jalroza.shopdoora.model

/**
 * The product found for a SKU; name is empty when none matches.
 */
data class ProductBySku(
    val name: String = ""
)
