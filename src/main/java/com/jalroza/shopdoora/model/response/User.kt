/*
 * Immutable user record holding contact details plus city and township ids.
 */
package com.jalroza.shopdoora.model.response

data class User(
    val address: String,
    val cityId: Int,
    val email: String,
    val id: Int,
    val name: String,
    val phoneNo: String,
    val townshipId: Int
)
