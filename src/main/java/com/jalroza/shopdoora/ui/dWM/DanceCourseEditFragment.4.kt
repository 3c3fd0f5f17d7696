package com.jalroza.shopdoora.ui.dWM

import android.app.Dialog
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.ct7ct7ct7.androidvimeoplayer.listeners.VimeoPlayerReadyListener
import com.ct7ct7ct7.androidvimeoplayer.model.TextTrack
import com.ct7ct7ct7.androidvimeoplayer.view.VimeoPlayerView
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.databinding.FragmentDanceCourseEntryBinding
import com.jalroza.shopdoora.model.ExerciseByCourse
import com.jalroza.shopdoora.model.ExerciseImage
import com.jalroza.shopdoora.model.ExerciseText
import com.jalroza.shopdoora.model.response.UpdateExerciseByDay
import com.jalroza.shopdoora.ui.base.BaseFragment
import com.jalroza.shopdoora.ui.yutaYoga.adapter.DaysAdapter
import com.jalroza.shopdoora.ui.yutaYoga.adapter.EditCourseDescriptionListAdapter
import com.jalroza.shopdoora.ui.yutaYoga.editPage.EditExerciseAdapter
import com.jalroza.shopdoora.util.DatePickerUtil
import com.jalroza.shopdoora.util.afterChanges
import com.jalroza.shopdoora.util.hideKeyboard
import com.jalroza.shopdoora.util.showLog
import com.jalroza.shopdoora.util.showSnackBar
import com.jalroza.shopdoora.util.showToast

