package com.jalroza.shopdoora.model.response

/**
 * The role looked up by its id for the signed-in user.
 */
data class RoleInfo(
    val id: Int = 0,
    val name: String = ""
)
