/*
 * A bottom sheet takes a YouTube link, checks it as it is typed, and previews the video's
 * thumbnail. Text edits go into the activity-scoped VideoViewModel's query, and the view model's
 * flow is collected to switch between an error state and a Glide thumbnail load. Pressing okay
 * reads the shown thumbnail back as a bitmap and, only if there is one, sends it with the link to
 * the target fragment's onActivityResult. It then clears the inputs and dismisses.
 */
package com.jalroza.shopdoora.ui.category.setup.bottomSheets

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.databinding.BottomSheetVideoBinding
import com.jalroza.shopdoora.ui.base.BaseBottomSheetFragment
import com.jalroza.shopdoora.ui.category.setup.bottomSheets.viewModels.VideoViewModel
import com.jalroza.shopdoora.util.afterChanges
import com.jalroza.shopdoora.util.getBitmap
import com.jalroza.shopdoora.util.showToast
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import java.util.regex.Matcher
import java.util.regex.Pattern

class VideoBottomDialog : BaseBottomSheetFragment<BottomSheetVideoBinding>() {
    companion object {
        /**
         * Both keys name the extras in the result Intent, so the receiving fragment must read them
         * with these same constants.
         */
        const val KEY_BITMAP = "parcel_key"
        const val KEY_LINK = "link"
    }

    val TAG = "VIDEO Dialog"
    /**
     * Scoped to the host activity, so the query state outlives this dialog and is shared by every
     * instance shown in that activity.
     */
    private val viewModel: VideoViewModel by activityViewModels()

    override fun inits(binding: BottomSheetVideoBinding) {

    }

    override fun onViewCreate(view: View, savedInstanceState: Bundle?) {
        try {
            changesListener()
        } catch (e: Exception) {
            changesListener()
        }
    }

    private fun changesListener() {
        // Every edit pushes the current text into the view model's query.
        binding.etBtmSheetYoutubeLink.afterChanges { viewModel.query.value = it }
        lifecycleScope.launch {
            // collectLatest drops handling of an older value once a newer one arrives.
            viewModel.flow.collectLatest {
                if (it.isNotEmpty()) {
                    val isValid = isYoutubeUrl(it)
                    // A valid link clears the error, and displayThumbnail re-enables the okay
                    // button.
                    if (isValid) {
                        binding.tilLink.isErrorEnabled = false
                        displayThumbnail(it, binding.ivThumbnail)
                    } else if (!isValid) {
                        binding.tvBtmSheetOkay.isClickable = false
                        binding.tilLink.isErrorEnabled = true
                        binding.ivThumbnail.setImageBitmap(null)
                        binding.tilLink.error = "Not a valid youtube url"
                    }
                } else {
                    binding.tvBtmSheetOkay.isClickable = false
                    binding.tilLink.isErrorEnabled = true
                    binding.tilLink.error = "Empty Link"
                    if (binding.ivThumbnail.drawable != null) {
                        binding.ivThumbnail.setImageDrawable(null)
                    }
                }
            }
        }
    }

    override fun onClick() {
        super.onClick()
        binding.tvBtmSheetOkay.setOnClickListener {
            try {
                transferVideo(binding.etBtmSheetYoutubeLink.text.toString())
            } catch (e: Exception) {
                // Any failure during transfer is reported only as a toast; the dialog stays open.
                requireContext().showToast("Wait few second")
            }
        }
    }

    private fun transferVideo(_videoLink: String) {
        // The result bitmap is whatever the ImageView currently shows, so the result depends on
        // the thumbnail having loaded.
        bitmap = binding.ivThumbnail.getBitmap()
        if (bitmap != null) {
            val intent = Intent().apply {
                putExtra(KEY_BITMAP, bitmap)
                putExtra(KEY_LINK, _videoLink)
            }
            targetFragment?.onActivityResult(
                targetRequestCode, Activity.RESULT_OK, intent
            )
        }
        binding.ivThumbnail.setImageBitmap(null)
        binding.etBtmSheetYoutubeLink.text?.clear()
        // Inputs are cleared and the dialog dismissed even when no bitmap was sent.
        dismiss()
    }

    private var bitmap: Bitmap? = null
    override fun setBinding(inflater: LayoutInflater, container: ViewGroup?): BottomSheetVideoBinding =
        BottomSheetVideoBinding.inflate(inflater, container, false)


    private fun displayThumbnail(it: String, ivThumbnail: ImageView) {
        if (it.contains("youtu.be")) {
            Glide.with(requireContext()).load("https://img.youtube.com/vi/${getYouTubeId(it)}/0.jpg")
                .error(R.drawable.ic_preview_broken).into(ivThumbnail)
        } else {
            Glide.with(requireContext()).load("https://img.youtube.com/vi/${getYouTubeId(it)}/0.jpg")
                .error(R.drawable.ic_preview_broken).into(ivThumbnail)
        }
        // The button is enabled as soon as the load is requested, not when the image arrives.
        binding.tvBtmSheetOkay.isEnabled = true
        binding.tvBtmSheetOkay.isClickable = true
    }

    // Extracts the video id from a YouTube link, or "error" when none is found
    private fun getYouTubeId(youTubeUrl: String): String {
        val pattern =
            "(?<=youtu(be|.be)/|watch\\?v=|/videos/|embed\\/)[^#\\&\\?]*"
        val compiledPattern: Pattern = Pattern.compile(pattern)
        val matcher: Matcher = compiledPattern.matcher(youTubeUrl)
        return if (matcher.find()) {
            matcher.group()
        } else "error"
    }

    private fun isYoutubeUrl(youTubeURl: String): Boolean {
        var success: Boolean
        val regex =
            "^(http(s)?:\\/\\/)?(((w){3}|m).)?youtu(be|.be)?(\\.com)?\\/.+"
        success = if (!youTubeURl.isNullOrEmpty()) {
            Regex(regex).matches(youTubeURl)
        } else {
            false
        }
        return success
    }

}
