/*
 * Lets the user enter a video name and link, previewing YouTube links as a thumbnail and Vimeo
 * links in an embedded player. Both inputs are copied into the activity-scoped
 * ProductEntryViewModel as they change, and setupView restores them whenever the view is created.
 * Continue pops back only once the stored link passes the YouTube pattern or the Vimeo check. Play
 * opens VideoPlayerActivity with the raw field text.
 */
package com.jalroza.shopdoora.ui.productEntry

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.databinding.FragmentVideoEntryBinding
import com.jalroza.shopdoora.util.LoadingDialog
import com.jalroza.shopdoora.util.ValidateLink
import java.util.regex.Pattern

class VideoEntryFragment : Fragment() {
  /**
   * Shared with other screens of the hosting activity, so the values set here outlive this
   * fragment.
   */
  private val viewModel: ProductEntryViewModel by activityViewModels()

  private lateinit var binding: FragmentVideoEntryBinding
  private lateinit var loadingDialog: LoadingDialog

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    binding = FragmentVideoEntryBinding.inflate(inflater, container, false)
    loadingDialog = LoadingDialog(requireActivity())

    // Runs before the watchers are attached, so restoring text does not fire them. That is why
    // setupView draws the preview itself.
    setupView()
    setupInputEvents()

    return binding.root
  }

  private fun setupInputEvents() {
    binding.btnBack.setOnClickListener {
      findNavController().navigate(R.id.action_videoEntryFragment_pop)
    }

    // Checks the link stored in the view model, which the link watcher keeps equal to the field
    // text.
    binding.btnContinue.setOnClickListener {
      if (viewModel.videoLink.isEmpty()) {
        // A one-space error turns on the field's error state without a readable message.
        binding.tilLink.error = " "
      } else if (isYoutubeUrl(viewModel.videoLink)) {
        findNavController().navigate(R.id.action_videoEntryFragment_pop)
      } else {
        if (ValidateLink.isVimeoUrl(viewModel.videoLink)) {
          findNavController().navigate(R.id.action_videoEntryFragment_pop)
        } else {
          binding.tilLink.error = "Video link မှားယွင်းနေပါသည်"
        }
      }
    }

    binding.ivPlay.setOnClickListener {
      // Read straight from the field, so the player also opens for links that fail both checks.
      val link = binding.etLink.text.toString()

      if (link.isBlank()) {
        binding.tilLink.error = " "
      } else {
        val intent = Intent(requireContext(), VideoPlayerActivity::class.java)
        intent.putExtra("url", link)
        startActivity(intent)
      }

    }

    binding.etName.addTextChangedListener(object : TextWatcher {
      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

      }

      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

      }

      override fun afterTextChanged(input: Editable?) {
        viewModel.videoName = input.toString()

        binding.tilName.isErrorEnabled = false
      }
    })

    binding.etLink.addTextChangedListener(object : TextWatcher {
      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

      }

      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
      }

      override fun afterTextChanged(input: Editable?) {
        input.toString().let {
          viewModel.videoLink = it

          if (it.isNotBlank()) {
            binding.tilLink.isErrorEnabled = false
            val isYoutubeUrl = isYoutubeUrl(it)
            if (isYoutubeUrl) {
              binding.tilLink.isErrorEnabled = false
              binding.ivThumbnail.displayThumbnail(it)
            } else {
              if (ValidateLink.isVimeoUrl(it)) {
                getVimeoLink(it)
              } else {
                binding.tilLink.error = "Video link မှားယွင်းနေပါသည်"
              }
            }
          }
        }
      }
    })
  }

  private fun getVimeoLink(link: String) {
    binding.rlLayout.visibility = View.GONE
    binding.vvContainer.visibility = View.VISIBLE

    // Split by "/": index 3 holds the video id, an optional index 4 holds the hash
    val items: List<String> = link.split("/")

    if (items.size == 4) {
      // Integer.parseInt throws NumberFormatException if this segment is not purely digits.
      val videoId = items[3]
      binding.vvDialogThumbnail.initialize(
        false,
        Integer.parseInt(videoId),
        "https://player.vimeo.com/video"
      )
    } else if (items.size == 5) {
      val videoId = items[3]
      val hash = items[4]
      binding.vvDialogThumbnail.initialize(
        false,
        Integer.parseInt(videoId),
        hash,
        "https://player.vimeo.com/video"
      )
    }

    binding.vvDialogThumbnail.recycle()
  }

  private fun setupView() {
    if (viewModel.videoName.isNotBlank()) {
      binding.etName.setText(viewModel.videoName)
    }
    if (viewModel.videoLink.isNotBlank()) {
      binding.etLink.setText(viewModel.videoLink)
      val isYoutubeUrl = isYoutubeUrl(viewModel.videoLink)
      if (isYoutubeUrl) {
        binding.ivThumbnail.displayThumbnail(viewModel.videoLink)
      } else if (ValidateLink.isVimeoUrl(viewModel.videoLink)) {
        // A link that is not YouTube goes to the Vimeo player only when it passes the Vimeo check.
        getVimeoLink(viewModel.videoLink)
      }
    }
  }

  private fun ImageView.displayThumbnail(url: String) {
    if (url.isNotBlank()) {
      val thumbnailFormat = "https://img.youtube.com/vi/${getYouTubeId(url)}/0.jpg"
      Glide.with(requireContext()).load(thumbnailFormat).error(R.drawable.ic_preview_broken)
        .into(this)
    }
  }

  private fun isYoutubeUrl(youTubeURl: String): Boolean {
    // The whole string must fit: optional http(s)://, optional www plus one character, then youtu,
    // youtube or youtu.be, optional .com, a slash and at least one more character.
    return youTubeURl.isNotEmpty() && youTubeURl.matches("^(http(s)?:\\/\\/)?((w){3}.)?youtu(be|.be)?(\\.com)?\\/.+".toRegex())
  }

  private fun getYouTubeId(youTubeUrl: String): String {
    var video_id = ""
    // The lookbehind starts the match after youtu.be/, youtube/, watch?v=, /videos/ or embed/. The
    // id runs until #, & or ?, so watch?v=abc&t=5 yields abc.
    val pattern = Pattern.compile(
      "(?<=youtu(be|.be)/|watch\\?v=|/videos/|embed\\/)[^#\\&\\?]*"
    )
    val matcher = pattern.matcher(youTubeUrl)
    if (matcher.find()) {
      video_id = matcher.group()
    } else {
      // Callers get this literal rather than an empty id when nothing matches.
      video_id = "error"
    }
    return video_id
  }

  companion object {
    const val TAG = "VideoEntryFragment"

    fun newInstance(): VideoEntryFragment = VideoEntryFragment()
  }
}
