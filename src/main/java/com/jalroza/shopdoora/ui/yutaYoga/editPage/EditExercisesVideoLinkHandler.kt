/*
 * Shows a preview in the dialog for the video link the user types, and is called with the link
 * text. An empty link shows an error on the link field and the description, and hides the frame. A
 * link that ValidateLink accepts as a Vimeo url loads it into the player. Any other link shows the
 * broken-link view instead.
 */
package com.jalroza.shopdoora.ui.yutaYoga.editPage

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

/**
 * Updates the video preview in the dialog for the entered video link.
 */
class EditExercisesVideoLinkHandler(
    private val tvDesc: TextView,
    private val vvContainer: ConstraintLayout,
    private val videoFrameContainer: FrameLayout,
    private val vimeoPlayerView: VimeoPlayerView,
    private val frag: EditExercisesFrag,
    private val brokenLinkContainer: ConstraintLayout,
    private val dialog: Dialog
) : (String) -> Unit {
    override fun invoke(it: String) {
        if (it.isNotEmpty()) {
            tvDesc.visibility = View.GONE
            dialog.findViewById<TextInputLayout>(R.id.txtInputVideoLink).error = null
            if (ValidateLink.isVimeoUrl(it)) {
                brokenLinkContainer.visibility = View.GONE
                vvContainer.visibility = View.VISIBLE
                videoFrameContainer.visibility = View.VISIBLE
                val splitLink = it.split("/")
                if (splitLink.size == 4) {
                    vimeoPlayerView.initialize(
                        false,
                        Integer.parseInt(splitLink[3]),
                        "https://player.vimeo.com/video"
                    )
                } else if (splitLink.size == 5) {
                    val id = EditExercisesVideoIdProvider(splitLink)
                    showLog(frag, "splitLink 4>>  HASH ${splitLink[4]} id ${id()}")
                    vimeoPlayerView.initialize(
                        false,
                        Integer.parseInt(splitLink[3]),
                        splitLink[4],
                        "https://player.vimeo.com/video"
                    )
                }
            } else {
                // The frame stays visible so that the broken-link view inside it shows. The player
                // is recycled so that no earlier video keeps playing.
                brokenLinkContainer.visibility = View.VISIBLE
                videoFrameContainer.visibility = View.VISIBLE
                vvContainer.visibility = View.GONE
                vimeoPlayerView.recycle()
            }
        } else {
            // An empty link also recycles the player before its frame is hidden.
            dialog.findViewById<TextInputLayout>(R.id.txtInputVideoLink).error =
                "Please check video link"
            tvDesc.visibility = View.VISIBLE
            vimeoPlayerView.recycle()
            videoFrameContainer.visibility = View.GONE
        }
    }
}
