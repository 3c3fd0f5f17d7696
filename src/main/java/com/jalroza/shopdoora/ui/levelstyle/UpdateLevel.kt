/*
 * Pairs a course level id with its name, each with a default value.
 */
package com.jalroza.shopdoora.ui.levelstyle

data class UpdateLevel(
    val courseLevelId: Int = 0,
    val name: String = ""
)
