/*
 * Carries one image's id, content, extension, action and sequence number, which is the only field
 * without a default.
 */
package com.jalroza.shopdoora.ui.phaseII.model

data class ImageData(
    var imageId: Int = 0,
    var imageContent: String = "",
    var miniUrl: String? = "",
    var extension: String = "",
    var action: String = "",
    var seqNo: Int
)
