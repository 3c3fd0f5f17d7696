/*
 * Pairs an id and name with a list of nested catalog items; every field has a default, so it can
 * be built with no arguments.
 */
package com.jalroza.shopdoora.model.response

data class ColorCatalogItemResponse(
    var id: Int = 0,

    var name: String = "",

    var catalogItem: List<CatalogItem> = emptyList()

) {
    data class CatalogItem(
        var id: Int = 0,
        var name: String = "",
        var colorCode: String = "",
        var url: String = "",
        var type: String = ""
    )
}
