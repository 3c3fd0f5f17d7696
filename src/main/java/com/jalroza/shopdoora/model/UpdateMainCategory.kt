/*
 * Holds a main category's id and name, with two nullable URL fields.
 */
package com.jalroza.shopdoora.model

data class UpdateMainCategory(
    val id: Int,
    val name: String,
    val url: String?,
    val videoUrl: String?
)
