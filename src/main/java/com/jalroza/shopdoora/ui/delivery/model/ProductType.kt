package com.jalroza.shopdoora.ui.delivery.model

/**
 * A kind of product that delivery fees are set up for.
 */
data class ProductType(
    var id: Int = 0,
    var name: String = ""
)