class DanceCourseEditFragment : BaseFragment<FragmentDanceCourseEntryBinding>(),
    EditExerciseAdapter.ItemClickListener, DaysAdapter.IOnDaysClick,
    DatePickerUtil.IDateAction, EditCourseDescriptionListAdapter.ItemClickListener {


    private fun onImageSave() {
        // An image must be picked first. Without a base64 payload nothing is queued or shown.
        if (viewModel.base64.isNullOrEmpty()) {
            binding.root.showSnackBar("Pick Image First")
            return
        }
        // selectedDayPosition must be a valid index into allExerciseList, or this throws.
        val day = viewModel.allExerciseList[viewModel.selectedDayPosition].day
        var index = 0
        if (!viewModel.allExerciseList[viewModel.selectedDayPosition].exerciseData.isNullOrEmpty()) {
            // The new item's seqNo is one past the last item's seqNo, so the list is assumed to be
            // ordered by seqNo. If the last seqNo is 4, the new one is 5; an empty day starts at
            // 0.
            index =
                viewModel.allExerciseList[viewModel.selectedDayPosition].exerciseData[viewModel.allExerciseList[viewModel.selectedDayPosition].exerciseData.size - 1].seqNo + 1
        }

        val image = UpdateExerciseByDay.Image()
        image.action = "New"
        image.extension = "jpg"
        image.imageContent = viewModel.base64
        image.imageId = 0
        image.seqNo = index
        // Image updates are grouped per day. A new image joins the first group only when that
        // group's name matches the day; otherwise a new group is added for the day.
        if (viewModel.updateExerciseImageList.isNullOrEmpty()) {
            viewModel.updateExerciseImageList.add(
                ExerciseImage(
                    day, arrayListOf(image)
                )
            )

        } else if (viewModel.updateExerciseImageList.size > 0) {
            if (day == viewModel.updateExerciseImageList[0].name) {
                viewModel.updateExerciseImageList[0].imageList.add(image)
            } else {
                viewModel.updateExerciseImageList.add(ExerciseImage(day, arrayListOf(image)))
            }
        }

        val exerciseData = ExerciseByCourse.ExerciseData()
        exerciseData.id = 0
        exerciseData.courseId = viewModel.courseId
        exerciseData.exerciseId = 0
        exerciseData.type = "Image"
        // The local item keeps the picked image's Uri for display. The upload payload queued above
        // carries the base64 content.
        exerciseData.data = viewModel.exerciseImageUri.toString()
        exerciseData.seqNo = index
        exerciseData.imageId = 0
        exerciseData.clipId = 0
        viewModel.allExerciseList[viewModel.selectedDayPosition].exerciseData.add(exerciseData)

        setupRc(viewModel.allExerciseList[viewModel.selectedDayPosition].exerciseData)
        binding.layoutLesson.includeExercise.includeAddText.etExerciseDescription.setText("")
        // Clearing the picked image means the next save fails the guard at the top until a new
        // image is picked.
        viewModel.base64 = ""
        viewModel.exerciseImageUri = null
        binding.layoutLesson.includeExercise.includeAddImage.ivExercisePhotoPreview.visibility =
            View.GONE
        binding.layoutLesson.includeExercise.includeAddImage.ivExercisePhotoPreview.setImageURI(null)
        binding.root.showSnackBar("Exercise Image Added")
        showLog(this, "Update Image ${viewModel.updateExerciseImageList}")

        // Only the first entry matching the day is marked unsaved, and only the first matching
        // edit entry below is marked edited.
        for (i in 0 until viewModel.exerciseSaveList.size) {
            if (viewModel.exerciseSaveList[i].name.equals(day)) {
                viewModel.exerciseSaveList[i].save = false
                break
            }
        }
        for (i in 0 until viewModel.exerciseEditList.size) {
            if (viewModel.exerciseEditList[i].name.equals(day)) {
                viewModel.exerciseEditList[i].edit = true
                break
            }
        }
        Log.i("TAGAGAGAAGA", "onImageSave: ${viewModel.updateExerciseImageList.size}")
        // The button checks run after the day's save and edit flags are updated.
        binding.tvSave.checkSaveButtonRequirements(day)
        binding.tvReset.checkResetButtonRequirements(day)
    }

    private fun onTextSave() {

        val day = viewModel.allExerciseList[viewModel.selectedDayPosition].day
        // Only an empty field is rejected. Text made of spaces alone still passes and is saved.
        if (binding.layoutLesson.includeExercise.includeAddText.etExerciseDescription.text.toString()
                .isNotEmpty()
        ) {
            binding.layoutLesson.includeExercise.includeAddText.txtInputCourseName.isErrorEnabled =
                false
            var index = 0
            if (!viewModel.allExerciseList[viewModel.selectedDayPosition].exerciseData.isNullOrEmpty()) {
                // Same rule as for images: one past the last seqNo, or 0 when the day has no items
                // yet.
                index =
                    viewModel.allExerciseList[viewModel.selectedDayPosition].exerciseData[viewModel.allExerciseList[viewModel.selectedDayPosition].exerciseData.size - 1].seqNo + 1
            }

            val exerciseText = UpdateExerciseByDay.ExerciseText()
            exerciseText.id = 0
            exerciseText.exerciseId =
                viewModel.allExerciseList[viewModel.selectedDayPosition].id
            exerciseText.courseId = viewModel.courseId
            exerciseText.text =
                binding.layoutLesson.includeExercise.includeAddText.etExerciseDescription.text.toString()
            exerciseText.seqNo = index
            exerciseText.action = "New"
            // Text updates are grouped per day in the same way as image updates, checking only the
            // first group's name.
            if (viewModel.updateExerciseTextList.isNullOrEmpty()) {
                viewModel.updateExerciseTextList.add(
                    ExerciseText(
                        day, arrayListOf(exerciseText)
                    )
                )

            } else if (viewModel.updateExerciseTextList.size > 0) {
                if (day == viewModel.updateExerciseTextList[0].name) {
                    viewModel.updateExerciseTextList[0].textList.add(exerciseText)
                } else {
                    viewModel.updateExerciseTextList.add(ExerciseText(day, arrayListOf(exerciseText)))
                }
            }

            val exerciseData = ExerciseByCourse.ExerciseData()
            exerciseData.id = 0
            exerciseData.courseId = viewModel.courseId
            exerciseData.exerciseId =
                viewModel.allExerciseList[viewModel.selectedDayPosition].id
            exerciseData.type = "Text"
            exerciseData.data =
                binding.layoutLesson.includeExercise.includeAddText.etExerciseDescription.text.toString()
            exerciseData.seqNo = index
            exerciseData.imageId = 0
            exerciseData.clipId = 0
            viewModel.allExerciseList[viewModel.selectedDayPosition].exerciseData.add(exerciseData)
            setupRc(viewModel.allExerciseList[viewModel.selectedDayPosition].exerciseData)
            binding.layoutLesson.includeExercise.includeAddText.etExerciseDescription.setText("")
            // This replaces the whole map with a single entry for this day.
            viewModel.checkUnsaveList = hashMapOf(day to false)
            hideKeyboard(this)
            binding.root.showSnackBar("Description Added")
            for (i in 0 until viewModel.exerciseSaveList.size) {
                if (viewModel.exerciseSaveList[i].name.equals(day)) {
                    viewModel.exerciseSaveList[i].save = false
                    break
                }
            }
            for (i in 0 until viewModel.exerciseEditList.size) {
                if (viewModel.exerciseEditList[i].name.equals(day)) {
                    viewModel.exerciseEditList[i].edit = true
                    break
                }
            }
            showLog(this, "UPdate Text List::: ${viewModel.updateExerciseTextList}")
            binding.tvReset.checkResetButtonRequirements(day)
            binding.tvSave.checkSaveButtonRequirements(day)

        } else {
            binding.layoutLesson.includeExercise.includeAddText.txtInputCourseName.isErrorEnabled =
                true
            // An empty message turns on the field's error state with no error text.
            binding.layoutLesson.includeExercise.includeAddText.txtInputCourseName.error = ""
        }

    }

    private fun openVideoLinkDialog() {
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // The dialog cannot be dismissed by tapping outside or pressing back. It closes only
        // through the three buttons, and each of them resets the radio choice and the stored link.
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.exercise_link_dialog)
        dialog.window!!.setLayout(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
        val nothing = dialog.findViewById<TextView>(R.id.tv_dialogNoPreviewInfo)
        val vvContainerFrame = dialog.findViewById<FrameLayout>(R.id.videoFrameContainer)
        val vimeoPlayerView = dialog.findViewById<VimeoPlayerView>(R.id.vv_dialogThumbnail)
        val brokenLinkContainer =
            dialog.findViewById<ConstraintLayout>(R.id.brokenLinkContainer)
        val vvContainer = dialog.findViewById<ConstraintLayout>(R.id.vvContainer)
        val dialogVLink = dialog.findViewById<EditText>(R.id.et_videoLink)
        val dialogCancel = dialog.findViewById<Button>(R.id.btnDialogCancel)
        val dialogSave = dialog.findViewById<Button>(R.id.btnDialogSave)
        val dialogX = dialog.findViewById<ImageView>(R.id.ivClose)
        // The preview uses only the text after the last "/", which must parse as an Int. A link
        // ending in "/12345" loads video 12345; a trailing slash, any query text, or an id above
        // Int.MAX_VALUE shows the broken-link view instead.
        dialogVLink.afterChanges { link ->
            // A link is previewed only when it ends with a numeric Vimeo video id
            val videoId = link.toString().trim().substringAfterLast("/").toIntOrNull()
            if (videoId != null) {
                nothing.visibility = View.GONE
                brokenLinkContainer.visibility = View.GONE
                vvContainer.visibility = View.VISIBLE
                vvContainerFrame.visibility = View.VISIBLE
                // The player is registered with the fragment's lifecycle before it is initialized
                // with the parsed id.
                lifecycle.addObserver(vimeoPlayerView)
                vimeoPlayerView.initialize(true, videoId)
            } else {
                vvContainer.visibility = View.GONE
                vvContainerFrame.visibility = View.GONE
                nothing.visibility = View.GONE
                brokenLinkContainer.visibility = View.VISIBLE
            }
        }
        vimeoPlayerView.addReadyListener(object : VimeoPlayerReadyListener {
            override fun onReady(
                title: String?,
                duration: Float,
                textTrackArray: Array<out TextTrack>?
            ) {
                showToast(requireContext(), "Success to get Video From Vimeo")
                vimeoPlayerView.seekTo(1f)
                // The link is stored only once Vimeo reports the video ready, and Save is enabled
                // only here. A failed load disables Save again.
                viewModel.exerciseVideoLink = dialogVLink.text.toString()
                dialogVLink.setTextColor(resources.getColor(R.color.textBlue))
                dialogSave.isEnabled = true
            }

            override fun onInitFailed() {
                showToast(requireContext(), "Failed to get Video From Vimeo")
                dialogVLink.setTextColor(resources.getColor(R.color.colorError))
                dialogSave.isEnabled = false
            }
        })
        dialogX.setOnClickListener {
            binding.rbText.isChecked = true
            viewModel.exerciseVideoLink = ""
            dialog.dismiss()
        }
        dialogSave.setOnClickListener {
            // setupVideo runs before the link is cleared below, so it still sees the link stored
            // in onReady.
            setupVideo()
            binding.rbText.isChecked = true
            viewModel.exerciseVideoLink = ""
            dialog.dismiss()
        }
        dialogCancel.setOnClickListener {
            binding.rbText.isChecked = true
            viewModel.exerciseVideoLink = ""
            dialog.dismiss()
        }

        dialog.window?.attributes?.windowAnimations = R.style.MyDialogAnimation
        dialog.show()


    }


}
