/*
 * Drives a dialog's video preview from each entered link, working directly on a VimeoPlayerView
 * and passed-in views instead of a binding. A link that ValidateLink accepts shows the player
 * container and initializes the player with the numeric id, plus the hash for five-segment links.
 * Other non-empty text shows the broken-link container and recycles the player. Empty text shows
 * the description, recycles the player and puts an error on the dialog's link field. Nothing is
 * stored for the caller.
 */
package com.jalroza.shopdoora.ui.dWM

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

internal class DanceCourseEditVideoLinkHandler(

    private val tvDesc: TextView,
    private val vvContainer: ConstraintLayout,
    private val videoFrameContainer: FrameLayout,
    private val vimeoPlayerView: VimeoPlayerView,
    private val fragment: DanceCourseEditFragment,
    private val brokenLinkContainer: ConstraintLayout,
    private val dialog: Dialog



) : (String) -> Unit {
    override fun invoke(it: String) {


        if (it.isNotEmpty()){

            tvDesc.visibility = View.GONE

            if(ValidateLink.isVimeoUrl(it)) {

                vvContainer.visibility = View.VISIBLE
                brokenLinkContainer.visibility = View.GONE
                videoFrameContainer.visibility = View.VISIBLE

                val splitLink = it.split("/")

                // For any other segment count the containers stay visible but the player is not
                // initialized; toInt throws if the id is not an integer.
                if (splitLink.size == 4) {
                    vimeoPlayerView.initialize(
                        false,
                        splitLink[3].toInt(),
                        "https://player.vimeo.com/video"
                    )

                } else if (splitLink.size == 5) {
                    showLog(fragment, "splitLink 4>>  HASH ${splitLink[4]} id ${splitLink[3]}")
                    vimeoPlayerView.initialize(
                        false,
                        splitLink[3].toInt(),
                        splitLink[4],
                        "https://player.vimeo.com/video"
                    )

                }

            } else {

                // The broken-link branch sets no error text; only the empty branch does.
                brokenLinkContainer.visibility = View.VISIBLE
                videoFrameContainer.visibility = View.VISIBLE

                vvContainer.visibility = View.GONE
                vimeoPlayerView.recycle()
            }
        } else {

            // The input layout is looked up through the dialog on every empty value instead of
            // being passed in.
            dialog.findViewById<TextInputLayout>(R.id.txtInputVideoLink).error = "Please check video link"
            tvDesc.visibility = View.VISIBLE
            vimeoPlayerView.recycle()
            videoFrameContainer.visibility = View.GONE
        }
    }


}
