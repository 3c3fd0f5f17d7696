/*
 * Pairs a dance style id with its name, each with a default value.
 */
package com.jalroza.shopdoora.ui.levelstyle

data class UpdateDanceStyle(
    val id: Int = 0,
    val name: String = ""
)
