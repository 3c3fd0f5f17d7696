/*
 * Holds an uploaded clip's id and URI, defaulting to zero and empty.
 */
package com.jalroza.shopdoora.model.response

data class UploadVideoResponse(
    var clipId: Int = 0,
    var clipUri: String = ""
)
