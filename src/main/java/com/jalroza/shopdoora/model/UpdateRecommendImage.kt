/*
 * Groups an id, a web flag, image and cover content, and a file extension.
 */
package com.jalroza.shopdoora.model

data class UpdateRecommendImage(
    var id: Int = 0,
    var isWeb: Boolean = false,
    var imageContent: String = "",
    var coverContent: String = "",
    var extension: String = ".png"
)
