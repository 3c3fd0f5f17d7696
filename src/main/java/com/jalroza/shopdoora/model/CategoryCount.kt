/*
 * Holds a single required id, with no default value.
 */
package com.jalroza.shopdoora.model

data class CategoryCount(
    val id : Int,
)
