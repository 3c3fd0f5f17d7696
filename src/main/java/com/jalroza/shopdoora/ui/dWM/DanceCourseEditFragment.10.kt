package com.jalroza.shopdoora.ui.dWM

import android.graphics.Bitmap
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.databinding.FragmentDanceCourseEntryBinding
import com.jalroza.shopdoora.ui.base.BaseFragment
import com.jalroza.shopdoora.ui.yutaYoga.adapter.DaysAdapter
import com.jalroza.shopdoora.ui.yutaYoga.adapter.EditCourseDescriptionListAdapter
import com.jalroza.shopdoora.ui.yutaYoga.editPage.EditExerciseAdapter
import com.jalroza.shopdoora.util.DatePickerUtil
import com.jalroza.shopdoora.util.formatDate
import com.jalroza.shopdoora.util.ImageUtil

class DanceCourseEditFragment : BaseFragment<FragmentDanceCourseEntryBinding>(),
  EditExerciseAdapter.ItemClickListener, DaysAdapter.IOnDaysClick, DatePickerUtil.IDateAction,
  EditCourseDescriptionListAdapter.ItemClickListener {
  private var isTextOnly: Boolean = true
  private var isCheckedText = false
  private var isCheckedVideo = false
  private var bindCourseNameList = ArrayList<String>()
  private var bindCourseIdList = ArrayList<Int>()

  /**
   * Fills the edit form from viewModel.previewData and mirrors those values into the view model.
   * The bind course lists must be loaded before this runs so the spinner selection can be found.
   */
  private fun preparePage() {
    binding.btnNextCourse.isEnabled = true
    binding.ivCoverContainer.visibility = View.VISIBLE
    binding.toggleCourseDetail.isChecked = true
    binding.layoutCourseDetails.visibility = View.VISIBLE
    binding.layoutLesson.root.visibility = View.GONE
    binding.constraintLayout3.visibility = View.GONE
    binding.ivTempCover.visibility = View.GONE
    Glide.with(requireContext()).load(viewModel.previewData.imgPath).centerCrop()
      .into(binding.ivCover)
    binding.etProgramName.setText(viewModel.previewData.name, TextView.BufferType.EDITABLE)
    binding.etDuration.setText(viewModel.previewData.durationInDays.toString())
    // The duration is shown but cannot be changed when editing.
    binding.etDuration.isEnabled = false
    viewModel.dynamicDayCount.value = viewModel.previewData.durationInDays
    binding.etDuration.setTextColor(resources.getColor(R.color.colorBlack))
    binding.etPrice.setText(viewModel.previewData.price.toString())
    binding.tvLevelName.text = viewModel.previewData.level
    var styleNames = ""
    // Joins the style names with " , ", e.g. ["Salsa", "Tango"] becomes "Salsa , Tango". An empty
    // list gives an empty label.
    viewModel.previewData.styles.forEachIndexed { index, style ->
      styleNames += style.styleName
      if (index != viewModel.previewData.styles.size - 1) styleNames += " , "
    }
    binding.tvDanceStyle.text = styleNames
    binding.tvDanceStyle.setTextColor(resources.getColor(R.color.textBlack))
    if (!viewModel.previewData.isBatch) {
      if (viewModel.previewData.bindCourseId != 0) {
        binding.layoutSelectBindProgram.visibility = View.VISIBLE
        binding.layoutBindAndDate.visibility = View.VISIBLE
        binding.layoutFromToDate.visibility = View.GONE
        binding.layoutStudentLimit.visibility = View.GONE
        binding.txtInputBindDuration.visibility = View.VISIBLE
        viewModel.bindCourseDuration = viewModel.previewData.courseAvailableDays
        binding.etBindDuration.setText(viewModel.previewData.courseAvailableDays.toString())
        // bindCourseIdList and bindCourseNameList are read as parallel lists, so index i of one
        // must match index i of the other and the spinner position. If no id matches, the spinner
        // selection and bindCourseName keep their previous values.
        for ((index, value) in bindCourseIdList.withIndex()) {
          if (value != null && value == viewModel.previewData.bindCourseId) {
            viewModel.bindCourseName = bindCourseNameList[index]
            binding.spinnerBindCourse.setSelection(index)
            break
          }
        }
        binding.switchBindProgram.isChecked = true
        viewModel.bindCourse = true
        viewModel.bindCourseID = viewModel.previewData.bindCourseId
        // The info line stays hidden while the name is still the placeholder or the bind duration
        // is 0.
        binding.tvBindInfo.visibility = if (viewModel.bindCourseName == "Select Parent Program" || viewModel.bindCourseDuration == 0)View.GONE else View.VISIBLE
        binding.tvBindInfo.text = getString(R.string.bindCourseInfo,viewModel.bindCourseDuration.toString(),viewModel.bindCourseName)
      } else {
        binding.switchBindProgram.isChecked = false
        binding.layoutBindProgram.visibility = View.GONE
        viewModel.bindCourse = false
        viewModel.bindCourseID = 0
        viewModel.bindCourseDuration = 0
      }
    } else {
      binding.layoutSelectBindProgram.visibility = View.GONE
      binding.layoutBindAndDate.visibility = View.VISIBLE
      binding.layoutFromToDate.visibility = View.VISIBLE
      binding.layoutStudentLimit.visibility = View.VISIBLE
      viewModel.isbatch = true
      viewModel.stuLimit = viewModel.previewData.studentLimit
      viewModel.previousBatchID = viewModel.previewData.batchCourseId
      viewModel.batchFromDate = viewModel.previewData.fromDate.toString()
      viewModel.batchToDate = viewModel.previewData.toDate.toString()
      binding.etLimit.setText(viewModel.stuLimit.toString())
      formatDate(binding.tvFromDate,viewModel.batchFromDate)
      formatDate(binding.tvToDate,viewModel.batchToDate)
    }
    // Keeps the current cover as base64 in the view model
    val imgPath = viewModel.previewData.imgPath
    // The bitmap arrives asynchronously, so coverBase64 is only set once the load succeeds. Until
    // then, or if it fails, it keeps its earlier value.
    Glide.with(requireContext())
      .asBitmap()
      .load(imgPath)
      .into(object : CustomTarget<Bitmap>() {
        override fun onResourceReady(
          resource: Bitmap,
          transition: Transition<in Bitmap>?,
        ) {
          viewModel.coverBase64 = ImageUtil.encodeImageWithBitmap(resource).toString()
        }

        // Nothing from the bitmap is held beyond encoding, so there is nothing to release here.
        override fun onLoadCleared(placeholder: Drawable?) {
        }
      })
    // Throws if durationInDays is null, after the fields above have already been filled.
    viewModel.courseDuration = viewModel.previewData.durationInDays!!
    viewModel.isbatch = viewModel.previewData.isBatch
    viewModel.courseName = viewModel.previewData.name
    viewModel.coursePrice = viewModel.previewData.price

    if (viewModel.previewData.promotePercent == 0 && viewModel.previewData.amountOff == 0) {
      viewModel.percent = false
      viewModel.coursePromotion = 0
      binding.switchPromotion.isChecked = false
      binding.layoutPromotion.visibility = View.GONE
    } else {
      binding.switchPromotion.isChecked = true
      binding.layoutPromotion.visibility = View.VISIBLE
      // When both promotePercent and amountOff are non-zero, the percent value wins. Spinner
      // position 0 means percent and 1 means amount off.
      if (viewModel.previewData.promotePercent != 0) {
        viewModel.percent = true
        binding.spinnerPromotion.setSelection(0)
        binding.txtInputPromotion.suffixText = "%"
        viewModel.coursePromotion = viewModel.previewData.promotePercent
      } else {
        viewModel.percent = false
        binding.spinnerPromotion.setSelection(1)
        binding.txtInputPromotion.suffixText = "Ks"
        viewModel.coursePromotion = viewModel.previewData.amountOff
      }
    }
    binding.etPromotion.setText(viewModel.coursePromotion.toString())
    // A single description entry with clipId -1 marks a text-only course. Any other single entry
    // means text with video.
    if (viewModel.previewDescriptionList.size == 1) {
      if (viewModel.previewDescriptionList[0].clipId != null && viewModel.previewDescriptionList[0].clipId == -1) {
        isTextOnly = true
        binding.rbTextOnly.isChecked = true
        binding.rbTextVideo.isChecked = false
        isCheckedText = true
        isCheckedVideo = false
        getTextView()
        setUpData(isTextOnly)
      } else {
        isTextOnly = false
        binding.rbTextOnly.isChecked = false
        binding.rbTextVideo.isChecked = true
        isCheckedText = false
        isCheckedVideo = true
        getTextVideoView()
        setUpData(isTextOnly)
      }
    } else {
      // For zero or several entries, the text-video view is used only when a description exists.
      // Otherwise the radio buttons are left as they were.
      if (!viewModel.previewData.description.isNullOrEmpty()) {
        isTextOnly = false
        binding.rbTextOnly.isChecked = false
        binding.rbTextVideo.isChecked = true
        isCheckedText = false
        isCheckedVideo = true
        getTextVideoView()
        setUpData(isTextOnly)
      }
    }
    // Runs last so it sees every field set above.
    binding.btnNextCourse.checkRequirements()
  }

  /**
   * Text-only layout: hides the description list and the add-video button, and bolds the text-only
   * option.
   */
  private fun getTextView() {
    binding.rvDescription.visibility = View.GONE
    binding.rbTextOnly.typeface = Typeface.DEFAULT_BOLD
    binding.rbTextVideo.typeface = null
    binding.btnAddTextVideo.visibility = View.GONE
    binding.txtInputText.visibility = View.VISIBLE
  }

}
