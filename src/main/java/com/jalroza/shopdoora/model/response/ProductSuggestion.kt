/*
 * Holds a suggested product name; the image URL stays null when absent.
 */
package com.jalroza.shopdoora.model.response

data class ProductSuggestion(
    var imageUrl: String? = null,
    var name: String = ""
)
