/*
 * Holds a single style id, which defaults to zero when omitted.
 */
package com.jalroza.shopdoora.ui.levelstyle

data class DeleteStyle(
    val id: Int = 0
)
