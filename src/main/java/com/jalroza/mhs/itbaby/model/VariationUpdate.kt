/*
 * Holds a variant id and name with one option value string.
 */
package com.jalroza.mhs.itbaby.model

data class VariationUpdate(var variantId: Int = 0,
var variantName: String = "",
var optionValue: String = "")
