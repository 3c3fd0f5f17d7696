/*
 * Identifies the class to delete by its integer id alone.
 */
package com.jalroza.shopdoora.ui.classList.model

data class DeleteClass(
    val id: Int
)
