package com.jalroza.shopdoora.model.response

/**
 * One color catalog with its items. An item of type "Color" has a colorCode; any other type has
 * an image url.
 */
data class ColorCatalogDetailResponse(
    var id: Int = 0,
    var name: String = "",
    var catalogItem: List<CatalogItem> = emptyList()
) {
    data class CatalogItem(
        var id: Int = 0,
        var name: String = "",
        var colorCode: String? = "",
        var url: String? = "",
        var type: String = ""
    )
}
