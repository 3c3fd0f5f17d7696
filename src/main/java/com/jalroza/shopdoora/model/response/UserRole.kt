package com.jalroza.shopdoora.model.response

/**
 * A role a seller's user can be given. Id 0 stands for no role chosen.
 */
data class UserRole(
    val id: Int = 0,
    val name: String = ""
)
