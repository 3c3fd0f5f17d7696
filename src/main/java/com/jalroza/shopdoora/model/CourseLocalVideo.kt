/*
 * Holds a clip's id, URL, sequence number and text, plus an optional local Uri and File, both null
 * by default.
 */
package com.jalroza.shopdoora.model

import android.net.Uri
import java.io.File

data class CourseLocalVideo(
    var clipId: Int = 0,
    var clipUrl: String = "",
    var seqNo: Int = 0,
    var text: String = "",
    var localVideoUri: Uri? =null,
    var filePath: File? =null,
)
