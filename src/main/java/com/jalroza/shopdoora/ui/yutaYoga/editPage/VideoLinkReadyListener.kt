/*
 * Receives the Vimeo player's initialisation result for the link dialog. On success it confirms
 * with a toast and shows the link in blue; on failure it shows a toast and marks the field as an
 * error in red.
 */
package com.jalroza.shopdoora.ui.yutaYoga.editPage

import android.content.Context
import com.ct7ct7ct7.androidvimeoplayer.listeners.VimeoPlayerReadyListener
import com.ct7ct7ct7.androidvimeoplayer.model.TextTrack
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.databinding.CourseLinkDialogBinding
import com.jalroza.shopdoora.util.showToast

class VideoLinkReadyListener(private val pcDialog: CourseLinkDialogBinding, val frag: EditCourseDetailFrag): VimeoPlayerReadyListener {

    override fun onReady(title: String, duration: Float, textTrackArray: Array<TextTrack>) {
        pcDialog.vvDialogThumbnail.seekTo(1f)
        showToast(frag.requireContext(),"Success to get Video from this link")
        pcDialog.txtInputVideoLink.isErrorEnabled = false
        // Blue text here and red text in onInitFailed tell the user whether the link worked.
        pcDialog.etVideoLink.setTextColor(frag.resources.getColor(R.color.textBlue))

    }

    override fun onInitFailed() {
        showToast(frag.requireContext(),"Failed to get Video From this Link")
        pcDialog.etVideoLink.setTextColor(frag.resources.getColor(R.color.colorError))
        pcDialog.txtInputVideoLink.isErrorEnabled = true
    }
}
