/*
 * Holds a single course level id, which defaults to zero when omitted.
 */
package com.jalroza.shopdoora.ui.levelstyle

data class DeleteLevel(
    val courseLevelId: Int = 0
)
