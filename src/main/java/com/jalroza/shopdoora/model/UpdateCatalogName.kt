/*
 * Pairs a catalog id with a name; both must be given.
 */
package com.jalroza.shopdoora.model

data class UpdateCatalogName(
    val catalogId: Int,
    val name: String
)
