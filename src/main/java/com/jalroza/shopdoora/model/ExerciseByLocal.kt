/*
 * Holds one exercise's locally kept clip, text and image records in one mutable object. Each part
 * defaults to an empty instance, so none starts out null.
 */
package com.jalroza.shopdoora.model

import android.net.Uri
import java.io.File

data class ExerciseByLocal(
    var exerciseClip: ExerciseLocalClip = ExerciseLocalClip(),
    var exerciseText: ExerciseLocalText = ExerciseLocalText(),
    var image: ExerciseLocalImage = ExerciseLocalImage()
){
    /**
     * A clip can refer to its media by path string, File or Uri; the path defaults to empty and
     * both others to null.
     */
    data class ExerciseLocalClip(
        var clipId: Int? = 0,
        var clipPath: String? = "",
        var name: String? = "",
        var seqNo: Int? = 0,
        var file: File? = null,
        var localVideoUri: Uri? = null
    )
    data class ExerciseLocalText(
        var seqNo: Int? = 0,
        var text: String? = ""
    )
    data class ExerciseLocalImage(
        var action: String? = "",
        var extension: String? = "",
        var imageContent: String? = "",
        var imageId: Int? = 0,
        var seqNo: Int? = 0
    )
}
