package com.jalroza.shopdoora.ui.dWM

import android.net.Uri
import android.os.Handler
import androidx.lifecycle.Observer
import com.jalroza.shopdoora.databinding.FragmentDanceCourseEntryBinding
import com.jalroza.shopdoora.model.ExerciseByCourse
import com.jalroza.shopdoora.model.response.MessageResponse
import com.jalroza.shopdoora.model.response.UpdateExerciseByDay
import com.jalroza.shopdoora.network.Resource
import com.jalroza.shopdoora.ui.base.BaseFragment
import com.jalroza.shopdoora.ui.yutaYoga.adapter.DaysAdapter
import com.jalroza.shopdoora.ui.yutaYoga.adapter.EditCourseDescriptionListAdapter
import com.jalroza.shopdoora.ui.yutaYoga.editPage.EditExerciseAdapter
import com.jalroza.shopdoora.util.DatePickerUtil
import com.jalroza.shopdoora.util.LoadingDialog
import com.jalroza.shopdoora.util.showLog
import com.jalroza.shopdoora.util.showSnackBar

class DanceCourseEditFragment : BaseFragment<FragmentDanceCourseEntryBinding>(),
    EditExerciseAdapter.ItemClickListener, DaysAdapter.IOnDaysClick, DatePickerUtil.IDateAction,
    EditCourseDescriptionListAdapter.ItemClickListener {

    private lateinit var loadingDialog: LoadingDialog
    private var type = 0
    private var oldList = ArrayList<ExerciseByCourse>()

    private fun validateAndSavePerVideo() {
        // With a day count of 0 there is no lesson to save, so the request is never built.
        if (viewModel.dynamicDayCount.value == 0) {
            binding.root.showSnackBar("Set at least one lesson info")
        } else {
            updateExerciseByDay()
        }
    }

    // Collects the text, image and clip changes of the selected day and sends them to the server.
    private fun updateExerciseByDay() {
        loadingDialog.showDialog()
        // selectedDayPosition must be a valid index into allExerciseList. The day value read here
        // is the key that picks entries out of every pending update and delete list below.
        val day =
            viewModel.allExerciseList[viewModel.selectedDayPosition].day
        val data = UpdateExerciseByDay()
        data.courseId = viewModel.courseId
        data.day = day
        data.daySerNo =
            viewModel.allExerciseList[viewModel.selectedDayPosition].daySerNo
        // The per-day request sends an empty description and name.
        data.description = ""
        data.name = ""
        data.exerciseId =
            viewModel.allExerciseList[viewModel.selectedDayPosition].id
        val exerciseText = arrayListOf<UpdateExerciseByDay.ExerciseText>()
        val imageList = arrayListOf<UpdateExerciseByDay.Image>()
        val clipList = arrayListOf<UpdateExerciseByDay.ExerciseClip>()
        viewModel.updateExerciseTextList.forEach {
            if (day == it.name) {
                it.textList.forEach { all ->
                    exerciseText.add(all)
                }
            }
        }
        viewModel.updateExerciseImageList.forEach {
            if (day == it.name) {
                it.imageList.forEach { all ->
                    imageList.add(all)
                }
            }
        }
        viewModel.updateExerciseVideoList.forEach { list ->
            if (day == list.name) {
                // Every pending clip of the day is stamped with the selected day's exercise id
                // before it is added to the request.
                list.clipList.forEachIndexed { index, all ->
                    list.clipList[index].exerciseId = data.exerciseId
                }
                list.clipList.forEach { all ->
                    clipList.add(all)
                }
            }
        }
        // Deleted text entries go into the same exerciseText list as updated ones. The entries
        // themselves carry what distinguishes them.
        viewModel.deleteExerciseTextList.forEach { all ->
            if (day == all.name) {
                all.textList.forEach {
                    exerciseText.add(it)
                }
            }
        }
        viewModel.deleteExerciseImageList.let {
            if (!it.isNullOrEmpty()) {
                viewModel.deleteExerciseImageList.forEachIndexed { index, all ->
                    if (day == all.name) {
                        all.imageList.let {
                            if (!it.isNullOrEmpty()) {
                                all.imageList.forEach { imageList1 ->
                                    val base = imageList1.imageContent
                                    // imageContent must be non-null here, or the !! throws.
                                    val uri = Uri.parse(base!!)
                                    downloader(uri,0)
                                    // Picks up the Base64 content after the download had time to finish
                                    Handler().postDelayed({
                                        imageList1.imageContent = viewModel.base64
                                        viewModel.base64 = ""
                                    }, 3000)
                                }
                                viewModel.deleteExerciseImageList.get(index).imageList.forEach { all ->
                                    imageList.add(all)
                                }
                            }
                        }
                    }
                }
            }
        }
        viewModel.deleteExerciseVideoList.forEach { list ->
            if (day == list.name) {
                // exerciseId is overwritten before the lookup below, so a stored clip only matches
                // if it belongs to the selected day's exercise and has the same seqNo.
                list.clipList.forEachIndexed { index, all ->
                    list.clipList.get(index).exerciseId = data.exerciseId
                    // Id of the stored clip with the same sequence number and exercise, 0 if none
                    var clipId = 0
                    for (i in 0 until viewModel.allExerciseList[viewModel.selectedDayPosition].exerciseClipList.size) {
                        val exerciseClipList =
                            viewModel.allExerciseList[viewModel.selectedDayPosition].exerciseClipList[i] as ExerciseByCourse.ExerciseClipList
                        if (list.clipList[index].seqNo == exerciseClipList.seqNo && list.clipList[index].exerciseId == exerciseClipList.exerciseId) {
                            clipId = exerciseClipList.id
                            break
                        }
                    }
                    list.clipList.get(index).id = clipId
                }
                list.clipList.forEach { all ->
                    clipList.add(all)
                }
            }
        }
        // Stored items of the selected day are resent with the "Edit" action. Only the first
        // oldList entry whose day matches is used, because of the break after it.
        for (i in 0 until oldList.size) {
            val list = oldList[i]
            if (day == list.day) {
                data.showLog("Old Old ${list.day} ${oldList.size} ${list.exerciseData}")
                list.exerciseData.forEachIndexed { index, exerciseData ->
                    when (exerciseData.type) {
                        "Text" -> {
                            // An id of 0 marks an item with no stored counterpart, so it is not
                            // sent as an edit.
                            if (exerciseData.id != 0) {
                                exerciseText.add(
                                    UpdateExerciseByDay.ExerciseText(
                                        exerciseData.id,
                                        exerciseData.exerciseId,
                                        exerciseData.courseId,
                                        exerciseData.data,
                                        exerciseData.seqNo, "Edit"
                                    )
                                )
                            }
                        }
                        "Image" -> {
                            data.showLog("Index $index  ${exerciseData.imageId}")
                            // Images are keyed by imageId rather than id, and 0 again means
                            // nothing stored.
                            if (exerciseData.imageId != 0) {
                                val base = exerciseData.data
                                val uri = Uri.parse(base)
                                downloader(uri,0)
                                Handler().postDelayed({
                                    imageList.add(
                                        UpdateExerciseByDay.Image(
                                            "Edit",
                                            "jpg",
                                            viewModel.base64,
                                            exerciseData.imageId,
                                            exerciseData.seqNo
                                        )
                                    )
                                    // Clears the shared base64 value so a later delayed read
                                    // cannot pick up this image's content.
                                    viewModel.base64 = ""
                                },3000)
                            }
                        }
                        "Video" -> {
                            if (exerciseData.id != 0) {
                                // Stays 0 when no stored clip has the same seqNo and exerciseId.
                                var clipId = 0
                                for (item in list.exerciseClipList) {
                                    val exerciseClip =
                                        (item as ExerciseByCourse.ExerciseClipList)
                                    if (exerciseClip.seqNo == exerciseData.seqNo && exerciseClip.exerciseId == exerciseData.exerciseId) {
                                        clipId = exerciseClip.id
                                        break
                                    }
                                }
                                clipList.add(
                                    UpdateExerciseByDay.ExerciseClip(
                                        "Edit",
                                        exerciseData.data,
                                        exerciseData.exerciseId,
                                        clipId,
                                        "",
                                        exerciseData.seqNo
                                    )
                                )
                            }
                        }
                    }
                }
                break
            }
        }
        data.exerciseClip = clipList
        data.imageList = imageList
        data.exerciseText = exerciseText
        data.showLog("${imageList.size} $imageList")
        viewModel.updateExerciseByDay(data).observe(viewLifecycleOwner, Observer {
            when (it.status) {
                Resource.Status.SUCCESS -> {
                    loadingDialog.hideDialog()
                    showLog("${it.data}")
                    // A SUCCESS status can still mean a failed save. A response message equal to
                    // this exact string is shown as a failure, and the pending lists are left
                    // untouched so the user can retry.
                    if ((it.data as MessageResponse?)?.message == "\u1019\u1021\u1031\u102c\u1004\u103a\u1019\u103c\u1004\u103a\u1015\u102b\u104b") {
                        binding.root.showSnackBar("Failed to Save")
                    } else {
                        // After a successful save only the selected day's pending changes are
                        // cleared. Other days keep theirs until they are saved.
                        viewModel.updateExerciseTextList.forEach {
                            if (it.name == day) {
                                it.textList.clear()
                            }
                        }
                        viewModel.updateExerciseImageList.forEach {
                            if (it.name == day) {
                                it.imageList.clear()
                            }
                        }
                        viewModel.updateExerciseVideoList.forEach {
                            if (it.name == day) {
                                it.clipList.clear()
                            }
                        }
                        viewModel.deleteExerciseTextList.forEach {
                            if (it.name == day) {
                                it.textList.clear()
                            }
                        }
                        viewModel.deleteExerciseImageList.forEach {
                            if (it.name == day) {
                                it.imageList.clear()
                            }
                        }
                        viewModel.deleteExerciseVideoList.forEach {
                            if (it.name == day) { it.clipList.clear() }
                        }
                        // Only the first save entry with this day name is marked as saved. Every
                        // matching edit entry is reset below.
                        for (i in 0 until viewModel.exerciseSaveList.size) {
                            if (viewModel.exerciseSaveList.get(i).name == day) {
                                viewModel.exerciseSaveList
                                    .get(i).save = true
                                break
                            }
                        }
                        for (i in 0 until viewModel.exerciseEditList.size) {
                            if (viewModel.exerciseEditList.get(i).name == day) {
                                viewModel.exerciseEditList
                                    .get(i).edit = false
                            }
                        }
                        // Both lists are emptied before getExerciseByCourse reloads them, so stale
                        // entries are not mixed with the refreshed data.
                        viewModel.allExerciseList.clear()
                        oldList.clear()
                        val saveBtn = binding.tvSave
                        checkSaveButtonRequirements(saveBtn, day)
                        val reset = binding.tvReset
                        checkResetButtonRequirements(reset, day)
                        binding.root.showSnackBar("Successfully saved")
                        getExerciseByCourse()
                    }
                }
                Resource.Status.LOADING -> {
                    loadingDialog.showDialog()
                }
                Resource.Status.ERROR -> {
                    loadingDialog.hideDialog()
                    binding.root.showSnackBar("Failed To Update ${it.errorMsg}")
                }
            }
        })
        // This runs as soon as the observer is registered, before any result arrives. A LOADING
        // state shows the dialog again.
        loadingDialog.hideDialog()
    }

}
