/*
 * Describes an uploaded file's URLs, name, extension, status code and message.
 */
package com.jalroza.shopdoora.model.response

data class FileUploadResponse(
    var url: String? = "",
    var thumbnailUrl: String? = "",
    var fileName: String? = "",
    var extension: String? = "",
    var serNo: Int? = 0,
    var statusCode: Int? = 0,
    var message: String? = "",
    var miniUrl: String = "",
    var ref: String? = "",
    var videoType: String = ""
)
