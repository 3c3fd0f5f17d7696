/*
 * Immutable address record with non-null defaults; each instance built without phoneNumbers gets
 * its own new empty list.
 */
package com.jalroza.shopdoora.model

import java.util.ArrayList

data class GetNhlAddress(
    val id: Int = 0,
    val name: String = "",
    val stateId: Int = 0,
    val fullAddress: String = "",
    val phoneNumbers: ArrayList<String> = ArrayList()
)
