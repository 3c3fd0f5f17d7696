/*
 * Holds one catalog item's fields, each nullable, defaulting to empty strings or a zero id.
 */
package com.jalroza.shopdoora.model

data class UpdateCatalogItem(
    var catalogItemName: String? = "",
    var colorCode: String? = "",
    var extension: String? = "",
    var id: Int? = 0,
    var imageContent: String? = "",
    var type: String? = ""
)
