package com.jalroza.shopdoora.ui.dWM

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.databinding.FragmentDanceCourseEntryBinding
import com.jalroza.shopdoora.model.response.PreviewCourseDetail
import com.jalroza.shopdoora.model.response.UpdateExerciseByDay
import com.jalroza.shopdoora.ui.base.BaseFragment
import com.jalroza.shopdoora.ui.yutaYoga.adapter.DaysAdapter
import com.jalroza.shopdoora.ui.yutaYoga.adapter.EditCourseDescriptionListAdapter
import com.jalroza.shopdoora.ui.yutaYoga.editPage.EditExerciseAdapter
import com.jalroza.shopdoora.util.DatePickerUtil
import com.jalroza.shopdoora.util.ImageUtil
import com.jalroza.shopdoora.util.decimalPlace
import com.jalroza.shopdoora.util.formatDate
import com.jalroza.shopdoora.util.showLog
import com.jalroza.shopdoora.util.showSnackBar

class DanceCourseEditFragment : BaseFragment<FragmentDanceCourseEntryBinding>(),
    EditCourseDescriptionListAdapter.ItemClickListener,
    DatePickerUtil.IDateAction, DaysAdapter.IOnDaysClick, EditExerciseAdapter.ItemClickListener {

    private var type = -1    // 0 = from date, 1 = to date
    private var hashKeyName: String? = null
    /**
     * This holds the position of the last clicked day.
     */
    private var checkUnsaveListPosition: Int = 0

    private fun checkSaveButtonRequirements(btnSave: TextView, hashKeyName: String?) {
        // save is enabled only when the day has pending changes
        var imageList = ArrayList<UpdateExerciseByDay.Image>()
        var textList = ArrayList<UpdateExerciseByDay.ExerciseText>()
        var clipList = ArrayList<UpdateExerciseByDay.ExerciseClip>()
        var deletedClipList = ArrayList<UpdateExerciseByDay.ExerciseClip>()
        var deletedImageList = ArrayList<UpdateExerciseByDay.Image>()
        var deletedTextList = ArrayList<UpdateExerciseByDay.ExerciseText>()
        // These six loops have no break, so if a name appears more than once the last match wins.
        // The edit-flag loop below stops at the first match.
        for (data in viewModel.updateExerciseTextList) {
            if (data.name == hashKeyName) {
                textList = data.textList
            }
        }
        for (data in viewModel.updateExerciseImageList) {
            if (data.name == hashKeyName) {
                imageList = data.imageList
            }
        }
        for (data in viewModel.updateExerciseVideoList) {
            if (data.name == hashKeyName) {
                clipList = data.clipList
            }
        }
        for (data in viewModel.deleteExerciseTextList) {
            if (data.name == hashKeyName) {
                deletedTextList = data.textList
            }
        }
        for (data in viewModel.deleteExerciseImageList) {
            if (data.name == hashKeyName) {
                deletedImageList = data.imageList
            }
        }
        for (data in viewModel.deleteExerciseVideoList) {
            if (data.name == hashKeyName) {
                deletedClipList = data.clipList
            }
        }
        var editChangeDescription = false
        for (i in 0 until viewModel.exerciseEditList.size) {
            if (viewModel.exerciseEditList[i].name == hashKeyName) {
                editChangeDescription = viewModel.exerciseEditList[i].edit
                break
            }
        }
        // Save is enabled when any added or deleted list for this day is non-empty, or its
        // description was edited. It is disabled only when all six lists are empty and there is no
        // edit flag.
        btnSave.isEnabled = !(imageList.isNullOrEmpty() && textList.isNullOrEmpty() && clipList.isNullOrEmpty()
                && deletedImageList.isNullOrEmpty() && deletedTextList.isNullOrEmpty() && deletedClipList.isNullOrEmpty() && !editChangeDescription)
        btnSave.isClickable =
            btnSave.isEnabled //no click/touch events while disabled
        btnSave.isFocusable =
            btnSave.isEnabled //no click/touch events while disabled
        btnSave.showLog("Delete $deletedImageList $deletedTextList $deletedClipList")
        btnSave.showLog("SAVE enabled ${btnSave.isEnabled}")
        //make boolean false to reset the save list
        for (i in 0 until viewModel.exerciseSaveList.size) {
            // Only the first save entry whose name matches this day is reset.
            if (hashKeyName == viewModel.exerciseSaveList[i].name) {
                viewModel.exerciseSaveList[i].save = false
                break
            }
        }

        if (btnSave.isEnabled) {
            btnSave.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.textBlue
                )
            )
        } else {
            btnSave.setTextColor(ContextCompat.getColor(requireContext(), R.color.gray500))
        }
    }

    override fun onDayClick(position: Int, dayName: String) {
        // The day name and position are stored before the button checks, because those checks read
        // hashKeyName.
        checkUnsaveListPosition = position
        hashKeyName = dayName
        viewModel.setSelectedDayPosition(position)
        // The guard covers only an empty list. selectedDayPosition must still be a valid index
        // into allExerciseList.
        if (viewModel.allExerciseList.isNotEmpty())
            setupRc(viewModel.allExerciseList[viewModel.selectedDayPosition].exerciseData)
        checkSaveButtonRequirements(binding.tvSave, hashKeyName)
        checkResetButtonRequirements(binding.tvReset, hashKeyName)

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Request code 1000 is the image pick. Other request codes are ignored.
            1000 -> {
                when (resultCode) {
                    RESULT_OK -> {
                        // the picked image is either an exercise photo or the course cover
                        if (viewModel.fromExercise) {
                            // A RESULT_OK reply is assumed to carry data with a URI. A null reply
                            // throws here.
                            viewModel.exerciseImageUri = data!!.data
                            viewModel.base64 =
                                ImageUtil.base64Encoder(
                                    requireContext(),
                                    viewModel.exerciseImageUri!!
                                )
                            // The preview is shown only after the base64 copy has been made.
                            binding.layoutLesson.includeExercise.includeAddImage.ivExercisePhotoPreview.visibility = View.VISIBLE
                            binding.layoutLesson.includeExercise.includeAddImage.ivExercisePhotoPreview.setImageURI(
                                viewModel.exerciseImageUri
                            )
                        } else {
                            viewModel.courseCoverPhoto = data!!.data
                            viewModel.coverBase64 =
                                ImageUtil.base64Encoder(
                                    requireContext(),
                                    viewModel.courseCoverPhoto!!
                                )
                            // The placeholder is hidden and the real cover container is shown
                            // before Glide loads the image.
                            binding.ivTempCover.visibility = View.GONE
                            binding.ivCoverContainer.visibility = View.VISIBLE
                            Glide.with(requireContext())
                                .load(viewModel.courseCoverPhoto)
                                .centerCrop()
                                .transition(DrawableTransitionOptions.withCrossFade())
                                .into(binding.ivCover)
                        }

                    }
                    else -> binding.root.showSnackBar("No Photo Selected")
                }
            }
        }
    }

    override fun onItemClick(position: Int, productID: Int) {

    }


    override fun onVideoItemClick(position: Int, link: String) {
    }

    override fun onDeleteClick(position: Int) {
        val alertDialog: AlertDialog.Builder = AlertDialog.Builder(requireContext())

        alertDialog.setTitle("Warning")
        alertDialog.setIcon(R.drawable.ic_info)
        alertDialog.setMessage("Are you sure want to delete this item.")
        alertDialog.setCancelable(false)

        alertDialog.setPositiveButton("Yes") { dialog, which ->
            // remove the matching description from both lists
            if (viewModel.newDescriptionList.isNotEmpty()) {
                for (i in 0 until viewModel.newDescriptionList.size) {
                    // Entries are matched by equality. The first match in newDescriptionList is
                    // removed along with the item at position in previewDescriptionList. With no
                    // match, neither list changes.
                    if (viewModel.newDescriptionList[i] == viewModel.previewDescriptionList[position]) {
                        viewModel.newDescriptionList.removeAt(i)
                        viewModel.previewDescriptionList.removeAt(position)
                        break
                    }
                }
            }
            // The list is rebuilt even when nothing was removed, such as after an empty
            // newDescriptionList.
            setUpData(false)
        }

        alertDialog.setNegativeButton(
            "No"
        ) { dialog, which ->
            dialog.dismiss()
        }

        val dialog = alertDialog.create()
        dialog.show()
    }

    override fun onEditClick(position: Int, description: PreviewCourseDetail.Description) {
        // Editing reuses the add dialog in edit mode for the given position.
        openAddTextVideoDialog(isEdited = true, position)
    }

    private fun calculateDiscount(price: Double, percentage: Int): Double {
        // For example, price 200.0 and percentage 15 give a discount of 30.0, returned as 170.0
        // after decimalPlace. The discount is also kept on the view model.
        viewModel.discount = (price / 100 * percentage).toDouble()
        return decimalPlace((price - viewModel.discount))
    }


    override fun onDateSelect(dateTextFormat: String, serverDateFormat: String, sdf: Long) {
        // type 0 sets the from-date and type 1 the to-date. Any other value, including the initial
        // -1, does nothing.
        when (type) {
            0 -> {
                viewModel.setBatchFromDate(serverDateFormat)
                binding.tvFromDate.formatDate(serverDateFormat)
                // checkRequirements runs after the view model has the new date, so the check sees
                // it.
                checkRequirements(binding.btnNextCourse)
            }
            1 -> {
                binding.tvToDate.formatDate(serverDateFormat)
                viewModel.setBatchToDate(serverDateFormat)
                checkRequirements(binding.btnNextCourse)
            }

        }
    }

}
