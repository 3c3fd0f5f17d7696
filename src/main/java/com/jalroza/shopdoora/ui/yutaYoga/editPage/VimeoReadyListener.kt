/*
 * Reacts to the Vimeo player's load result for an exercise video link. On success it seeks the
 * player, stores the entered link in the fragment's view model, colours the link blue and enables
 * the confirm button. On failure it colours the link as an error and disables the button.
 */
package com.jalroza.shopdoora.ui.yutaYoga.editPage

import android.widget.Button
import android.widget.EditText

import com.ct7ct7ct7.androidvimeoplayer.listeners.VimeoPlayerReadyListener
import com.ct7ct7ct7.androidvimeoplayer.model.TextTrack
import com.ct7ct7ct7.androidvimeoplayer.view.VimeoPlayerView
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.util.showToast

class VimeoReadyListener(
    private val vimeoPlayerView: VimeoPlayerView,
    private val frag: EditExercisesFrag,
    private val etVideoLink: EditText,
    private val btnConfirm: Button
) : VimeoPlayerReadyListener {
    override fun onReady(title: String?, duration: Float, textTrackArray: Array<out TextTrack>?) {
        vimeoPlayerView.seekTo(1f)
        showToast(frag.requireContext(), "Success to get Video From Vimeo")
        // Copies the field text at the moment the player reports ready, so later edits are not
        // stored until another ready callback arrives.
        frag.viewModel.exerciseVideoLink = etVideoLink.text.toString()
        etVideoLink.setTextColor(frag.resources.getColor(R.color.textBlue))
        btnConfirm.isEnabled = true
    }

    override fun onInitFailed() {
        showToast(frag.requireContext(), "Failed to get Video From Vimeo")
        etVideoLink.setTextColor(frag.resources.getColor(R.color.colorError))
        btnConfirm.isEnabled = false
    }
}
