/*
 * Named catalog holding a list of items; every property is nullable but has a default, so a
 * no-argument instance starts with an empty list.
 */
package com.jalroza.shopdoora.model

data class CreateCatalog(
    var catalogItem: List<CatalogItem>? = listOf(),
    var catalogName: String? = ""
) {
    data class CatalogItem(
        var catalogItemName: String? = "",
        var colorCatalogId: Int? = 0,
        var colorCode: String? = "",
        var extension: String? = "",
        var imageContent: String? = "",
        var type: String? = ""
    )
}
