/*
 * Mutable holder of a local media path and its video duration, both kept as text.
 */
package com.jalroza.shopdoora.model

data class MediaFileLocal(
    var videoDuration: String = "",
    var path: String = ""
)
