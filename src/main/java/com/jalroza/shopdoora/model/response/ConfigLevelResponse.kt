/*
 * Describes a level with a point range and member count; every field is required.
 */
package com.jalroza.shopdoora.model.response

data class ConfigLevelResponse(
    val description: String,
    val id: Int,
    val maxPoint: Int,
    val minPoint: Int,
    val name: String,
    val totalMember: Int,
    val url: String
)
