package com.jalroza.shopdoora.ui.dWM

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.databinding.FragmentDanceCourseEntryBinding
import com.jalroza.shopdoora.model.ExerciseByCourse
import com.jalroza.shopdoora.model.ExerciseClip
import com.jalroza.shopdoora.model.ExerciseEdit
import com.jalroza.shopdoora.model.ExerciseImage
import com.jalroza.shopdoora.model.ExerciseText
import com.jalroza.shopdoora.model.response.UpdateExerciseByDay
import com.jalroza.shopdoora.ui.base.BaseFragment
import com.jalroza.shopdoora.ui.yutaYoga.adapter.DaysAdapter
import com.jalroza.shopdoora.ui.yutaYoga.adapter.EditCourseDescriptionListAdapter
import com.jalroza.shopdoora.ui.yutaYoga.editPage.EditExerciseAdapter
import com.jalroza.shopdoora.util.DatePickerUtil
import com.jalroza.shopdoora.util.showLog

// This file is one part of the DanceCourseEditFragment class. It handles removing a video
// or editing a text line in the course editor, and it updates the save and reset buttons.
// Members used here but declared in other parts:
//   private val viewModel: DanceCourseViewModel
//   private fun setupRc(exerciseData: ArrayList<ExerciseByCourse.ExerciseData>)
//   private fun TextView.checkSaveButtonRequirements(day: String)
class DanceCourseEditFragment : BaseFragment<FragmentDanceCourseEntryBinding>(),
    EditExerciseAdapter.ItemClickListener, DaysAdapter.IOnDaysClick,
    DatePickerUtil.IDateAction, EditCourseDescriptionListAdapter.ItemClickListener {

    private lateinit var oldList: ArrayList<ExerciseByCourse>

    /**
     * Removing a video records a "Delete" entry for the selected day. If the clip also has a
     * pending update, that update is dropped as well. The clip is matched on path, seqNo and
     * exerciseId, so a clip with the same path but a different sequence counts as a separate item.
     */
    override fun onVideoDelete(position: Int, clipId: Int, item: ExerciseByCourse.ExerciseData) {
        val name = viewModel.allExerciseList[viewModel.selectedDayPosition].day
        // This holds the item's server id and seqNo so the removal can be sent with the day's
        // save. The exerciseId comes from the day, not from the item.
        val deleteData = UpdateExerciseByDay.ExerciseClip().apply {
            id = item.id
            this.name = "video"
            action = "Delete"
            clipPath = item.data
            seqNo = item.seqNo
            exerciseId = viewModel.allExerciseList[viewModel.selectedDayPosition].id
        }

        var isDelete = false
        val exerciseData = viewModel.allExerciseList[viewModel.selectedDayPosition].exerciseData[position]

        for (i in viewModel.updateExerciseVideoList.indices) {
            if (name == viewModel.updateExerciseVideoList[i].name) {
                for (j in viewModel.updateExerciseVideoList[i].clipList.indices) {
                    if (viewModel.updateExerciseVideoList[i].clipList[j].clipPath == item.data) {
                        if (viewModel.updateExerciseVideoList[i].clipList[j].seqNo == item.seqNo){
                            if (viewModel.updateExerciseVideoList[i].clipList[j].exerciseId == item.exerciseId){
                                // When the list is empty, the first entry is created under this
                                // day's name. Otherwise the clip is added to the first entry
                                // already filed under the day.
                                if (viewModel.deleteExerciseVideoList.isNullOrEmpty()) {
                                    viewModel.deleteExerciseVideoList.add(
                                        ExerciseClip(
                                            name,
                                            arrayListOf(deleteData)
                                        )
                                    )
                                } else {
                                    for (k in viewModel.deleteExerciseVideoList.indices) {
                                        if (name == viewModel.deleteExerciseVideoList[k].name) {
                                            viewModel.deleteExerciseVideoList[k].clipList.add(deleteData)
                                            break
                                        }
                                    }
                                }
                                // Removing at j is safe only because the loops break right after
                                // it, so the shifted indices are never read.
                                viewModel.updateExerciseVideoList[i].clipList.removeAt(j)
                                // position must be valid in oldList for the selected day, or
                                // removeAt throws. Both branches remove at the same position, so
                                // each delete shortens that day's list by exactly one.
                                oldList[viewModel.selectedDayPosition].exerciseData.removeAt(position)
                                isDelete = true
                                break
                            }
                        }
                    }
                }
                if (isDelete){
                    break
                }
            }
        }

        // If no pending update matched, the clip is treated as one already on the server. It still
        // gets a Delete entry and is removed from oldList.
        if (!isDelete) {
            if (viewModel.deleteExerciseVideoList.isNullOrEmpty()) {
                viewModel.deleteExerciseVideoList.add(
                    ExerciseClip(
                        name,
                        arrayListOf(deleteData)
                    )
                )
            } else {
                for (k in viewModel.deleteExerciseVideoList.indices) {
                    if (name == viewModel.deleteExerciseVideoList[k].name) {
                        viewModel.deleteExerciseVideoList[k].clipList.add(deleteData)
                        break
                    }
                }
            }
            oldList[viewModel.selectedDayPosition].exerciseData.removeAt(position)
        }
        showLog(this, "Delete Video :: ${viewModel.deleteExerciseVideoList}")
        // The list is rebuilt from allExerciseList. Then both buttons are checked again for the
        // same day name.
        setupRc(viewModel.allExerciseList[viewModel.selectedDayPosition].exerciseData)
        binding.tvSave.checkSaveButtonRequirements(name)
        binding.tvReset.checkResetButtonRequirements(name)
    }

    /**
     * The day is always flagged as edited, even when the text does not change, so Reset turns on
     * after any edit.
     */
    override fun onTextEdit(position: Int, text: String, item: ExerciseByCourse.ExerciseData) {
        val name = viewModel.allExerciseList[viewModel.selectedDayPosition].day
        for (i in viewModel.exerciseEditList.indices) {
            if (viewModel.exerciseEditList[i].name == name) {
                viewModel.exerciseEditList[i].edit = true
                break
            }
        }
        var isUpdate = false
        // A text item with a pending update is matched on id, exerciseId and seqNo, and only its
        // pending entry gets the new text.
        for (i in viewModel.updateExerciseTextList.indices) {
            if (name == viewModel.updateExerciseTextList[i].name) {
                for (j in viewModel.updateExerciseTextList[i].textList.indices) {
                    if (viewModel.updateExerciseTextList[i].textList[j].id == item.id &&
                        viewModel.updateExerciseTextList[i].textList[j].exerciseId == item.exerciseId &&
                        viewModel.updateExerciseTextList[i].textList[j].seqNo == item.seqNo
                    ) {
                        viewModel.updateExerciseTextList[i].textList[j].text = text
                        isUpdate = true
                        break
                    }
                }
                if (isUpdate) {
                    break
                }
            }
        }
        // If there is no pending entry, the text is written straight into the displayed item at
        // position.
        if (!isUpdate) {
            viewModel.allExerciseList[viewModel.selectedDayPosition].exerciseData[position].data = text
        }

        binding.tvSave.checkSaveButtonRequirements(name)
        binding.tvReset.checkResetButtonRequirements(name)
    }

    /**
     * Reset turns on when the day has any pending add, update or delete of text, image or video,
     * or when it is flagged as edited.
     */
    private fun TextView.checkResetButtonRequirements(name: String) {
        var imageList = ArrayList<UpdateExerciseByDay.Image>()
        var textList = ArrayList<UpdateExerciseByDay.ExerciseText>()
        var videoList = ArrayList<UpdateExerciseByDay.ExerciseClip>()
        var deleteImageList = ArrayList<UpdateExerciseByDay.Image>()
        var deleteTextList = ArrayList<UpdateExerciseByDay.ExerciseText>()
        var deleteVideoList = ArrayList<UpdateExerciseByDay.ExerciseClip>()
        var isEdit = false

        // The last entry matching the day wins in each of these lists.
        for (i in viewModel.updateExerciseTextList.indices) {
            if (viewModel.updateExerciseTextList[i].name == name) {
                textList = viewModel.updateExerciseTextList[i].textList
            }
        }

        for (i in viewModel.updateExerciseImageList.indices) {
            if (viewModel.updateExerciseImageList[i].name == name) {
                imageList = viewModel.updateExerciseImageList[i].imageList
            }
        }

        for (i in viewModel.updateExerciseVideoList.indices) {
            if (viewModel.updateExerciseVideoList[i].name == name) {
                videoList = viewModel.updateExerciseVideoList[i].clipList
            }
        }

        for (i in viewModel.deleteExerciseTextList.indices) {
            if (viewModel.deleteExerciseTextList[i].name == name) {
                deleteTextList = viewModel.deleteExerciseTextList[i].textList
            }
        }

        for (i in viewModel.deleteExerciseImageList.indices) {
            if (viewModel.deleteExerciseImageList[i].name == name) {
                deleteImageList = viewModel.deleteExerciseImageList[i].imageList
            }
        }

        for (i in viewModel.deleteExerciseVideoList.indices) {
            if (viewModel.deleteExerciseVideoList[i].name == name) {
                deleteVideoList = viewModel.deleteExerciseVideoList[i].clipList
            }
        }

        // Unlike the lists above, the first entry for the day wins here.
        for (i in viewModel.exerciseEditList.indices) {
            if (viewModel.exerciseEditList[i].name == name) {
                isEdit = viewModel.exerciseEditList[i].edit
                break
            }
        }

        this.isEnabled =
            !(imageList.isNullOrEmpty() && textList.isNullOrEmpty() && videoList.isNullOrEmpty() &&
                    deleteTextList.isNullOrEmpty() && deleteImageList.isNullOrEmpty() && deleteVideoList.isNullOrEmpty()) || isEdit
        // Clickable and focusable follow isEnabled, so a disabled Reset takes no taps or focus.
        // Its colour changes to match.
        this.isClickable = this.isEnabled
        this.isFocusable = this.isEnabled
        if (this.isEnabled) {
            this.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.textBlack
                )
            )
        } else {
            this.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.gray500
                )
            )
        }
    }

}
