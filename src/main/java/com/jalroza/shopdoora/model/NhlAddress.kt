/*
 * Immutable value holding an id, a name and two logo URL strings, each defaulting to zero or
 * empty.
 */
package com.jalroza.shopdoora.model

data class NhlAddress(val id: Int = 0, val name: String = "", val logoUrl: String = "", val activeLogoUrl: String = "")
