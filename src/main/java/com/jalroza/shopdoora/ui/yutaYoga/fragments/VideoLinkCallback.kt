/*
 * Turns a video link string into one of three states of the dialog's shared views. Empty input
 * shows the description and an error on the link field. A link that passes the Vimeo check hides
 * the description and loads the video into the player. Any other link shows the broken-link panel
 * instead. Each call sets the visibility of the same views and either initializes or recycles the
 * player, so the views must already exist when it runs.
 */
package com.jalroza.shopdoora.ui.yutaYoga.fragments

import android.app.Dialog
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.ct7ct7ct7.androidvimeoplayer.view.VimeoPlayerView
import com.google.android.material.textfield.TextInputLayout
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.util.ValidateLink
import com.jalroza.shopdoora.util.showLog

class VideoLinkCallback(
    private  val tvDesc : TextView,
    private val vvContainer :ConstraintLayout,
    private val videoFrameContainer : FrameLayout,
    private val vimeoPlayerView : VimeoPlayerView,
    private val frag : ExercisesFrag,
    private  val brokenLinkContainer : ConstraintLayout,
    private  val dialog : Dialog,
    ): Function1<String, Unit>{
    override fun invoke(it: String) {
        if(it.isNotEmpty()) {
            tvDesc.visibility = View.GONE
            if (ValidateLink.isVimeoUrl(it)) {
                vvContainer.visibility = View.VISIBLE
                brokenLinkContainer.visibility = View.GONE
                videoFrameContainer.visibility = View.VISIBLE
                // Four parts: public video (scheme, empty, host, id); five parts: private video with a hash
                val splitLink = it.split("/")
                if (splitLink.size == 4) {
                    // The last part must be numeric, or toInt throws NumberFormatException; any
                    // other part count leaves the player uninitialized.
                    vimeoPlayerView.initialize(false, splitLink[3].toInt(), "https://player.vimeo.com/video")
                } else if (splitLink.size == 5) {
                    frag.showLog(
                        "splitLink 4>>  HASH " + splitLink[4] + " id " +
                                splitLink[3]
                    )
                    vimeoPlayerView.initialize(false, splitLink[3].toInt(), splitLink[4], "https://player.vimeo.com/video")
                }
            } else {

                brokenLinkContainer.visibility = View.VISIBLE
                videoFrameContainer.visibility = View.VISIBLE
                vvContainer.visibility = View.GONE
                // The frame stays visible so the broken-link panel can show, while any earlier
                // video is recycled.
                vimeoPlayerView.recycle()


            }
        } else{
            // Empty input flags the link field, restores the description and hides the whole video
            // frame.
            dialog.findViewById<TextInputLayout>(R.id.txtInputVideoLink).error =
                "Please check video link"
            tvDesc.visibility = View.VISIBLE
            vimeoPlayerView.recycle()
            videoFrameContainer.visibility = View.GONE
        }
    }
}
