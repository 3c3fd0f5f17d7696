/*
 * Names a variation with an integer catalog list that defaults to empty.
 */
package com.jalroza.shopdoora.model

data class VariationModel(
    val name: String,
    val catalog: List<Int> = listOf()
)
