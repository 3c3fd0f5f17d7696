package com.jalroza.shopdoora.ui.dWM

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalroza.shopdoora.data.local.AppSharedPreference
import com.jalroza.shopdoora.databinding.FragmentDanceCourseEntryBinding
import com.jalroza.shopdoora.model.ExerciseByCourse
import com.jalroza.shopdoora.model.ExerciseImage
import com.jalroza.shopdoora.model.ExerciseSeqNo
import com.jalroza.shopdoora.model.ExerciseText
import com.jalroza.shopdoora.model.response.UpdateExerciseByDay
import com.jalroza.shopdoora.ui.base.BaseFragment
import com.jalroza.shopdoora.ui.yutaYoga.adapter.DaysAdapter
import com.jalroza.shopdoora.ui.yutaYoga.adapter.EditCourseDescriptionListAdapter
import com.jalroza.shopdoora.ui.yutaYoga.editPage.EditExerciseAdapter
import com.jalroza.shopdoora.util.DatePickerUtil
import com.jalroza.shopdoora.util.LoadingDialog
import com.jalroza.shopdoora.util.showLog

class DanceCourseEditFragment : BaseFragment<FragmentDanceCourseEntryBinding>(),
    EditExerciseAdapter.ItemClickListener, DaysAdapter.IOnDaysClick,
    DatePickerUtil.IDateAction, EditCourseDescriptionListAdapter.ItemClickListener {
    private lateinit var sharedPreference: AppSharedPreference
    private var loadingDialog: LoadingDialog? = null
    private lateinit var exerciseAdapter: EditExerciseAdapter
    private var oldList = ArrayList<ExerciseByCourse>()

    private fun prepareExercisePage() {
        binding.layoutCourseDetails.visibility = View.GONE
        binding.layoutLesson.root.visibility = View.VISIBLE
        binding.constraintLayout3.visibility = View.VISIBLE
        // The exercise view is filled only when there is at least one day, and the add-exercise
        // layout is then hidden.
        if (viewModel.allExerciseList != null && viewModel.allExerciseList!!.isNotEmpty()) {
            binding.layoutLesson.includeExercise.layoutAddExercise.visibility = View.GONE
            binding.rbText.isChecked = false
            binding.rbImage.isChecked = false
            binding.rbVideo.isChecked = false

            for ((i, allexer) in viewModel.allExerciseList.withIndex()) {
                if (allexer.exerciseData != null && allexer.exerciseData.isNotEmpty()) {
                    // Records the seqNo of each day's last entry, or 0 for a day with no entries.
                    // For example, a day whose entries have seqNo 1, 2, 3 records 3.
                    viewModel.edit_exerciseHashSeqNo.add(ExerciseSeqNo(allexer.name, allexer.exerciseData[allexer.exerciseData.size - 1].seqNo))
                } else {
                    viewModel.edit_exerciseHashSeqNo.add(ExerciseSeqNo(allexer.name, 0))
                }
            }

            val dayCount = viewModel.allExerciseList.size
            // The list is shown only when the number of loaded days equals dynamicDayCount. If it
            // is null or the counts differ, no adapter is set here.
            if (viewModel.dynamicDayCount.value != null && dayCount == viewModel.dynamicDayCount.value!!.toInt()) {
                // selectedDayPosition must be a valid index into allExerciseList.
                setupRc(viewModel.allExerciseList[viewModel.selectedDayPosition].exerciseData)
            }

            // Check save and reset button requirements for the selected day
            checkSaveButtonRequirements(binding.tvSave, viewModel.allExerciseList[viewModel.selectedDayPosition].day)
            checkResetButtonRequirements(binding.tvReset, viewModel.allExerciseList[viewModel.selectedDayPosition].day)
        }
    }


    /**
     * A new adapter is built on every call, bound to the list passed in, so changes to that list
     * appear after the next call.
     */
    private fun setupRc(toList: ArrayList<ExerciseByCourse.ExerciseData>) {
        exerciseAdapter = EditExerciseAdapter(toList, this)
        binding.layoutLesson.includeExercise.rcExercise.adapter = exerciseAdapter
        binding.layoutLesson.includeExercise.rcExercise.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.layoutLesson.includeExercise.rcExercise.setHasFixedSize(
            true
        )
        exerciseAdapter.notifyDataSetChanged()
    }


    /**
     * Called with the fragment attached, since requireActivity and requireContext throw otherwise.
     */
    override fun inits(binding: FragmentDanceCourseEntryBinding) {
        loadingDialog = LoadingDialog(requireActivity())
        sharedPreference = AppSharedPreference(requireContext())
    }

    override fun setBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentDanceCourseEntryBinding {
        return FragmentDanceCourseEntryBinding.inflate(inflater, container, false)
    }


    /**
     * Queues a "Delete" entry for the image under the current day and removes it from that day's
     * data. If the image was queued as new in this session, it is also taken out of
     * updateExerciseImageList. The list and the save and reset buttons are then refreshed.
     */
    override fun onImageDelete(position: Int, item: ExerciseByCourse.ExerciseData) {
        var isImageRemoved = false
        val currentSelectedDay = viewModel.allExerciseList[viewModel.selectedDayPosition].day
        showLog(this, "Size ${viewModel.allExerciseList[viewModel.selectedDayPosition].exerciseData.size} ${viewModel.allExerciseList[viewModel.selectedDayPosition].exerciseData}")
        showLog(this, "Old item:: $position $item")

        val df = UpdateExerciseByDay.Image()
        // Every delete entry is sent with extension "jpg" and carries the item's content, id and
        // seqNo.
        df.action = "Delete"
        df.extension = "jpg"
        df.imageContent = item.data
        df.imageId = item.imageId
        df.seqNo = item.seqNo

        // Check if the image is in updateExerciseImageList
        for (day in viewModel.updateExerciseImageList) {
            if (currentSelectedDay == day.name) {
                for (img in day.imageList) {
                    // Matches only an entry queued with action "New" whose content, image id and
                    // seqNo all equal this item's, because the comparison is by Image equality. An
                    // image that came from the server will not match and takes the path below.
                    if (img == UpdateExerciseByDay.Image("New", "jpg", item.data, item.imageId, item.seqNo)) {
                        // If the image is found in the updateExerciseImageList, add it to the deletion list
                        if (viewModel.deleteExerciseImageList != null && viewModel.deleteExerciseImageList.isNotEmpty()) {
                            for (i in viewModel.deleteExerciseImageList.indices) {
                                if (currentSelectedDay == viewModel.deleteExerciseImageList[i].name) {
                                    viewModel.deleteExerciseImageList[i].imageList.add(df)
                                    break
                                }
                            }
                        } else {
                            viewModel.deleteExerciseImageList.add(ExerciseImage(currentSelectedDay, arrayListOf(df)))
                        }

                        // Remove the image from the updateExerciseImageList
                        day.imageList.remove(img)

                        // Remove the image from oldList's exerciseData
                        oldList[viewModel.selectedDayPosition].exerciseData.removeAt(position)

                        isImageRemoved = true
                        break
                    }
                }

                // Leaves the outer loop once the image has been handled, so no other day group is
                // searched.
                if (isImageRemoved) {
                    break
                }
            }
        }

        // Reached when no queued "New" image matched, so the image is treated as existing on the
        // server.
        if (!isImageRemoved) {
            // If the image wasn't found in updateExerciseImageList, remove it from oldList's exerciseData
            oldList[viewModel.selectedDayPosition].exerciseData.removeAt(position)
            showLog(this, "After Delete ${viewModel.allExerciseList[viewModel.selectedDayPosition].exerciseData.size} ${viewModel.allExerciseList[viewModel.selectedDayPosition].exerciseData}")

            // Add the image to the deleteExerciseImageList
            if (viewModel.deleteExerciseImageList != null && viewModel.deleteExerciseImageList.isNotEmpty()) {
                for (i in viewModel.deleteExerciseImageList.indices) {
                    if (currentSelectedDay == viewModel.deleteExerciseImageList[i].name) {
                        viewModel.deleteExerciseImageList[i].imageList.add(df)
                        break
                    }
                }
            } else {
                viewModel.deleteExerciseImageList.add(ExerciseImage(currentSelectedDay, arrayListOf(df)))
            }
        }

        // Update the UI based on the modified data
        setupRc(viewModel.allExerciseList[viewModel.selectedDayPosition].exerciseData)
        checkSaveButtonRequirements(binding.tvSave, currentSelectedDay)
        checkResetButtonRequirements(binding.tvReset, currentSelectedDay)
    }

    /**
     * Same flow as onImageDelete, for text. The "Delete" entry is added to deleteExerciseTextList
     * whether or not the text was queued in updateExerciseTextList.
     */
    override fun onTextDelete(position: Int, item: ExerciseByCourse.ExerciseData) {
        var isImageRemoved = false
        val currentSelectedDay = viewModel.allExerciseList[viewModel.selectedDayPosition].day
        val df = UpdateExerciseByDay.ExerciseText()
        df.id = item.id
        df.exerciseId = item.exerciseId
        df.courseId = item.courseId
        df.text = item.data
        df.seqNo = item.seqNo
        df.action = "Delete"

        // Check if the text is in viewModel.updateExerciseTextList
        val searchedData = viewModel.allExerciseList[viewModel.selectedDayPosition].exerciseData[position]

        for (day in viewModel.updateExerciseTextList) {
            if (currentSelectedDay == day.name) {
                for (text in day.textList) {
                    // A queued text is identified by both seqNo and text, taken from the entry at
                    // this position in allExerciseList rather than from item.
                    if (text.seqNo == searchedData.seqNo && text.text == searchedData.data) {
                        // If the text is found in the updateExerciseTextList, add it to the deletion list
                        if (viewModel.deleteExerciseTextList != null && viewModel.deleteExerciseTextList.isNotEmpty()) {
                            for (i in viewModel.deleteExerciseTextList.indices) {
                                if (currentSelectedDay == viewModel.deleteExerciseTextList[i].name) {
                                    viewModel.deleteExerciseTextList[i].textList.add(df)
                                    break
                                }
                            }
                        } else {
                            viewModel.deleteExerciseTextList.add(ExerciseText(currentSelectedDay, arrayListOf(df)))
                        }

                        // Remove the text from the updateExerciseTextList
                        day.textList.remove(text)

                        // Remove the text from oldList's exerciseData
                        oldList[viewModel.selectedDayPosition].exerciseData.removeAt(position)

                        isImageRemoved = true
                        break
                    }
                }

                if (isImageRemoved) {
                    break
                }
            }
        }

        // Reached when no queued text for the current day matched both seqNo and text.
        if (!isImageRemoved) {
            // If the text wasn't found in updateExerciseTextList, add it to the deleteExerciseTextList
            if (viewModel.deleteExerciseTextList != null && viewModel.deleteExerciseTextList.isNotEmpty()) {
                for (i in viewModel.deleteExerciseTextList.indices) {
                    if (currentSelectedDay == viewModel.deleteExerciseTextList[i].name) {
                        viewModel.deleteExerciseTextList[i].textList.add(df)
                        break
                    }
                }
            } else {
                viewModel.deleteExerciseTextList.add(ExerciseText(currentSelectedDay, arrayListOf(df)))
            }

            // Remove the text from oldList's exerciseData
            oldList[viewModel.selectedDayPosition].exerciseData.removeAt(position)
        }

        // Update the UI based on the modified data
        setupRc(viewModel.allExerciseList[viewModel.selectedDayPosition].exerciseData)
        checkSaveButtonRequirements(binding.tvSave, currentSelectedDay)
        checkResetButtonRequirements(binding.tvReset, currentSelectedDay)
    }

}
