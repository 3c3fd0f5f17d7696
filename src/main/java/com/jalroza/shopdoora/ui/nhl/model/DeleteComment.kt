/*
 * Holds a comment id, zero by default, without a Gson key annotation.
 */
package com.jalroza.shopdoora.ui.nhl.model

data class DeleteComment(
    val id: Int = 0
)
