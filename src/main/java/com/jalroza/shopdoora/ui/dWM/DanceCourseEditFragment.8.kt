package com.jalroza.shopdoora.ui.dWM

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.databinding.FragmentDanceCourseEntryBinding
import com.jalroza.shopdoora.model.ExerciseByCourse
import com.jalroza.shopdoora.model.ExerciseEdit
import com.jalroza.shopdoora.model.ExerciseSave
import com.jalroza.shopdoora.model.response.DanceLevel
import com.jalroza.shopdoora.network.Resource
import com.jalroza.shopdoora.ui.base.BaseFragment
import com.jalroza.shopdoora.ui.yutaYoga.adapter.DaysAdapter
import com.jalroza.shopdoora.ui.yutaYoga.adapter.EditCourseDescriptionListAdapter
import com.jalroza.shopdoora.ui.yutaYoga.editPage.EditExerciseAdapter
import com.jalroza.shopdoora.util.DatePickerUtil
import com.jalroza.shopdoora.util.ImageUtil
import com.jalroza.shopdoora.util.LoadingDialog
import com.jalroza.shopdoora.util.showLog
import com.jalroza.shopdoora.util.showSnackBar
import com.jalroza.shopdoora.util.showToast
import com.thin.downloadmanager.DownloadRequest
import com.thin.downloadmanager.DownloadStatusListenerV1
import com.thin.downloadmanager.ThinDownloadManager
import java.io.File

