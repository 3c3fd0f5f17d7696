package com.jalroza.shopdoora.ui.dWM

import android.graphics.Typeface
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ct7ct7ct7.androidvimeoplayer.listeners.VimeoPlayerReadyListener
import com.ct7ct7ct7.androidvimeoplayer.model.TextTrack
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.databinding.CourseLinkDialogBinding
import com.jalroza.shopdoora.databinding.FragmentDanceCourseEntryBinding
import com.jalroza.shopdoora.model.CreateDanceCourse
import com.jalroza.shopdoora.model.ExerciseByCourse
import com.jalroza.shopdoora.model.ExerciseClip
import com.jalroza.shopdoora.model.response.PreviewCourseDetail
import com.jalroza.shopdoora.model.response.UpdateExerciseByDay
import com.jalroza.shopdoora.ui.base.BaseFragment
import com.jalroza.shopdoora.ui.yutaYoga.adapter.DaysAdapter
import com.jalroza.shopdoora.ui.yutaYoga.adapter.EditCourseDescriptionListAdapter
import com.jalroza.shopdoora.ui.yutaYoga.editPage.EditExerciseAdapter
import com.jalroza.shopdoora.util.DatePickerUtil
import com.jalroza.shopdoora.util.ValidateLink
import com.jalroza.shopdoora.util.afterChanges
import com.jalroza.shopdoora.util.showSnackBar
import com.jalroza.shopdoora.util.showToast

