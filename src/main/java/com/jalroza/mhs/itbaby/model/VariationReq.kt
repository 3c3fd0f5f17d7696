/*
 * Holds a nullable variant id and name with a mutable option value list.
 */
package com.jalroza.mhs.itbaby.model

import java.util.ArrayList

data class VariationReq(var variantId: Int? = 0,
var variantName: String? = "",
var optionValue: ArrayList<String> = arrayListOf())