class DanceCourseEditFragment : BaseFragment<FragmentDanceCourseEntryBinding>(),
    EditExerciseAdapter.ItemClickListener,
    DaysAdapter.IOnDaysClick,
    DatePickerUtil.IDateAction,
    EditCourseDescriptionListAdapter.ItemClickListener {
    private var oldList: ArrayList<ExerciseByCourse>? = null
    private var currentTag: Int = 0
    private lateinit var loadingDialog: LoadingDialog


    private fun downloader(downloadUrl: Uri, dayNo: Int) {
        val randomNumber = System.currentTimeMillis()
        val fileName = "JPEG_$randomNumber.jpg"
        val downloadRequest = DownloadRequest(downloadUrl)
            .setDestinationURI(Uri.parse("${requireContext().cacheDir}/$fileName"))
            .setPriority(DownloadRequest.Priority.HIGH)
            .setDeleteDestinationFileOnFailure(true)
            .setStatusListener(object : DownloadStatusListenerV1 {
                // Rebuilds the same cache path used as the destination, then stores the image as
                // base64 before hiding the dialog.
                override fun onDownloadComplete(downloadRequest: DownloadRequest) {
                    val file = File(
                        requireContext().cacheDir.toString(),
                        fileName
                    )
                    val path = Uri.fromFile(file)
                    viewModel.base64 = ImageUtil.base64Encoder(
                        requireContext(),
                        path
                    )
                    loadingDialog.hideDialog()
                }

                override fun onDownloadFailed(
                    downloadRequest: DownloadRequest,
                    errorCode: Int,
                    errorMessage: String?
                ) {
                    // On failure the partial file is deleted and viewModel.base64 keeps its
                    // previous value.
                    loadingDialog.hideDialog()
                    showLog(this, "download url $downloadUrl")
                }

                override fun onProgress(
                    downloadRequest: DownloadRequest?,
                    totalBytes: Long,
                    downloadedBytes: Long,
                    progress: Int
                ) {
                }
            })
        val thinDownloadManager = ThinDownloadManager()
        thinDownloadManager.add(downloadRequest)
    }

    private fun getExerciseByCourse() {
        viewModel.getExerciseByCourse(
            viewModel.courseId
        ).observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.SUCCESS -> {
                    loadingDialog.hideDialog()
                    if (viewModel.allExerciseList.isNotEmpty())
                        // Empties the previous list before the fresh result replaces the
                        // reference.
                        viewModel.allExerciseList.clear()
                    // Both oldList and allExerciseList refer to the same list object from it.data,
                    // so the sort below also reorders oldList and viewModel.oldExerciseList.
                    oldList = it.data!! as ArrayList<ExerciseByCourse>
                    viewModel.allExerciseList = it.data as ArrayList<ExerciseByCourse>
                    // Sorts ascending by daySerNo; lists of zero or one entry are left as they
                    // are.
                    if (viewModel.allExerciseList.size > 1) {
                        viewModel.allExerciseList
                            .sortBy { exerciseByCourse -> exerciseByCourse.daySerNo }
                    }
                    viewModel.oldExerciseList = oldList
                    Log.i("TAGAGAGAGA", "getExerciseByCourse: ${viewModel.allExerciseList}")
                    prepareExercisePage()
                }

                Resource.Status.ERROR -> {
                    loadingDialog.hideDialog()
                }

                Resource.Status.LOADING -> {
                    loadingDialog.showDialog()
                }
            }
        }
    }

    override fun observe() {
        viewModel.dynamicDayCount.observe(viewLifecycleOwner) {
            // Every emission appends "Day 1" to "Day n" to the edit and save lists without
            // clearing them; only the hash list is reset here.
            viewModel.isSpecificDayUpdateHashList.clear()
            viewModel.apply {
                // A count of zero or less gives an empty range, so no day entries are added.
                for (i in 1..it) {
                    // Edit entries start false and save entries start true, so a day counts as
                    // unsaved only after something sets its flag to false.
                    this.exerciseEditList.add(ExerciseEdit("Day $i", false))
                    exerciseSaveList.add(ExerciseSave("Day $i", true))
                    showLog(
                        this@DanceCourseEditFragment,
                        "${this.exerciseEditList} Save $exerciseSaveList"
                    )
                }

            }

            val daysAdapter = DaysAdapter(
                it,
                this
            )

            binding.layoutLesson.rcDays.apply {
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                // Assigning layoutParams back applies the changed width and height and requests a
                // new layout.
                layoutParams = layoutParams
                layoutManager = LinearLayoutManager(
                    requireContext(),
                    LinearLayoutManager.HORIZONTAL, false
                )
                adapter = daysAdapter
            }


        }
    }

    private fun getDanceStyle() {
        viewModel.danceStyle.observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.SUCCESS -> {
                    // A null or empty style list leaves the current style list unchanged.
                    if (it.data != null && it.data.isNotEmpty()) {
                        viewModel.setStyleList(it.data)
                    }
                }

                Resource.Status.ERROR -> {

                }

                Resource.Status.LOADING -> {

                }
            }
        }
    }

    private fun getCourseDetail() {
        viewModel.getCourseDetail(viewModel.courseId).observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.SUCCESS -> {
                    loadingDialog.hideDialog()
                    if (it.data != null) {
                        viewModel.setPreviewData(it.data)
                        viewModel.setPreviewDescriptionList(it.data.description)
                        // courseLevelId must be non-null whenever data is present, or this throws.
                        viewModel.setSelectedLevel(DanceLevel(it.data.courseLevelId!!, it.data.level))
                        viewModel.setEditStyleList(it.data.styles)
                        binding.nestedScrollCourse.visibility = View.VISIBLE
                        binding.btnNextCourse.visibility = View.VISIBLE
                        preparePage()
                    }
                }

                Resource.Status.ERROR -> {
                    loadingDialog.hideDialog()
                    showSnackBar(binding.root, "Failed to get CourseDetail ${it.errorMsg}")
                }

                Resource.Status.LOADING -> {
                    loadingDialog.showDialog()
                }
            }

        }
    }

    private fun validateCourse() {
        // The cover photo is required only on tag 1; other tags go to the exercise save check.
        if (viewModel.coverBase64.isEmpty() && currentTag == 1) {
            showSnackBar(binding.root, "Need to select Course Cover Photo!")
        } else {
            if (currentTag == 1) {
                if (viewModel.isBindCourse) {
                    // The placeholder entry text counts the same as no parent chosen.
                    if (viewModel.bindCourseName != "Select Parent Program"
                        && !viewModel.bindCourseName.isNullOrEmpty()
                    ) {
                        // A duration of 0 is treated as not filled in.
                        if (viewModel.bindCourseDuration == 0) {
                            binding.txtInputBindDuration.error = "Please fill duration"
                            return
                        }
                        // A course cannot be its own parent; the spinner goes back to its first
                        // entry.
                        if (viewModel.bindCourseID == viewModel.courseId) {
                            binding.spinnerBindCourse.setSelection(0)
                            showSnackBar(binding.root, "You can't bind own program!.")
                            return
                        }
                        updateCourse()
                    } else {
                        showSnackBar(binding.root, "Please select parent program")
                    }
                } else {
                    // The self-binding check also applies when binding is not enabled.
                    if (viewModel.bindCourseID == viewModel.courseId) {
                        binding.spinnerBindCourse.setSelection(0)
                        showSnackBar(binding.root, "You can't bind own program!.")
                    } else {
                        updateCourse()
                    }
                }
            } else {
                // Any day whose save flag is false sends the user to the confirm dialog instead of
                // finishing.
                val list =
                    viewModel.exerciseSaveList.map { saveList ->
                        saveList.save
                    }.toMutableList()
                // An empty save list contains no false either, so it also counts as all saved and
                // closes the screen.
                if (!list.contains(false)) {
                    showToast(requireContext(), "အောင်မြင်သည်")
                    requireActivity().finish()
                    return
                }
                openConfirmDialog()
            }
        }
    }

    private fun openConfirmDialog() {
        // Dialog
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Back and outside taps do nothing; only the three buttons respond. OK finishes the
        // activity without dismissing the dialog first.
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_exercise_warning)

        val window = dialog.window!!
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        val cancelBtn = dialog.findViewById<ImageButton>(R.id.imgBtn_dialog_cancel)
        val btnEdit = dialog.findViewById<TextView>(R.id.tv_dialog_edit)
        val btnOk = dialog.findViewById<Button>(R.id.btn_dialogLeave)

        cancelBtn.setOnClickListener {
            dialog.dismiss()
        }
        btnEdit.setOnClickListener {
            dialog.dismiss()
        }
        btnOk.setOnClickListener {
            requireActivity().finish()
        }
        dialog.window?.attributes?.windowAnimations = R.style.MyDialogAnimation
        val wlp = WindowManager.LayoutParams()
        // Copying the current attributes keeps the animation set above; only x and y are then
        // offset by 20 px.
        wlp.copyFrom(dialog.window?.attributes)
        wlp.x = 20
        wlp.y = 20
        dialog.window?.attributes = wlp
        dialog.show()

    }

    private fun updateCourse() {
        // The text mode and text are pushed to the view model before the update request reads
        // them.
        viewModel.setText(binding.rbTextOnly.isChecked)
        viewModel.setTextOnly(binding.etAddText.text.toString())
        viewModel.updateCourseDetail().observe(viewLifecycleOwner) {
            updateCourseResult(it)
        }
    }
}
