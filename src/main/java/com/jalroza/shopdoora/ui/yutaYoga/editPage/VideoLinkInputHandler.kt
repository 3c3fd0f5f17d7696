/*
 * Reacts to each change of the video-link text in the dialog. Empty text hides the preview, a
 * Vimeo link shows the player and loads its thumbnail, and any other text shows the broken-link
 * view. The url and id refs are written here so the caller can read the last Vimeo link and video
 * id.
 */
package com.jalroza.shopdoora.ui.yutaYoga.editPage

import android.view.View
import com.jalroza.shopdoora.databinding.CourseLinkDialogBinding
import com.jalroza.shopdoora.util.ValidateLink
import com.jalroza.shopdoora.util.showLog
import kotlin.jvm.internal.Ref

class VideoLinkInputHandler(private val pcDialog: CourseLinkDialogBinding, val url: Ref.ObjectRef<String>, val id: Ref.ObjectRef<String>, val frag: EditCourseDetailFrag): (String) -> Unit {

    override fun invoke(p1: String) {
        if (p1.length > 0) {
            pcDialog.tvDialogNoPreviewInfo.visibility = View.GONE
            if (ValidateLink.isVimeoUrl(p1)) {
                pcDialog.txtInputVideoLink.isErrorEnabled = false
                pcDialog.brokenLinkContainer.visibility = View.GONE
                pcDialog.vvContainer.visibility = View.VISIBLE
                pcDialog.videoFrameContainer.visibility = View.VISIBLE
                val splitLink = p1.split("/")
                url.element = p1

                // Links that split into any other count set url but leave id and the player
                // untouched.
                if (splitLink.size == 4) {
                    id.element = splitLink[3]
                    // toInt throws NumberFormatException if the id part is not numeric.
                    pcDialog.vvDialogThumbnail.initialize(false, id.element!!.toInt(), "https://player.vimeo.com/video")
                } else if (splitLink.size == 5) {
                    id.element = splitLink[3]
                    frag.showLog("splitLink 4>>  HASH ${splitLink[4]} id ${SplitLinkIdLogLambda(splitLink)()}")
                    pcDialog.vvDialogThumbnail.initialize(false, id.element!!.toInt(), splitLink[4], "https://player.vimeo.com/video")
                }

            } else {
                pcDialog.txtInputVideoLink.isErrorEnabled = true
                pcDialog.brokenLinkContainer.visibility = View.VISIBLE
                pcDialog.videoFrameContainer.visibility = View.VISIBLE
                pcDialog.vvContainer.visibility = View.GONE
                pcDialog.vvDialogThumbnail.recycle()
            }

        } else {
            pcDialog.txtInputVideoLink.error = ""
            pcDialog.tvDialogNoPreviewInfo.visibility = View.VISIBLE
            pcDialog.vvDialogThumbnail.recycle()
            pcDialog.videoFrameContainer.visibility = View.GONE
        }
    }



}
