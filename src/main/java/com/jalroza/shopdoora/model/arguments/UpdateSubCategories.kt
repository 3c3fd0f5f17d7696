/*
 * Plain data holder for an id, name and url, all defaulted.
 */
package com.jalroza.shopdoora.model.arguments

data class UpdateSubCategories(val id: Int = 0,
                               val name: String = "",
                               val url: String = "")