class DanceCourseEditFragment : BaseFragment<FragmentDanceCourseEntryBinding>(),
    EditExerciseAdapter.ItemClickListener, DaysAdapter.IOnDaysClick, DatePickerUtil.IDateAction,
    EditCourseDescriptionListAdapter.ItemClickListener {

    private fun setupVideo() {
        // An empty link only shows a message and leaves every list unchanged.
        if (viewModel.exerciseVideoLink.isNullOrEmpty()) {
            binding.root.showSnackBar("Please check video link")
        } else {
            val dayName = viewModel.allExerciseList[viewModel.selectedDayPosition].day
            val allExerciseData =
                viewModel.allExerciseList[viewModel.selectedDayPosition].exerciseData
            // The new clip goes after the day's last exercise
            val lastElementSeqNo =
                if (allExerciseData.isNullOrEmpty()) 0 else allExerciseData[allExerciseData.size - 1].seqNo + 1
            // The pending clip and the displayed ExerciseData share lastElementSeqNo so they stay
            // paired. For example, a last seqNo of 3 gives 4, and a day with no exercises starts
            // at 0.
            val updateExerciseClip = UpdateExerciseByDay.ExerciseClip().apply {
                action = "New"
                clipPath = viewModel.exerciseVideoLink
                exerciseId = viewModel.allExerciseList[viewModel.selectedDayPosition].id
                id = 0
                name = "video"
                seqNo = lastElementSeqNo
            }
            if (viewModel.updateExerciseVideoList.isNullOrEmpty()) {
                viewModel.updateExerciseVideoList.add(
                    ExerciseClip(
                        clipList = arrayListOf(updateExerciseClip), name = dayName
                    )
                )
            } else if (viewModel.updateExerciseVideoList.size > 0) {
                // Only the first pending entry's day is compared. When the day differs, a new
                // ExerciseClip is appended even if a later entry already holds this day.
                if (dayName == viewModel.updateExerciseVideoList[0].name) {
                    viewModel.updateExerciseVideoList[0].clipList.add(updateExerciseClip)
                } else {
                    viewModel.updateExerciseVideoList.add(
                        ExerciseClip(
                            clipList = arrayListOf(updateExerciseClip), name = dayName
                        )
                    )
                }
            }
            val exerciseDataItem = ExerciseByCourse.ExerciseData().apply {
                id = 0
                courseId = viewModel.courseId
                exerciseId = viewModel.allExerciseList[viewModel.selectedDayPosition].id
                type = "Video"
                data = viewModel.exerciseVideoLink
                seqNo = lastElementSeqNo
                imageId = 0
                clipId = 0
            }
            viewModel.allExerciseList[viewModel.selectedDayPosition].exerciseData.add(exerciseDataItem)
            setupRc(viewModel.allExerciseList[viewModel.selectedDayPosition].exerciseData)
            binding.layoutLesson.includeExercise.includeAddText.etExerciseDescription.setText("")
            // Clearing the link means a second tap hits the empty check above rather than adding
            // the same clip again.
            viewModel.exerciseVideoLink = ""
            binding.root.showSnackBar("Exercise Video Added")
            // Only the first entry named after the day is flagged, in both this loop and the next.
            // Days with no entry are left untouched.
            for (i in viewModel.exerciseSaveList.indices) {
                if (viewModel.exerciseSaveList[i].name == dayName) {
                    viewModel.exerciseSaveList[i].save = false
                    break
                }
            }
            for (i in viewModel.exerciseEditList.indices) {
                if (viewModel.exerciseEditList[i].name == dayName) {
                    viewModel.exerciseEditList[i].edit = true
                    break
                }
            }
            // Runs after the save and edit flags change, so both buttons reflect the new state.
            checkSaveButtonRequirements(binding.tvSave, dayName)
            checkResetButtonRequirements(binding.tvReset, dayName)
        }
    }

    private fun openChangeTypeConfirmDialog(isTextOnly: Boolean) {
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle("Are you sure?")
        builder.setIcon(R.drawable.ic_info)
        builder.setMessage("Your previous data will be lost.")
        builder.setCancelable(false)
        builder
            .setPositiveButton("Yes") { dialog, _ ->
                if (isTextOnly) {
                    getTextView()
                    // For a non-zero courseId, every preview description is queued for deletion
                    // before the lists below are cleared. Clearing first would leave nothing to
                    // queue.
                    if (viewModel.courseId != 0) {
                        viewModel.previewDescriptionList.forEach {
                            viewModel.deleteDescriptionList.add(it)
                        }
                    }
                    viewModel.descriptionList.clear()
                    viewModel.previewDescriptionList.clear()
                    viewModel.newDescriptionList.clear()
                    viewModel.oldDescriptionList.clear()
                    binding.etAddText.setText("")
                    binding.rvDescription.visibility = View.GONE
                } else {
                    getTextVideoView()
                    if (viewModel.courseId != 0) {
                        if (viewModel.previewDescriptionList.isNullOrEmpty()) {
                        } else {
                            // In the text-and-video branch only the first preview description is
                            // queued for deletion.
                            viewModel.deleteDescriptionList.add(viewModel.previewDescriptionList[0])
                        }
                    }
                    viewModel.previewDescriptionList.clear()
                    viewModel.newDescriptionList.clear()
                    viewModel.descriptionList.clear()
                    viewModel.oldDescriptionList.clear()
                    binding.etAddText.setText("")
                }
                // previewDescriptionList is empty by now, so this rebuilds an empty list and hides
                // rvDescription.
                setUpData(false)
            }
        // Declining restores the previously selected type
        builder.setNegativeButton("No") { dialog, _ ->
            if (isTextOnly) {
                binding.rbTextOnly.isChecked = true
                binding.rbTextVideo.isChecked = false
            } else {
                binding.rbTextOnly.isChecked = false
                binding.rbTextVideo.isChecked = true
            }
            dialog.dismiss()
        }
        val alertDialog: AlertDialog = builder.create()
        alertDialog.show()
    }

    private fun setUpData(isText: Boolean, newDes: Boolean = false, newCourse: PreviewCourseDetail.Description = PreviewCourseDetail.Description()) {
        if (isText) {
            binding.txtInputText.visibility = View.VISIBLE
            // Requires at least one preview description, or indexing [0] throws.
            binding.etAddText.setText(
                viewModel.previewDescriptionList[0].text.toString(),
                TextView.BufferType.EDITABLE
            )
        } else {
            // oldDescriptionList is rebuilt on each call from the preview list plus the optional
            // newCourse. The new adapter holds this same list.
            viewModel.oldDescriptionList.clear()
            viewModel.oldDescriptionList.addAll(viewModel.previewDescriptionList)
            if (newDes) {
                viewModel.oldDescriptionList.add(newCourse)
            }
            binding.rvDescription.visibility =
                if (viewModel.oldDescriptionList.isNullOrEmpty()) View.GONE else View.VISIBLE
            // A fresh adapter is set on every call, so notifyDataSetChanged only redraws what it
            // already shows.
            val adapter = EditCourseDescriptionListAdapter(viewModel.oldDescriptionList, this)
            binding.rvDescription.adapter = adapter
            binding.rvDescription.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            binding.rvDescription.setHasFixedSize(true)
            adapter.notifyDataSetChanged()
        }
    }

    private fun getTextVideoView() {
        binding.rbTextOnly.typeface = null
        binding.rbTextVideo.typeface = Typeface.DEFAULT_BOLD
        binding.btnAddTextVideo.visibility = View.VISIBLE
        binding.txtInputText.visibility = View.GONE
    }

    private fun openAddTextVideoDialog(isEdited: Boolean, index: Int) {

        val pcDialog: CourseLinkDialogBinding =
            CourseLinkDialogBinding.inflate(layoutInflater)
        val dialog = AlertDialog.Builder(requireContext()).setView(pcDialog.root).create()
        val lpNew = WindowManager.LayoutParams()
        lpNew.copyFrom(dialog.window?.attributes)
        // setLayout below replaces this size with full width and content height.
        lpNew.width = 600
        lpNew.height = 800
        dialog.window?.setBackgroundDrawableResource(R.drawable.dialog_margin)
        dialog.window?.attributes = lpNew
        // The window feature has to be requested before show() installs the content.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setLayout(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        dialog.setCancelable(false)
        dialog.show()
        // Both values are captured by the listeners below, so typing in the link field updates
        // them.
        var videoId = ""
        var previewUrl = ""
        if (isEdited) {
            // Requires index to be a valid position in descriptionList.
            pcDialog.etDialogAddText.setText(
                viewModel.descriptionList[index].text.toString(),
                TextView.BufferType.EDITABLE
            )
            pcDialog.etVideoLink.setText(
                viewModel.descriptionList[index].clipUrl.toString(),
                TextView.BufferType.EDITABLE
            )
            if (viewModel.descriptionList[index].clipUrl.toString().isEmpty()) {
                pcDialog.tvDialogNoPreviewInfo.visibility = View.VISIBLE
                pcDialog.vvDialogThumbnail.recycle()
                pcDialog.videoFrameContainer.visibility = View.GONE
            } else {
                pcDialog.tvDialogNoPreviewInfo.visibility = View.GONE
                if (ValidateLink.isVimeoUrl(viewModel.descriptionList[index].clipUrl.toString())) {
                    pcDialog.txtInputVideoLink.isErrorEnabled = false
                    pcDialog.vvContainer.visibility = View.VISIBLE
                    pcDialog.videoFrameContainer.visibility = View.VISIBLE
                    val link =
                        viewModel.descriptionList[index].clipUrl.toString().split("/")
                    previewUrl = viewModel.descriptionList[index].clipUrl.toString()
                    if (link.size == 4) {
                        videoId = link[3]
                        pcDialog.vvDialogThumbnail.initialize(
                            false,
                            videoId.toInt(),
                            "https://player.vimeo.com/video"
                        )
                    } else if (link.size == 5) {
                        videoId = link[3]
                        pcDialog.vvDialogThumbnail.initialize(
                            false,
                            videoId.toInt(),
                            link[4],
                            "https://player.vimeo.com/video"
                        )
                    }
                } else {
                    // A non-Vimeo link shows the broken-link view and releases the player.
                    pcDialog.txtInputVideoLink.isErrorEnabled = true
                    pcDialog.brokenLinkContainer.visibility = View.VISIBLE
                    pcDialog.videoFrameContainer.visibility = View.VISIBLE
                    pcDialog.vvContainer.visibility = View.GONE
                    pcDialog.vvDialogThumbnail.recycle()
                }
            }
        }
        pcDialog.ivClose.setOnClickListener {
            dialog.dismiss()
        }
        pcDialog.etVideoLink.afterChanges {
            previewUrl = pcDialog.etVideoLink.text.toString()
            // An empty field hides the preview frame. Any text falls through to the Vimeo check
            // below.
            if (it.isEmpty()) {
                pcDialog.tvDialogNoPreviewInfo.visibility = View.VISIBLE
                pcDialog.vvDialogThumbnail.recycle()
                pcDialog.videoFrameContainer.visibility = View.GONE
            }
            if (it.isNotEmpty()) {
                pcDialog.tvDialogNoPreviewInfo.visibility = View.GONE
                if (ValidateLink.isVimeoUrl(it)) {
                    pcDialog.txtInputVideoLink.isErrorEnabled = false
                    pcDialog.vvContainer.visibility = View.VISIBLE
                    pcDialog.videoFrameContainer.visibility = View.VISIBLE
                    // Same split rule as for the stored link: four or five parts give a preview,
                    // and any other count leaves the old one in place.
                    val link = it.split("/")
                    if (link.size == 4) {
                        videoId = link[3]
                        pcDialog.vvDialogThumbnail.initialize(
                            false,
                            videoId.toInt(),
                            "https://player.vimeo.com/video"
                        )
                    } else if (link.size == 5) {
                        videoId = link[3]
                        pcDialog.vvDialogThumbnail.initialize(
                            false,
                            videoId.toInt(),
                            link[4],
                            "https://player.vimeo.com/video"
                        )
                    }
                } else {
                    pcDialog.txtInputVideoLink.isErrorEnabled = true
                    pcDialog.brokenLinkContainer.visibility = View.VISIBLE
                    pcDialog.videoFrameContainer.visibility = View.VISIBLE
                    pcDialog.vvContainer.visibility = View.GONE
                    pcDialog.vvDialogThumbnail.recycle()
                }
            }
        }
        pcDialog.vvDialogThumbnail.addReadyListener(object : VimeoPlayerReadyListener {
            override fun onReady(
                title: String?,
                duration: Float,
                availableTextTracks: Array<out TextTrack>?
            ) {
                requireContext().showToast("Success to get Video from this link")
                // The player only reports ready after initialize succeeded, so this is where the
                // link is marked valid. onInitFailed marks it as an error.
                pcDialog.vvDialogThumbnail.seekTo(1f)
                pcDialog.txtInputVideoLink.isErrorEnabled = false
                pcDialog.etVideoLink.setTextColor(this@DanceCourseEditFragment.resources.getColor(
                    R.color.textBlue))
            }

            override fun onInitFailed() {
                requireContext().showToast("Failed to get Video from this Link")
                pcDialog.txtInputVideoLink.isErrorEnabled = true
                pcDialog.etVideoLink.setTextColor(this@DanceCourseEditFragment.resources.getColor(
                    R.color.colorError))
            }
        })
        pcDialog.imgBtnDialogPlayVideo.setOnClickListener {
            pcDialog.vvDialogThumbnail.play()
        }
        pcDialog.btnDialogCancel.setOnClickListener {
            dialog.dismiss()
        }
        // An edit changes the entry in place. A new entry is added to descriptionList and, as a
        // separate object, to newDescriptionList, so changing one later does not change the other.
        pcDialog.btnDialogSave.setOnClickListener {
            if (isEdited) {
                viewModel.descriptionList[index].text =
                    pcDialog.etDialogAddText.text.toString()
                viewModel.descriptionList[index].clipUrl =
                    pcDialog.etVideoLink.text.toString()
            } else {
                viewModel.descriptionList.add(
                    CreateDanceCourse.DescriptionInfo(
                        clipUrl = pcDialog.etVideoLink.text.toString(),
                        text = pcDialog.etDialogAddText.text.toString()
                    )
                )
                viewModel.newDescriptionList.add(
                    CreateDanceCourse.DescriptionInfo(
                        text = pcDialog.etDialogAddText.text.toString(),
                        clipUrl = pcDialog.etVideoLink.text.toString()
                    )
                )
            }
            dialog.dismiss()
        }

    }


}
