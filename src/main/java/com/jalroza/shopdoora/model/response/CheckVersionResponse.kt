/*
 * Describes a published app version: type, download URL, version string, notes, publish date and
 * whether the update is forced.
 */
package com.jalroza.shopdoora.model.response

data class CheckVersionResponse(
    val appType: String,
    val appUrl: String,
    val currentVersion: String,
    val description: String,
    val id: Int,
    val isForceUpdate: Boolean,
    val name: String,
    val publishDate: String
)
