/*
 * Updates the course link dialog's preview whenever the link text changes. Empty text shows the
 * no-preview hint. A link that ValidateLink rejects shows the broken-link state. An accepted link
 * is split on slashes to load a Vimeo thumbnail. The raw link and the extracted ID are written
 * into the shared url and id references, so whoever holds them sees the latest values.
 */
package com.jalroza.shopdoora.ui.yutaYoga.fragments

import android.view.View

import com.jalroza.shopdoora.databinding.CourseLinkDialogBinding
import com.jalroza.shopdoora.util.ValidateLink
import com.jalroza.shopdoora.util.showLog

import kotlin.jvm.internal.Ref

class CourseDialogLinkHandler(
    private val pcDialog: CourseLinkDialogBinding,
    private val url: Ref.ObjectRef<String>,
    private val id: Ref.ObjectRef<String>,
    private val frag: CourseDetailsFrag
) : (String) -> Unit {
    override fun invoke(it: String) {
        if (it.isNotEmpty()) {
            pcDialog.tvDialogNoPreviewInfo.visibility = View.GONE
            if (ValidateLink.isVimeoUrl(it)) {
                pcDialog.txtInputVideoLink.isErrorEnabled = false
                pcDialog.brokenLinkContainer.visibility = View.GONE
                pcDialog.vvContainer.visibility = View.VISIBLE
                pcDialog.videoFrameContainer.visibility = View.VISIBLE
                val splitLink = it.split("/")
                // The URL is recorded for any accepted link, even when its part count matches
                // neither branch and no ID is set.
                url.element = it
                if (splitLink.size == 4) {
                    id.element = splitLink[3]
                    pcDialog.vvDialogThumbnail.initialize(
                        true, Integer.parseInt(id.element),
                        "https://player.vimeo.com/video"
                    )
                } else if (splitLink.size == 5) {
                    // A fifth part, as in ".../123/abc", is passed to the player as a hash
                    // alongside the ID.
                    id.element = splitLink[3]
                    val getId = CourseDetailsDialogVideoIdProvider(splitLink)
                    showLog(frag, "splitLink 4>>  HASH ${splitLink[4]} id ${getId()}")
                    pcDialog.vvDialogThumbnail.initialize(
                        false, Integer.parseInt(
                            id.element
                        ), splitLink[4],
                        "https://player.vimeo.com/video"
                    )
                }
                pcDialog.vvDialogThumbnail.recycle()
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
