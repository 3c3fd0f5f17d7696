/*
 * Reacts to each text value of the course link dialog by switching the binding's preview,
 * broken-link and no-preview views. A link that ValidateLink accepts is split on slashes, its full
 * text goes into url and its id segment into id, and the thumbnail player is initialized from
 * those segments. The caller reads the two shared Ref holders afterwards. Other non-empty text
 * shows the broken-link state, and empty text shows the no-preview hint.
 */
package com.jalroza.shopdoora.ui.dWM

import android.view.View
import com.jalroza.shopdoora.databinding.CourseLinkDialogBinding
import com.jalroza.shopdoora.util.ValidateLink
import com.jalroza.shopdoora.util.showLog
import kotlin.jvm.internal.Ref

internal class DanceCourseEditAddVideoHandler(

    private val pcDialog : CourseLinkDialogBinding,



    private val url : Ref.ObjectRef<String>,
    private val id : Ref.ObjectRef<String>,

    private val fragment: DanceCourseEditFragment
) : (String) -> Unit {
    override fun invoke(it: String) {


                // Empty text is the only branch that hides the video frame; it leaves url and id
                // holding the last accepted link.
                if (it.isNotEmpty()){

                    pcDialog.tvDialogNoPreviewInfo.visibility = View.GONE

                    if(ValidateLink.isVimeoUrl(it)) {

                        pcDialog.txtInputVideoLink.isErrorEnabled = false
                        pcDialog.vvContainer.visibility = View.VISIBLE
                        pcDialog.brokenLinkContainer.visibility = View.GONE
                        pcDialog.videoFrameContainer.visibility = View.VISIBLE

                        val splitLink = it.split("/")



                        // url is set for every accepted link, even when the segment count matches
                        // neither branch below; in that case id keeps its previous value.
                        url.element = it

                        // toInt throws NumberFormatException when the id segment is not an
                        // integer.
                        if (splitLink.size == 4) {
                            id.element = splitLink[3]
                            pcDialog.vvDialogThumbnail.initialize(
                                false,
                                splitLink[3].toInt(),
                                "https://player.vimeo.com/video"
                            )

                        } else if (splitLink.size == 5) {
                            // The log reads the same index 3 again through
                            // DanceCourseEditAddVideoIdProvider.
                            id.element = splitLink[3]
                            showLog(fragment, "splitLink 4>>  HASH ${splitLink[4]} id ${DanceCourseEditAddVideoIdProvider(splitLink)()}")
                            pcDialog.vvDialogThumbnail.initialize(
                                false,
                                splitLink[3].toInt(),
                                splitLink[4],
                                "https://player.vimeo.com/video"
                            )

                        }

                        pcDialog.vvDialogThumbnail.recycle()


                    } else {

                        // Only the error flag is turned on here; the broken-link container carries
                        // the visible message.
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
