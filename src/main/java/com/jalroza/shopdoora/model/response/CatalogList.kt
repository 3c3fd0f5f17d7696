/*
 * Catalog entry whose fields are all nullable, defaulting to zero or empty.
 */
package com.jalroza.shopdoora.model.response

data class CatalogList (
    var id: Int? = 0,
    var name: String? = "",
    var totalColor: Int? = 0,
    var totalMaterial: Int? = 0
)
