/*
 * Describes one image; every field but seqNo has a default, so callers must always pass seqNo.
 */
package com.jalroza.shopdoora.ui.productEntry.model

data class ImageData(
    var imageId: Int = 0,
    var imageContent: String = "",
    var extension: String = "",
    var action: String = "",
    var seqNo:Int
)
