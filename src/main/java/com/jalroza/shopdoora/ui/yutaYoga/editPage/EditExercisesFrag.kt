/*
 * Lets the user edit the exercise items of each day of a course, add text, image and video-link
 * items, and send one day's changes to the server. getExerciseByCourse loads the days into
 * viewModel.allExerciseList, and prepareExercise and setupRc show the selected day. Each add, edit
 * or delete changes the shown list in place. It also queues a "New" or "Delete" entry in the
 * activity-scoped view model, grouped by day name. After every change, checkSaveButtonRequirements
 * and checkResetButtonRequirements recompute the buttons and the per-day save flag from those
 * queues. Save builds an UpdateExerciseByDay from the queues plus an "Edit" entry for every stored
 * item of the day. On success it clears that day's queues and reloads. viewModel.exerciseBase64 is
 * one shared slot written by the gallery result, the downloader and the image flows, so the last
 * writer wins.
 */
package com.jalroza.shopdoora.ui.yutaYoga.editPage

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.ImageDecoder
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.util.Base64
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.animation.LinearInterpolator
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.TransitionManager
import com.ct7ct7ct7.androidvimeoplayer.listeners.VimeoPlayerReadyListener
import com.ct7ct7ct7.androidvimeoplayer.model.TextTrack
import com.ct7ct7ct7.androidvimeoplayer.view.VimeoPlayerView
import com.github.florent37.viewanimator.ViewAnimator
import com.jalroza.moe.util.PermissionHandler
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.data.local.AppSharedPreference
import com.jalroza.shopdoora.databinding.FragmentExerciesBinding
import com.jalroza.shopdoora.model.ExerciseByCourse
import com.jalroza.shopdoora.model.ExerciseClip
import com.jalroza.shopdoora.model.ExerciseEdit
import com.jalroza.shopdoora.model.ExerciseImage
import com.jalroza.shopdoora.model.ExerciseInfo
import com.jalroza.shopdoora.model.ExerciseSave
import com.jalroza.shopdoora.model.ExerciseSeqNo
import com.jalroza.shopdoora.model.ExerciseText
import com.jalroza.shopdoora.model.response.UpdateExerciseByDay
import com.jalroza.shopdoora.network.Resource
import com.jalroza.shopdoora.ui.base.BaseFragment
import com.jalroza.shopdoora.ui.main.MainActivity
import com.jalroza.shopdoora.ui.yutaYoga.FileUploader
import com.jalroza.shopdoora.ui.yutaYoga.adapter.DaysAdapter
import com.jalroza.shopdoora.util.GridSpacingItemDecoration
import com.jalroza.shopdoora.util.LoadingDialog
import com.jalroza.shopdoora.util.ProgressBarDialog
import com.jalroza.shopdoora.util.SpacesItemDecoration
import com.jalroza.shopdoora.util.afterChanges
import com.jalroza.shopdoora.util.hideKeyboard
import com.jalroza.shopdoora.util.showLog
import com.jalroza.shopdoora.util.showSnackBar
import com.jalroza.shopdoora.util.showToast
import com.thin.downloadmanager.DownloadRequest
import com.thin.downloadmanager.DownloadStatusListenerV1
import com.thin.downloadmanager.ThinDownloadManager
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.Timer
import java.util.UUID
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * Receives three kinds of callbacks: day taps from DaysAdapter, upload progress from FileUploader,
 * and delete and edit events for shown items from EditExerciseAdapter.
 */
class EditExercisesFrag : BaseFragment<FragmentExerciesBinding>(), DaysAdapter.IOnDaysClick,
    FileUploader.UploadCallbacks, EditExerciseAdapter.ItemClickListener {

    companion object {
        /**
         * Extension sent with every image entry. onImageDelete compares queued "New" entries
         * with it, so it has to match the "jpg" used in onImageSave.
         */
        const val EXTENSION = "jpg"
    }

    /**
     * Scoped to the activity, so the queues, day lists and selectedDayPosition are shared with the
     * activity and outlive this fragment's view.
     */
    val viewModel: EditCourseViewModel by activityViewModels()

    /**
     * Read only through a safe call in validateAndSavePerVideo and set to null in onDetach, so a
     * null value means that call does nothing.
     */
    private var iExerciseBtnAction: IExerciseBtnAction? = null

    /**
     * True while rcDays uses the four-column grid; the expand button flips it together with the
     * layout manager and the item decoration.
     */
    private var isGrid: Boolean = false
    /**
     * Name of the last tapped day; onDayClick passes it to the button checks instead of reading
     * the name from allExerciseList.
     */
    private var hashKeyName: String = ""

    private lateinit var progressBarDialog: ProgressBarDialog
    private lateinit var daysAdapter: DaysAdapter
    private lateinit var loadingDialog: LoadingDialog
    private lateinit var appSharedPreference: AppSharedPreference
    private var checkUnsaveListPosition: Int = 0

    private var thumbNailFile: File? = null
    private var handler: Handler? = null
    private var timer: Timer? = null

    private var exerciseVideoList = mutableListOf<ExerciseInfo.ExerciseClip>()
    private var exerciseImageList = mutableListOf<ExerciseInfo.Image>()
    /**
     * getExerciseByCourse assigns this and viewModel.allExerciseList from the same response.data,
     * so both names refer to one list. Removing an item through oldList therefore also removes it
     * from the shown day, and clearing one clears the other.
     */
    private var oldList = arrayListOf<ExerciseByCourse>()
    /**
     * Both decorations are created in onViewCreate, and the expand toggle swaps them when it
     * switches layout managers.
     */
    private lateinit var linearItemDecoration: RecyclerView.ItemDecoration
    private lateinit var gridItemDecoration: RecyclerView.ItemDecoration


    /**
     * Creates the lateinit helpers; reading loadingDialog, progressBarDialog or
     * appSharedPreference before this runs throws UninitializedPropertyAccessException.
     */
    override fun inits(binding: FragmentExerciesBinding) {
        loadingDialog = LoadingDialog(requireActivity())
        appSharedPreference = AppSharedPreference(requireContext())
        progressBarDialog = ProgressBarDialog(requireActivity())
    }

    /**
     * Builds the day tabs whenever the day count changes, and creates one edit flag and one save
     * flag per day.
     */
    override fun observe() {
        super.observe()
        // Only the update hash list is cleared here; exerciseEditList and exerciseSaveList are
        // appended to. A second emission therefore adds a second set of entries with the same
        // names, and most name lookups elsewhere stop at the first match.
        viewModel.dynamicDayCount.observe(viewLifecycleOwner) { dayCount ->
            viewModel.isSpecificDayUpdateHashList.clear()
            // For a count of 3 this adds "Day 1", "Day 2" and "Day 3". The flags start as
            // edit=false and save=true, meaning no pending changes. A count of 0 adds nothing and
            // gives an empty adapter.
            for (i in 1..dayCount) {
                val editList = ExerciseEdit("Day $i", false)
                viewModel.exerciseEditList.add(editList)

                val saveList = ExerciseSave("Day $i", true)
                viewModel.exerciseSaveList.add(saveList)

                showLog(this,"${viewModel.exerciseEditList} Save ${viewModel.exerciseSaveList}")
            }

            // The adapter is built from the count, not from the loaded list. onDayClick uses its
            // positions as indexes into allExerciseList.
            daysAdapter = DaysAdapter(dayCount, this)
            with(binding.rcDays) {
                layoutParams = layoutParams.apply {
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                }

                // Starts in the horizontal linear layout, which matches isGrid starting as false.
                layoutManager = LinearLayoutManager(
                    requireContext(),
                    LinearLayoutManager.HORIZONTAL,
                    false
                )
                adapter = daysAdapter
            }
        }
    }

    override fun setBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentExerciesBinding {
        return FragmentExerciesBinding.inflate(inflater, container, false)
    }

    private fun setUpInputEvents() {

    }

    override fun onClickEvents() {
        super.onClickEvents()

        with(binding) {
            tvReset.setOnClickListener {
                openResetConfirmDialog()
            }

            // Post checks every day's save flag. Any false means some day still has unsaved queued
            // changes, so the leave warning opens instead. With no days, nothing is false and the
            // app moves on.
            imgBtnPost.setOnClickListener {
                val saveList = arrayListOf<Boolean>()
                viewModel.exerciseSaveList.forEachIndexed { _, saveItem ->
                    saveList.add(saveItem.save)
                }

                if (saveList.contains(false)) {
                    openConfirmDialog()
                } else {
                    // Finishes this activity and then opens MainActivity; no server request is
                    // made here.
                    requireContext().showToast("\u1021\u1031\u102c\u1004\u103a\u1019\u103c\u1004\u103a\u101e\u100a\u103a")
                    requireActivity().finish()
                    startActivity(Intent(requireActivity(), MainActivity::class.java))
                }
            }

            tvSave.setOnClickListener {
              validateAndSavePerVideo()
            }

            // Switches the day strip between a horizontal row and a four-column grid, with an
            // animated transition.
            imgBtnExpandRcDays.setOnClickListener {
                // The button stays invisible until the posted block has swapped the layout and set
                // its rotation, so it never shows a half-updated state.
                imgBtnExpandRcDays.alpha = 0F
                // Posting to rcDays defers the swap until the queued layout work has run.
                rcDays.post {
                    if (!isGrid) {
                        TransitionManager.beginDelayedTransition(rcDays)
                        // The span count of 4 matches the GridSpacingItemDecoration(4, 10, true)
                        // that is swapped in beside it.
                        rcDays.layoutManager = GridLayoutManager(requireContext(), 4)
                        rcDays.removeItemDecoration(linearItemDecoration)
                        rcDays.addItemDecoration(gridItemDecoration)
                        imgBtnExpandRcDays.rotation = 180F
                        imgBtnExpandRcDays.alpha = 1F
                        isGrid = true
                    } else {

                        TransitionManager.beginDelayedTransition(rcDays)
                        rcDays.layoutManager =
                            LinearLayoutManager(
                                requireContext(),
                                LinearLayoutManager.HORIZONTAL,
                                false
                            )

                        rcDays.removeItemDecoration(gridItemDecoration)
                        rcDays.addItemDecoration(linearItemDecoration)
                        imgBtnExpandRcDays.rotation = 0F
                        imgBtnExpandRcDays.alpha = 1F
                        isGrid = false
                    }
                }
            }
        }

        with(binding.includeExercise) {
            // The video radio only opens the link dialog. Each way out of that dialog checks
            // rbText, so the text section then appears through rbText's listener.
            binding.rbVideo.setOnCheckedChangeListener { _, b ->
                if (b) {
                    includeAddImage.root.visibility = View.GONE
                    includeAddText.root.visibility = View.GONE
                    openVideoLinkDialog()
                }
            }

            binding.rbImage.setOnCheckedChangeListener { _, b ->
                if (b) {
                    layoutAddExercise.visibility = View.VISIBLE
                    includeAddImage.root.visibility = View.VISIBLE
                    includeAddText.root.visibility = View.GONE
                    // Scrolls the form to just below the expand button so the input area is
                    // visible, then shakes it to draw the eye.
                    binding.nestedScroll.smoothScrollTo(0, binding.imgBtnExpandRcDays.bottom)

                    ViewAnimator
                        .animate(binding.includeExercise.layoutAddExercise)
                        .shake()
                        .interpolator(LinearInterpolator())
                        .duration(500)
                        .start()
                }
            }

            binding.rbText.setOnCheckedChangeListener { _, b ->
                binding.rbText.isChecked = b
                if (b) {
                    layoutAddExercise.visibility = View.VISIBLE
                    includeAddImage.root.visibility = View.GONE
                    includeAddText.root.visibility = View.VISIBLE
                    binding.nestedScroll.smoothScrollTo(0, binding.imgBtnExpandRcDays.bottom)

                    ViewAnimator
                        .animate(binding.includeExercise.layoutAddExercise)
                        .shake()
                        .interpolator(LinearInterpolator())
                        .duration(500)
                        .start()
                }
            }

            // saveTextButtonEvent

            includeAddText.imgBtnSaveText.setOnClickListener {
                onTextSave()
            }

            // saveImageButtonEvent

            includeAddImage.imgBtnSaveImage.setOnClickListener {
                onImageSave()
            }
            includeAddImage.imgBtnExerciseAddPhoto.setOnClickListener {
                // Asks for gallery access only; the video picker flag is false here.
                checkPermissions(true, false)
            }
        }
    }

    /**
     * The dialog's link is sent to viewModel.exerciseVideoLink only after the player reports
     * ready. Saving hands that link to setupVideoView.
     */
    private fun openVideoLinkDialog() {
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Not cancelable, so only ivClose, Cancel and Save close it. Each of them checks rbText
        // and clears exerciseVideoLink.
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.exercise_link_dialog)
        dialog.window!!.setLayout(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        val tvDialogNoPreviewInfo: TextView = dialog.findViewById(R.id.tv_dialogNoPreviewInfo)
        val videoFrameContainer: FrameLayout = dialog.findViewById(R.id.videoFrameContainer)
        val vvDialogThumbnail: VimeoPlayerView = dialog.findViewById(R.id.vv_dialogThumbnail)
        val brokenLinkContainer: ConstraintLayout =
            dialog.findViewById(R.id.brokenLinkContainer)
        val vvContainer: ConstraintLayout =
            dialog.findViewById(R.id.vvContainer)
        val etVideoLink: EditText = dialog.findViewById(R.id.et_videoLink)
        val vvDialog: VimeoPlayerView = dialog.findViewById(R.id.vv_dialogThumbnail)
        val btnDialogClose: Button = dialog.findViewById(R.id.btnDialogCancel)
        val btnDialogSave: Button = dialog.findViewById(R.id.btnDialogSave)
        val ivClose: ImageView = dialog.findViewById(R.id.ivClose)

        // Shows a preview when the link ends with a video id, otherwise the broken link view
        etVideoLink.afterChanges {
            // The id is the text after the last slash: "a/b/12345" gives 12345. "a/b/" gives an
            // empty string, and "a/b/x1" or a number beyond Int range gives null; both show the
            // broken-link view.
            val videoId = it.toString().substringAfterLast("/").toIntOrNull()
            if (videoId != null) {
                tvDialogNoPreviewInfo.visibility = View.GONE
                brokenLinkContainer.visibility = View.GONE
                vvContainer.visibility = View.VISIBLE
                videoFrameContainer.visibility = View.VISIBLE
                // The player is initialized again on every edit whose last segment is numeric, so
                // each new id reloads the preview.
                vvDialogThumbnail.initialize(true, videoId)
            } else {
                vvContainer.visibility = View.GONE
                videoFrameContainer.visibility = View.GONE
                tvDialogNoPreviewInfo.visibility = View.VISIBLE
                brokenLinkContainer.visibility = View.VISIBLE
            }
        }

        // Only onReady stores the link and enables Save, so a link whose player fails cannot be
        // saved from this dialog.
        vvDialogThumbnail.addReadyListener(object : VimeoPlayerReadyListener {
            override fun onReady(title: String?, duration: Float, textTrackArray: Array<TextTrack>?) {
                // Stores the field's text at the moment the player becomes ready, which is the
                // value setupVideoView later checks and queues.
                viewModel.exerciseVideoLink = etVideoLink.text.toString()
                btnDialogSave.isEnabled = true
            }

            // A failed load clears the stored link, so an earlier ready link is not saved by
            // mistake.
            override fun onInitFailed() {
                viewModel.exerciseVideoLink = ""
                btnDialogSave.isEnabled = false
            }
        })


        ivClose.setOnClickListener {
            binding.rbText.isChecked = true
            viewModel.exerciseVideoLink = ""
            dialog.dismiss()
        }

        // setupVideoView consumes exerciseVideoLink before it is cleared here; this order matters,
        // because reversing it would make setupVideoView reject the link as empty.
        btnDialogSave.setOnClickListener {
            setupVideoView()
            binding.rbText.isChecked = true
            viewModel.exerciseVideoLink = ""
            dialog.dismiss()
        }

        btnDialogClose.setOnClickListener {
            binding.rbText.isChecked = true
            viewModel.exerciseVideoLink = ""
            dialog.dismiss()
        }
        // Sets the enter and exit animation of the dialog window before it is shown.
        dialog.window?.attributes?.windowAnimations = R.style.MyDialogAnimation
        dialog.show()
    }

    /**
     * YES discards the selected day's unsaved changes through clearAllDataOnSpecificDay. No only
     * closes the dialog.
     */
    private fun openResetConfirmDialog() {
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle("Are you sure?")
        builder.setIcon(R.drawable.ic_info)
        builder.setMessage("Your data will be reset on selected day.")
        builder.setCancelable(false)
        builder.setPositiveButton("YES") { _, _ ->
            clearAllDataOnSpecificDay()
        }
        builder.setNegativeButton("No") { _, _ ->
        }

        val alertDialog = builder.create()
        alertDialog.show()
    }

    /**
     * Throws away everything queued for the selected day and reloads from the server, so local
     * additions and removals shown in the list are replaced by stored data.
     */
    private fun clearAllDataOnSpecificDay() {
        // Indexes allExerciseList with selectedDayPosition, so this throws if no day is loaded at
        // that position.
        val currentDay = viewModel.allExerciseList[viewModel.selectedDayPosition].day

        viewModel.updateExerciseTextList.forEach {
            if (it.name == currentDay) {
                it.textList.clear()
            }
        }

        viewModel.updateExerciseImageList.forEach {
            if (it.name == currentDay) {
                it.imageList.clear()
            }
        }

        viewModel.updateExerciseVideoList.forEach {
            if (it.name == currentDay) {
                it.clipList.clear()
            }
        }

        viewModel.deleteExerciseTextList.forEach {
            if (it.name == currentDay) {
                it.textList.clear()
            }
        }

        viewModel.deleteExerciseImageList.forEach {
            if (it.name == currentDay) {
                it.imageList.clear()
            }
        }

        viewModel.deleteExerciseVideoList.forEach {
            if (it.name == currentDay) {
                it.clipList.clear()
            }
        }


        // Marks the day as saved at its first matching entry. The edit loop below has no break, so
        // it resets every entry with that name.
        for (i in 0 until viewModel.exerciseSaveList.size) {
            if (viewModel.exerciseSaveList[i].name == currentDay) {
                viewModel.exerciseSaveList[i].save = true
                break
            }
        }
        for (i in 0 until viewModel.exerciseEditList.size) {
            if (viewModel.exerciseEditList[i].name == currentDay) {
                viewModel.exerciseEditList[i].edit = false
            }
        }
        // The reload replaces allExerciseList, which undoes the in-place list changes. The button
        // checks then see empty queues and an edit flag of false, so they disable both buttons.
        getExerciseByCourse()
        checkSaveButtonRequirements(binding.tvSave, currentDay)
        checkResetButtonRequirements(binding.tvReset, currentDay)
    }

    /**
     * Saving needs an existing course (courseId other than 0) and a day count other than 0. A
     * missing course also calls the back callback.
     */
    private fun validateAndSavePerVideo() {

        if (viewModel.courseId == 0) {
            binding.root.showSnackBar(
                "Please create course First!"
            )
            iExerciseBtnAction?.onExerciseBtnBackClick()
        } else if (viewModel.dynamicDayCount.value == 0) {
            binding.root.showSnackBar(
                "Set at least one lesson info"
            )
        } else {
            updateExerciseByDay()
        }
    }

    /**
     * Builds a single update request for the selected day. It contains the queued "New" and
     * "Delete" entries plus an "Edit" entry for every stored item of that day, then sends it and
     * handles the response.
     */
    private fun updateExerciseByDay() {
        loadingDialog.showDialog()

        // All queue matching below compares this string with the group names; an item queued under
        // another name is not sent.
        val dayName = viewModel.allExerciseList[viewModel.selectedDayPosition].day.toString()
        // The request's exerciseId is the day's id, and clips below are stamped with it.
        // description and name are sent as empty strings.
        val updateExerciseByDay = UpdateExerciseByDay().apply {
            this.courseId = viewModel.courseId
            this.day = dayName
            this.daySerNo =
                viewModel.allExerciseList[viewModel.selectedDayPosition].daySerNo
            this.description = ""
            this.name = ""
            this.exerciseId = viewModel.allExerciseList[viewModel.selectedDayPosition].id
        }

        // The lists collect entries of all three actions together; the server tells them apart by
        // each entry's action field.
        val textList = arrayListOf<UpdateExerciseByDay.ExerciseText>()
        val imageList = arrayListOf<UpdateExerciseByDay.Image>()
        val videoList = arrayListOf<UpdateExerciseByDay.ExerciseClip>()

        viewModel.updateExerciseTextList.forEach {
            if (dayName == it.name) {
                textList.addAll(it.textList)
            }
        }

        viewModel.updateExerciseImageList.forEach {
            if (dayName == it.name) {
                imageList.addAll(it.imageList)
            }
        }

        // Every queued clip is stamped with the day's exercise id before it is added.
        viewModel.updateExerciseVideoList.forEach {
            if (dayName == it.name) {
                it.clipList.forEach { clip ->
                    clip.exerciseId = updateExerciseByDay.exerciseId
                }
                videoList.addAll(it.clipList)
            }
        }

        //DeleteTextList
        viewModel.deleteExerciseTextList.forEach {
            // Queued text deletions go into the same textList as the additions.
            if (dayName == it.name) {
                textList.addAll(it.textList)
            }
        }

        //DeleteImageList
        val deleteImageList = viewModel.deleteExerciseImageList
        // Each queued image deletion carries the item's data string as imageContent. That string
        // is parsed as a URI and downloaded, and three seconds later imageContent is overwritten
        // with whatever exerciseBase64 holds at that moment.
        if (deleteImageList.isNotEmpty()) {
            deleteImageList.forEachIndexed { index, item ->
                if (dayName == item.name) {
                    if (item.imageList.isNotEmpty()) {
                        item.imageList.forEach {
                            // The `!!` throws a NullPointerException if a queued deletion has no
                            // imageContent.
                            val uri = Uri.parse(it.imageContent!!)
                            downloader(uri, 0)
                            // Every image in the loop posts its own runnable, and all of them read
                            // and then clear the single exerciseBase64 field.
                            val handler = Handler(Looper.getMainLooper())
                            val delay: Long = 3000
                            val runnable = Runnable {
                                it.imageContent = viewModel.exerciseBase64
                                viewModel.exerciseBase64 = ""
                            }
                            handler.postDelayed(runnable, delay)
                        }
                        // The entries are added right away. The delayed runnables change these
                        // same objects later, so imageList holds the entries before their content
                        // is replaced.
                        imageList.addAll(viewModel.deleteExerciseImageList[index].imageList)
                    }
                }
            }
        }

        //DeleteVideoList
        viewModel.deleteExerciseVideoList.forEach {
            // A deleted clip's id is resolved against the day's stored exerciseClipList by seqNo
            // and the day id. For example, seqNo 3 matching a stored clip {seqNo 3, exerciseId 7,
            // id 42} gives id 42; no match leaves id 0.
            if (dayName == it.name) {
                it.clipList.forEachIndexed { index, clip ->
                    clip.exerciseId = updateExerciseByDay.exerciseId
                    var deleteVideoId = 0

                    // get deleted list ID
                    for (i in viewModel.allExerciseList[viewModel.selectedDayPosition].exerciseClipList) {
                        // clip.exerciseId was set to the day's id one line above, so this
                        // effectively matches stored clips of this day by seqNo.
                        if (clip.seqNo == i.seqNo && clip.exerciseId == i.exerciseId) {
                            deleteVideoId = i.id
                            break
                        }
                    }
                    clip.id = deleteVideoId
                }
                videoList.addAll(it.clipList)
            }
        }

        // Walks the stored day in oldList and turns each item that has a server id into an "Edit"
        // entry. Items added locally keep id and imageId 0, so they are sent only through the New
        // queue.
        for (course in oldList) {
            if (dayName == course.day) {
                showLog(
                    updateExerciseByDay,
                    "Old Old ${course.day} ${oldList.size} ${course.exerciseData}"
                )
                // Because oldList is the same list that the delete handlers shrink, removed items
                // are no longer here and get no Edit entry.
                course.exerciseData.forEachIndexed { index, exerciseData ->
                    when (exerciseData.type) {
                        "Video" -> {
                            // The clip id comes from the day's exerciseClipList by seqNo and
                            // exerciseId, in the same way as for deletions above; 0 when nothing
                            // matches.
                            if (exerciseData.id != 0) {
                                var id = 0
                                for (clip in course.exerciseClipList) {
                                    if (clip.seqNo == exerciseData.seqNo && clip.exerciseId == exerciseData.exerciseId) {
                                        id = clip.id
                                        break
                                    }
                                }
                                videoList.add(
                                    UpdateExerciseByDay.ExerciseClip(
                                        "Edit",
                                        exerciseData.data,
                                        exerciseData.exerciseId,
                                        id,
                                        "",
                                        exerciseData.seqNo
                                    )
                                )
                            }
                        }
                        "Image" -> {
                            showLog(updateExerciseByDay, "Index $index  ${exerciseData.imageId}")
                            // Stored images are downloaded again. Their Edit entry, with the
                            // re-encoded content, is appended to imageList only by a callback
                            // posted for three seconds later.
                            if (exerciseData.imageId != 0) {
                                val uri = Uri.parse(exerciseData.data)
                                downloader(uri, 0)
                                // The no-argument Handler uses the looper of the calling thread,
                                // which is the main thread in this click path.
                                val handler = Handler()
                                handler.postDelayed({
                                    imageList.add(
                                        UpdateExerciseByDay.Image(
                                            "Edit",
                                            EXTENSION,
                                            viewModel.exerciseBase64,
                                            exerciseData.imageId,
                                            exerciseData.seqNo
                                        )
                                    )
                                    viewModel.exerciseBase64 = ""
                                }, 3000)
                            }
                        }
                        "Text" -> {
                            // The text sent is exerciseData.data, which onTextEdit overwrites for
                            // stored items, so an edited stored text goes out as an Edit entry.
                            if (exerciseData.id != 0) {
                                textList.add(
                                    UpdateExerciseByDay.ExerciseText(
                                        exerciseData.id,
                                        exerciseData.exerciseId,
                                        exerciseData.courseId,
                                        exerciseData.data,
                                        exerciseData.seqNo,
                                        "Edit"
                                    )
                                )
                            }
                        }
                    }
                }
                break
            }
        }

        // The request keeps references to these lists, so entries that the delayed callbacks
        // append later land in the same imageList object.
        updateExerciseByDay.exerciseClip = videoList
        updateExerciseByDay.imageList = imageList
        updateExerciseByDay.exerciseText = textList

        showLog(updateExerciseByDay, "${imageList.size} $imageList")

        Log.i("TAGGAAGAGAGAGA", "updateExerciseByDay: "+updateExerciseByDay)

        // Each call registers a new observer on the LiveData returned by the view model, bound to
        // the view lifecycle.
        viewModel.updateExerciseByDay(updateExerciseByDay)
            .observe(viewLifecycleOwner) { response ->
                when (response.status) {
                    Resource.Status.SUCCESS -> {
                        loadingDialog.hideDialog()
                        showLog(this, response.data.toString())

                        val messageResponse = response.data
                        // A success status whose message equals this fixed string is treated as a
                        // failed save; the queues and flags stay as they were.
                        if (messageResponse?.message == "\u1019\u1021\u1031\u102c\u1004\u103a\u1019\u103c\u1004\u103a\u1015\u102b\u104b") {
                            binding.root.showSnackBar("Failed to Save")
                            return@observe
                        }

                        // On success, every queued add and delete group for this day is emptied.
                        // The groups themselves stay in the lists.
                        viewModel.updateExerciseTextList.forEach {
                            if (it.name == dayName) {
                                it.textList.clear()
                            }
                        }

                        viewModel.updateExerciseImageList.forEach {
                            if (it.name == dayName) {
                                it.imageList.clear()
                            }
                        }

                        viewModel.updateExerciseVideoList.forEach {
                            if (it.name == dayName) {
                                it.clipList.clear()
                            }
                        }

                        viewModel.deleteExerciseTextList.forEach {
                            if (it.name == dayName) {
                                it.textList.clear()
                            }
                        }

                        viewModel.deleteExerciseImageList.forEach {
                            if (it.name == dayName) {
                                it.imageList.clear()
                            }
                        }

                        viewModel.deleteExerciseVideoList.forEach {
                            if (it.name == dayName) {
                                it.clipList.clear()
                            }
                        }

                        // Sets the day's flags back to saved and unedited, so the Post check and
                        // the buttons treat the day as clean.
                        for (i in 0 until viewModel.exerciseSaveList.size) {
                            if (viewModel.exerciseSaveList[i].name == dayName) {
                                viewModel.exerciseSaveList[i].save = true
                                break
                            }
                        }
                        for (i in 0 until viewModel.exerciseEditList.size) {
                            if (viewModel.exerciseEditList[i].name == dayName) {
                                viewModel.exerciseEditList[i].edit = false
                            }
                        }

                        // Clears the shared list, and with it oldList, before reloading, so
                        // nothing reads a stale day between here and the reload.
                        viewModel.allExerciseList.clear()
                        oldList.clear()
                        checkSaveButtonRequirements(binding.tvSave, dayName)
                        checkResetButtonRequirements(binding.tvReset, dayName)
                        binding.root.showSnackBar("Successfully saved")

                        // The reload rebuilds allExerciseList and redraws the selected day through
                        // prepareExercise.
                        getExerciseByCourse()
                    }
                    Resource.Status.ERROR -> {
                        loadingDialog.hideDialog()

                        binding.root.showSnackBar(
                            "Failed To Update ${response.errorMsg}"
                        )
                    }
                    Resource.Status.LOADING -> {
                        loadingDialog.showDialog()
                    }
                    else -> {

                    }
                }
            }
        // Runs right after the observer is registered, before any response arrives. A LOADING
        // status shows the dialog again.
        loadingDialog.hideDialog()
    }

    /**
     * Downloads the URL into the cache directory and, on completion, overwrites
     * viewModel.exerciseBase64 with the encoded image, unless the screen was closed meanwhile.
     * Each call creates its own ThinDownloadManager.
     */
    private fun downloader(url: Uri, pos: Int) {
        // The name is JPEG_<millis>_<random id>.jpg, so every download gets its own file name.
        val fileName: String = "JPEG_" + System.currentTimeMillis() + "_" + UUID.randomUUID() + "." + "jpg"
        // Downloads go into the app's cache directory, which the system may clear.
        val folder = requireContext().cacheDir.toString() + "/"
        // The destination is a plain path string parsed as a URI, without a file scheme.
        val uri: Uri = Uri.parse(folder + fileName)

        // The partial file is deleted if the download fails, so a failure leaves no file to
        // encode.
        val downloadRequest = DownloadRequest(url)
            .setDestinationURI(uri)
            .setPriority(DownloadRequest.Priority.HIGH)
            .setDeleteDestinationFileOnFailure(true)
            .setStatusListener(object : DownloadStatusListenerV1 {
                override fun onDownloadComplete(downloadRequest: DownloadRequest) {
                    // base64Encoder1 calls requireContext, which would throw once the fragment is
                    // detached, so the result is dropped instead.
                    if (!isAdded) return
                    val uri = Uri.fromFile(File("$folder$fileName"))
                    // Overwrites the shared slot, so with several downloads in flight the last one
                    // to finish wins.
                    viewModel.exerciseBase64 = base64Encoder1(uri)
                    loadingDialog.hideDialog()
                }

                override fun onDownloadFailed(
                    downloadRequest: DownloadRequest,
                    errorCode: Int,
                    errorMessage: String
                ) {
                    // A failure leaves exerciseBase64 unchanged, so a later reader gets whatever
                    // value it held before.
                    loadingDialog.hideDialog()
                    showLog(this, "download url $url")
                }

                override fun onProgress(
                    downloadRequest: DownloadRequest,
                    totalBytes: Long,
                    downloadedBytes: Long,
                    progress: Int
                ) {}
            })

        // Each call creates a new ThinDownloadManager and enqueues only this request on it.
        val downloadManager = ThinDownloadManager()
        downloadManager.add(downloadRequest)
    }

    /**
     * Decodes the image behind the URI, compresses it again as JPEG at quality 100, and returns
     * the bytes as Base64 text.
     */
    private fun base64Encoder1(imageUri: Uri): String {
        // MediaStore.Images.Media.getBitmap is used below API 28 (P), and ImageDecoder from P
        // onward.
        val bitmap: Bitmap = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            MediaStore.Images.Media.getBitmap(
                requireContext().contentResolver,
                imageUri
            )
        } else {
            val source = ImageDecoder.createSource(requireContext().contentResolver, imageUri)
            ImageDecoder.decodeBitmap(source)
        }

        val byteArrayOutputStream = ByteArrayOutputStream()
        // Even a JPEG source is decoded and compressed again, so the encoded bytes differ from the
        // original file.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream)
        val byteArray: ByteArray = byteArrayOutputStream.toByteArray()
        // Base64.DEFAULT wraps the output with line breaks, whereas NO_WRAP would give a single
        // line.
        val imageConvertString = Base64.encodeToString(byteArray, Base64.DEFAULT)

        return imageConvertString
    }


    //    Image Section
    private fun checkPermissions(photo: Boolean, video: Boolean) {
        // Storage read and write are requested together. A picker opens only if checkAndRequest
        // returns true.
        val permList = arrayListOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )

        // Request code 1000 is also the code the gallery intent uses, but permission results and
        // activity results arrive through different callbacks.
        val permissionCheck = PermissionHandler.checkAndRequest(requireActivity(), permList, 1000)

        if (permissionCheck) {
            if (photo) {
                openGallery()
            }

            if (video) {
                openVideoPicker()
            }
        }
    }

    /**
     * The gallery result comes back to onActivityResult under request code 1000.
     */
    private fun openGallery() {
        val galleryIntent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        galleryIntent.type = "image/*"
        startActivityForResult(galleryIntent, 1000)
    }

    /**
     * Opens a system chooser for any video content under request code 100.
     */
    private fun openVideoPicker() {
        val videoIntent = Intent()
        videoIntent.type = "video/*"
        videoIntent.action = Intent.ACTION_GET_CONTENT

        // onActivityResult only handles request code 1000.
        startActivityForResult(Intent.createChooser(videoIntent, "Select Video"), 100)
    }

    /**
     * A picked image is encoded at once into exerciseBase64 and previewed. onImageSave later uses
     * both the encoded text and exerciseImageUri.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 1000) {
            if (resultCode == Activity.RESULT_OK) {
                // The `!!` throws if an OK result carries no intent.
                viewModel.exerciseImageUri = data!!.data
                // Replaces any value the downloader left in the shared slot.
                viewModel.exerciseBase64 = base64Encoder1(viewModel.exerciseImageUri!!)
                showLog(this, "11 >> " + viewModel.exerciseBase64)


                binding.includeExercise.includeAddImage.ivExercisePhotoPreview.visibility =
                    View.VISIBLE
                binding.includeExercise.includeAddImage.ivExercisePhotoPreview.setImageURI(
                    viewModel.exerciseImageUri
                )
            } else {
                // Cancelling the picker keeps the previous exerciseBase64 and preview as they
                // were.
                binding.root.showSnackBar("No Photo Selected")
            }
        }
    }

    /**
     * Starts the load, clears viewModel.base64 (a separate field from exerciseBase64), takes over
     * the back button and creates the item decorations used by the expand toggle.
     */
    override fun onViewCreate(view: View, savedInstanceState: Bundle?) {
        getExerciseByCourse()
        setUpInputEvents()
        viewModel.base64 = ""

        // Back always opens the leave warning, even when every day is saved; the Post button
        // instead checks the save flags first.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {

                openConfirmDialog()
            }
        }
        // Tied to viewLifecycleOwner, so the callback is removed when this fragment's view is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            callback
        )

        // Must be set before the expand button is used, since the toggle reads both lateinit
        // decorations.
        linearItemDecoration = SpacesItemDecoration(12, false, true)
        gridItemDecoration = GridSpacingItemDecoration(4, 10, true)

        // Keeps the root's layout-change animation from animating its parent views as well.
        binding.exerciseRoot.layoutTransition.setAnimateParentHierarchy(false)
    }

    /**
     * Loads all days of viewModel.courseId and stores them as both oldList and allExerciseList.
     * Only SUCCESS is handled; other statuses are ignored.
     */
    private fun getExerciseByCourse() {
        viewModel.getExerciseByCourse(viewModel.courseId)
            .observe(viewLifecycleOwner) { response ->
                when (response.status) {
                    Resource.Status.SUCCESS -> {
                        showLog(this, "Data :: ${response.data}")

                        // Clears the previous list object, which oldList also referred to, before
                        // the new response replaces both.
                        if (viewModel.allExerciseList.isNotEmpty()) {
                            viewModel.allExerciseList.clear()
                        }

                        // Both casts return the same response.data object, which the view model's
                        // oldExerciseList also refers to below.
                        oldList = response.data as ArrayList<ExerciseByCourse>
                        viewModel.allExerciseList = response.data as ArrayList<ExerciseByCourse>

                        // sort day list re-arrange from 1 to last Day
                        if (viewModel.allExerciseList.size > 1) {
                            // Sorts in place by daySerNo, so daySerNo values 3, 1, 2 become 1, 2,
                            // 3. Tab position 0 then indexes the first day. oldList sees the same
                            // order because it is the same list.
                            viewModel.allExerciseList.sortWith { o1, o2 -> compareValues(o1.daySerNo, o2.daySerNo) }
                        }

                        viewModel.oldExerciseList = oldList
                        // Runs only after the list has been assigned and sorted, since
                        // prepareExercise indexes it by selectedDayPosition.
                        prepareExercise()
                    }
                    else -> {

                    }
                }
            }
    }

    /**
     * Resets the input section and records each day's last seqNo. It draws the selected day only
     * when every day counted by dynamicDayCount has been loaded.
     */
    private fun prepareExercise() {
        if (viewModel.allExerciseList.isNotEmpty()) {

//             get last SeqNo from each day

            with(binding.includeExercise) {
                // Hides the form and unchecks all three radios, so no input section stays open
                // after a reload.
                layoutAddExercise.visibility = View.GONE
                binding.rbText.isChecked = false
                binding.rbImage.isChecked = false
                binding.rbVideo.isChecked = false
            }

            viewModel.allExerciseList.forEachIndexed { _, exercise ->
                if (exercise.exerciseData.isNotEmpty()) {
                    // Appends one entry per day on every load without clearing, using the last
                    // item's seqNo, or 0 for an empty day.
                    viewModel.exerciseHashSeqNo.add(
                        ExerciseSeqNo(
                            exercise.name,
                            exercise.exerciseData[exercise.exerciseData.size - 1].seqNo
                        )
                    )
                } else {
                    viewModel.exerciseHashSeqNo.add(ExerciseSeqNo(exercise.name, 0))
                }
            }

            // If the loaded day count differs from dynamicDayCount, the list is not redrawn, but
            // the button checks below still run.
            if (viewModel.allExerciseList.size == viewModel.dynamicDayCount.value) {
                setupRc(viewModel.allExerciseList[viewModel.selectedDayPosition].exerciseData)
            }

            // Throws if selectedDayPosition is not below the number of loaded days.
            checkSaveButtonRequirements(
                binding.tvSave,
                viewModel.allExerciseList[viewModel.selectedDayPosition].day
            )
            checkResetButtonRequirements(
                binding.tvReset,
                viewModel.allExerciseList[viewModel.selectedDayPosition].day
            )
        }
    }

    // Text Section
    private fun onTextSave() {
        // Adds a typed description to the selected day: it queues a "New" text entry and shows a
        // matching item at once with id 0.
        val dayName = viewModel.allExerciseList[viewModel.selectedDayPosition].day

        with(binding.includeExercise.includeAddText) {
            // Empty input turns on the field's error state instead of adding anything.
            if (etExerciseDescription.text.toString().isNotEmpty()) {
                txtInputCourseName.isErrorEnabled = false

                // The new seqNo is one more than the last shown item's: last seqNo 4 gives 5, and
                // an empty day gives 0.
                var seqNo = 0
                if (viewModel.allExerciseList[viewModel.selectedDayPosition].exerciseData.isNotEmpty()) {
                    seqNo =
                        viewModel.allExerciseList[viewModel.selectedDayPosition].exerciseData[viewModel.allExerciseList[viewModel.selectedDayPosition].exerciseData.size - 1].seqNo + 1
                }

                val updateText = UpdateExerciseByDay.ExerciseText().apply {
                    this.id = 0
                    this.exerciseId = viewModel.allExerciseList[viewModel.selectedDayPosition].id
                    this.courseId = viewModel.courseId
                    this.text = etExerciseDescription.text.toString()
                    this.seqNo = seqNo
                    this.action = "New"
                }

                // A new entry joins the group at index 0 only when that group is for this day.
                // Otherwise a new group with this day's name is added, so one day can have several
                // groups; the save path gathers every group with a matching name.
                if (viewModel.updateExerciseTextList.isEmpty()) {
                    viewModel.updateExerciseTextList.add(
                        ExerciseText(
                            dayName,
                            arrayListOf(updateText)
                        )
                    )
                } else {
                    if (viewModel.updateExerciseTextList.size > 0) {
                        if (dayName == viewModel.updateExerciseTextList[0].name) {
                            viewModel.updateExerciseTextList[0].textList.add(updateText)
                        } else {
                            viewModel.updateExerciseTextList.add(
                                ExerciseText(
                                    dayName,
                                    arrayListOf(updateText)
                                )
                            )
                        }

                    }
                }

                // The shown item has id 0, so updateExerciseByDay skips it when building Edit
                // entries and sends the text only through the New queue.
                val updateExerciseData = ExerciseByCourse.ExerciseData().apply {
                    this.id = 0
                    this.courseId = viewModel.courseId
                    this.exerciseId = viewModel.allExerciseList[viewModel.selectedDayPosition].id
                    this.type = "Text"
                    this.data = etExerciseDescription.text.toString()
                    this.seqNo = seqNo
                    this.imageId = 0
                    this.clipId = 0
                }


                // Because seqNo is taken from the last item, appending here makes the next
                // addition continue from this one.
                viewModel.allExerciseList[viewModel.selectedDayPosition].exerciseData.add(
                    updateExerciseData
                )

                setupRc(viewModel.allExerciseList[viewModel.selectedDayPosition].exerciseData)

                // Clears the text field only after its value has been copied into both objects
                // above.
                binding.includeExercise.includeAddText.etExerciseDescription.setText("")

                // Replaces the whole map with a single entry for this day, so flags for other days
                // are dropped.
                viewModel.checkUnsaveList = hashMapOf(dayName to false)

                hideKeyboard()
                binding.root.showSnackBar("Description Added")
                // Marks the day unsaved and edited. checkSaveButtonRequirements then sets the save
                // flag again as the opposite of Save's enabled state.
                for (i in 0 until viewModel.exerciseSaveList.size) {
                    if (viewModel.exerciseSaveList[i].name == dayName) {
                        viewModel.exerciseSaveList[i].save = false
                        break
                    }
                }
                for (i in 0 until viewModel.exerciseEditList.size) {
                    if (viewModel.exerciseEditList[i].name == dayName) {
                        viewModel.exerciseEditList[i].edit = true
                        break
                    }
                }
                showLog(this@EditExercisesFrag, "UPdate Text List::: ${viewModel.updateExerciseTextList}")
                checkResetButtonRequirements(binding.tvReset, dayName)
                checkSaveButtonRequirements(binding.tvSave, dayName)
            } else {
                // Sets an empty error message, which turns on the error state without text.
                txtInputCourseName.isErrorEnabled = true
                txtInputCourseName.error = ""
            }
        }
    }

    /// Image Section

    private fun onImageSave() {
        // Requires an image that was encoded first, normally by the gallery result. Adds it to the
        // selected day as a queued "New" image and as a shown item.
        if (viewModel.exerciseBase64.isNullOrEmpty()) {
            binding.root.showSnackBar("Pick Image First")
            return
        } else {
            // Only reached when exerciseBase64 is non-empty; the early return covers both null and
            // empty.
            val dayName = viewModel.allExerciseList[viewModel.selectedDayPosition].day

            // Same seqNo rule as text: one more than the last shown item's, or 0 for an empty day.
            val seqNo =
                if (viewModel.allExerciseList[viewModel.selectedDayPosition].exerciseData.isNotEmpty()) {
                    viewModel.allExerciseList[viewModel.selectedDayPosition].exerciseData[viewModel.allExerciseList[viewModel.selectedDayPosition].exerciseData.size - 1].seqNo + 1
                } else 0

            // The queued entry carries the encoded image itself, while the shown item below
            // carries only the local URI string.
            val updateImage = UpdateExerciseByDay.Image().apply {
                this.action = "New"
                this.extension = "jpg"
                this.imageContent = viewModel.exerciseBase64
                this.imageId = 0
                this.seqNo = seqNo
            }
            // Same grouping rule as for text: the entry joins group 0 only when that group is for
            // this day.
            if (viewModel.updateExerciseImageList.isEmpty()) {

                viewModel.updateExerciseImageList.add(
                    ExerciseImage(
                        dayName,
                        arrayListOf(updateImage)
                    )
                )
            } else {
                if(viewModel.updateExerciseImageList.size > 0){
                    if (dayName == viewModel.updateExerciseImageList[0].name) {
                        viewModel.updateExerciseImageList[0].imageList.add(updateImage)
                    } else {
                        viewModel.updateExerciseImageList.add(
                            ExerciseImage(
                                dayName,
                                arrayListOf(updateImage)
                            )
                        )
                    }
                }
            }

            // Unlike the text and video items, this shown item gets exerciseId 0. Its imageId of 0
            // keeps it out of the Edit entries.
            val exerciseImage = ExerciseByCourse.ExerciseData().apply {
                this.id = 0
                this.courseId = viewModel.courseId
                this.exerciseId = 0
                this.type = "Image"
                // Holds the picked URI as text, so the adapter can show the local image before it
                // is uploaded.
                this.data = viewModel.exerciseImageUri.toString()
                this.seqNo = seqNo
                this.imageId = 0
                this.clipId = 0
            }

            viewModel.allExerciseList[viewModel.selectedDayPosition].exerciseData.add(exerciseImage)
            setupRc(viewModel.allExerciseList[viewModel.selectedDayPosition].exerciseData)

            binding.includeExercise.includeAddText.etExerciseDescription.setText("")

            // Clearing the encoded image and the URI means the next image save needs a new pick.
            viewModel.exerciseBase64 = ""
            viewModel.exerciseImageUri = null
            binding.includeExercise.includeAddImage.ivExercisePhotoPreview.visibility = View.GONE
            binding.includeExercise.includeAddImage.ivExercisePhotoPreview.setImageURI(null)

            binding.root.showSnackBar("Exercise Image Added")

            for (i in 0 until viewModel.exerciseSaveList.size) {
                if (viewModel.exerciseSaveList[i].name == dayName) {
                    viewModel.exerciseSaveList[i].save = false
                    break
                }
            }

            for (i in 0 until viewModel.exerciseEditList.size) {
                if (viewModel.exerciseEditList[i].name == dayName) {
                    viewModel.exerciseEditList[i].edit = true
                    break
                }
            }
            Log.i("TAGAGAGAAGA", "onImageSave: "+viewModel.updateExerciseImageList+"  "+dayName)

            checkSaveButtonRequirements(binding.tvSave, dayName)
            checkResetButtonRequirements(binding.tvReset, dayName)
        }
    }

    /**
     * Only onExerciseBtnBackClick is called in this class, when saving is tried without a course.
     */
    interface IExerciseBtnAction {
        fun onExerciseBtnBackClick()
        fun onExerciseBtnNextClick()
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    /**
     * Drops the callback so that a detached fragment no longer calls into it.
     */
    override fun onDetach() {
        super.onDetach()
        iExerciseBtnAction = null
    }

    // Video Section

    private fun prepareFile(filePath: File?): MultipartBody.Part {
        // The MIME type comes from exerciseVideoUri, while the uploaded file is the one passed in.
        // A null URI, an unknown type or a null file throws here.
        val mimeType: MediaType =
            requireContext().contentResolver.getType(viewModel.exerciseVideoUri!!)?.toMediaTypeOrNull()!!
        // FileUploader wraps the file and reports upload progress to this fragment's
        // onProgressUpdate and onError.
        val filePartBody = FileUploader(mimeType, filePath!!, this)
        val fBody: RequestBody =
            filePath.asRequestBody(mimeType)
        // Sends the file under the form field name "file", using the file's own name.
        return MultipartBody.Part.createFormData("file", filePath.name, filePartBody)
    }

    /**
     * Uploads thumbNailFile and, on a success with a non-zero clipId, adds the dialog's video link
     * to the day through setupVideoView.
     */
    private fun onVideoSave() {
        if (viewModel.exerciseVideoUri == null) {
            binding.root.showSnackBar(
                "Pick Video First"
            )
            return
        } else {

            // prepareFile runs before the request and throws if thumbNailFile or the video URI's
            // type is missing.
            val thumbnail = prepareFile(thumbNailFile)

            // LOADING shows the progress dialog, and the FileUploader callbacks move its bar.
            viewModel.uploadVideo(thumbnail).observe(viewLifecycleOwner) { response ->
                when (response.status) {
                    Resource.Status.SUCCESS -> {

                        progressBarDialog.updateProgressBar(100)
                        progressBarDialog.hideDialog()
                        if (response.data != null) {
                            // A clipId of 0 counts as failure, so nothing is added and the user is
                            // asked to retry.
                            if (response.data.clipId == 0) {
                                binding.root.showSnackBar(
                                    "Try Again!!!"
                                )
                            } else {
                                setupVideoView()
                            }
                        }
                    }
                    Resource.Status.ERROR -> {
                        progressBarDialog.hideDialog()

                        binding.root.showSnackBar(
                            "${response.errorMsg}"
                        )
                    }
                    Resource.Status.LOADING -> {
                        progressBarDialog.showDialog()
                    }
                    else -> {

                    }
                }
            }
        }
    }

    /**
     * Adds the current exerciseVideoLink to the selected day as a queued "New" clip and as a shown
     * "Video" item.
     */
    private fun setupVideoView() {

        // The link is set only by the player's onReady in the link dialog, so an empty value stops
        // here with a message.
        if (viewModel.exerciseVideoLink.isNullOrEmpty()) {
            binding.root.showSnackBar(
                "Please check video link"
            )
            return
        }

        // Same seqNo rule as text and images: the last shown seqNo plus 1, or 0 for an empty day.
        val dayName = viewModel.allExerciseList[viewModel.selectedDayPosition].day
        val seqNo =
            if (viewModel.allExerciseList[viewModel.selectedDayPosition].exerciseData.isNotEmpty()) {
                viewModel.allExerciseList[viewModel.selectedDayPosition].exerciseData[viewModel.allExerciseList[viewModel.selectedDayPosition].exerciseData.size - 1].seqNo + 1
            } else 0

        val updateVideoClip =
            UpdateExerciseByDay.ExerciseClip()
                .apply {
                    this.action = "New"
                    this.clipPath = viewModel.exerciseVideoLink
                    this.exerciseId = viewModel.allExerciseList[viewModel.selectedDayPosition].id
                    this.id = 0
                    this.name = "video"
                    this.seqNo = seqNo
                }

        // Same grouping rule as the other queues: only group 0 is extended, and only when it
        // belongs to this day.
        if (viewModel.updateExerciseVideoList.isEmpty()) {

            viewModel.updateExerciseVideoList.add(
                ExerciseClip(
                    dayName,
                    arrayListOf(updateVideoClip)
                )
            )
        } else {
            if(viewModel.updateExerciseVideoList.size > 0) {

                if (dayName == viewModel.updateExerciseVideoList[0].name) {
                    viewModel.updateExerciseVideoList[0].clipList.add(updateVideoClip)
                } else {
                    viewModel.updateExerciseVideoList.add(
                        ExerciseClip(
                            dayName,
                            arrayListOf(updateVideoClip)
                        )
                    )
                }
            }
        }

        // Matches the queued clip's path, seqNo and exerciseId, which onVideoDelete compares to
        // find it again.
        val exerciseVideo = ExerciseByCourse.ExerciseData().apply {
            this.id = 0
            this.courseId = viewModel.courseId
            this.exerciseId = viewModel.allExerciseList[viewModel.selectedDayPosition].id
            this.type = "Video"
            this.data = viewModel.exerciseVideoLink
            this.seqNo = seqNo
            this.imageId = 0
            this.clipId = 0
        }

        viewModel.allExerciseList[viewModel.selectedDayPosition].exerciseData.add(
            exerciseVideo
        )


        setupRc(viewModel.allExerciseList[viewModel.selectedDayPosition].exerciseData)


        binding.includeExercise.includeAddText.etExerciseDescription.setText("")

        // Clears the link so the same video cannot be added twice without a new ready event.
        viewModel.exerciseVideoLink = ""

        binding.root.showSnackBar("Exercise Video Added")
        showLog(this, "Update Image " + oldList.size)

        for (i in 0 until viewModel.exerciseSaveList.size) {
            if (viewModel.exerciseSaveList[i].name == dayName) {
                viewModel.exerciseSaveList[i].save = false
                break
            }
        }

        for (i in 0 until viewModel.exerciseEditList.size) {
            if (viewModel.exerciseEditList[i].name == dayName) {
                viewModel.exerciseEditList[i].edit = true
                break
            }
        }

        checkSaveButtonRequirements(binding.tvSave, dayName)
        checkResetButtonRequirements(binding.tvReset, dayName)
    }

    override fun uploadStart() {
    }

    /**
     * Forwards the upload percentage from FileUploader to the progress dialog.
     */
    override fun onProgressUpdate(percentage: Int) {
        showLog(this, "percentage $percentage")
        progressBarDialog.updateProgressBar(percentage)
    }

    override fun onFinish() {

    }

    /**
     * Hides the progress dialog, which onVideoSave's ERROR branch also does.
     */
    override fun onError() {
        progressBarDialog.hideDialog()
    }

    /**
     * The position is used directly as an index into allExerciseList, so the day list has to
     * follow the same daySerNo order. When no loaded day exists at that position, only the
     * buttons are updated.
     */
    override fun onDayClick(position: Int, dayName: String) {
        // Only stored here; nothing else in this class reads it.
        checkUnsaveListPosition = position
        hashKeyName = dayName
        viewModel.selectedDayPosition = position

        // For example, tapping position 5 while only 3 days are loaded skips the redraw, and the
        // previous day's items stay on screen.
        if (position < viewModel.allExerciseList.size) {
            setupRc(viewModel.allExerciseList[viewModel.selectedDayPosition].exerciseData)

        }

        checkSaveButtonRequirements(binding.tvSave, hashKeyName)
        checkResetButtonRequirements(binding.tvReset, hashKeyName)
    }

    /**
     * Each call builds a fresh adapter on the live list, so later in-place changes to that list
     * show after the next setupRc.
     */
    private fun setupRc(list: ArrayList<ExerciseByCourse.ExerciseData>) {

        // The adapter reports deletes and edits back through this fragment's ItemClickListener
        // methods.
        val rcAdapter = EditExerciseAdapter(list, this)
        binding.includeExercise.rcExercise.adapter = rcAdapter
        binding.includeExercise.rcExercise.layoutManager = LinearLayoutManager(
            context,
            LinearLayoutManager.VERTICAL,
            false
        )
        // Declares that the RecyclerView's size does not depend on its adapter content.
        binding.includeExercise.rcExercise.setHasFixedSize(true)

        rcAdapter.notifyDataSetChanged()
    }

    /**
     * Enables Reset when the day has any queued addition or deletion, or its edit flag is set.
     */
    private fun checkResetButtonRequirements(tvReset: TextView, day: String) {

        var imageList = arrayListOf<UpdateExerciseByDay.Image>()
        var textList = arrayListOf<UpdateExerciseByDay.ExerciseText>()
        var videoList = arrayListOf<UpdateExerciseByDay.ExerciseClip>()
        var deleteImageList = arrayListOf<UpdateExerciseByDay.Image>()
        var deleteTextList = arrayListOf<UpdateExerciseByDay.ExerciseText>()
        var deleteVideoList = arrayListOf<UpdateExerciseByDay.ExerciseClip>()

        // forEach keeps the last group with a matching name, so when a day has several groups only
        // the last is checked.
        viewModel.updateExerciseTextList.forEach {
            if (it.name == day) {
                textList = it.textList
            }
        }

        viewModel.updateExerciseImageList.forEach {
            if (it.name == day) {
                imageList = it.imageList
            }
        }

        viewModel.updateExerciseVideoList.forEach {
            if (it.name == day) {
                videoList = it.clipList
            }
        }
        // delete Data

        viewModel.deleteExerciseTextList.forEach {
            if (it.name == day) {
                deleteTextList = it.textList
            }
        }
        viewModel.deleteExerciseImageList.forEach {
            if (it.name == day) {
                deleteImageList = it.imageList
            }
        }
        viewModel.deleteExerciseVideoList.forEach {
            if (it.name == day) {
                deleteVideoList = it.clipList
            }
        }

        // The edit flag covers text edits of stored items, which change exerciseData in place
        // without queuing anything.
        var isEdit = false

        for (i2 in 0 until viewModel.exerciseEditList.size) {
            if (viewModel.exerciseEditList[i2].name == day) {
                isEdit = viewModel.exerciseEditList[i2].edit
                break
            }
        }

        // For example, one queued text deletion alone enables Reset; all lists empty with
        // edit=false disables it.
        tvReset.isEnabled =
            if (imageList.isNotEmpty() || textList.isNotEmpty() || videoList.isNotEmpty() || deleteTextList.isNotEmpty() || deleteImageList.isNotEmpty() || deleteVideoList.isNotEmpty() || isEdit) {
                true
            } else {
                false
            }

        // Clickability and focus follow the enabled state, so a disabled Reset takes no taps.
        tvReset.isClickable = tvReset.isEnabled
        tvReset.isFocusable = tvReset.isEnabled

        if (tvReset.isEnabled) {
            tvReset.setTextColor(ContextCompat.getColor(requireContext(), R.color.textBlack))
        } else {
            tvReset.setTextColor(ContextCompat.getColor(requireContext(), R.color.gray500))
        }
    }

    /**
     * Uses the same rule as Reset for enabling Save, and sets the day's save flag to the opposite
     * of the enabled state.
     */
    private fun checkSaveButtonRequirements(tvSave: TextView, day: String) {

        // Gathers the same lists as the Reset check, using the same rule of the last group with a
        // matching name.
        var imageList = arrayListOf<UpdateExerciseByDay.Image>()
        var textList = arrayListOf<UpdateExerciseByDay.ExerciseText>()
        var videoList = arrayListOf<UpdateExerciseByDay.ExerciseClip>()
        var deleteImageList = arrayListOf<UpdateExerciseByDay.Image>()
        var deleteTextList = arrayListOf<UpdateExerciseByDay.ExerciseText>()
        var deleteVideoList = arrayListOf<UpdateExerciseByDay.ExerciseClip>()

        // The queue lists themselves are referenced, not copied, so nothing here changes them.
        viewModel.updateExerciseTextList.forEach {
            if (it.name == day) {
                textList = it.textList
            }
        }

        viewModel.updateExerciseImageList.forEach {
            if (it.name == day) {
                imageList = it.imageList
            }
        }

        viewModel.updateExerciseVideoList.forEach {
            if (it.name == day) {
                videoList = it.clipList
            }
        }

        // delete Data

        viewModel.deleteExerciseTextList.forEach {
            if (it.name == day) {
                deleteTextList = it.textList
            }
        }
        viewModel.deleteExerciseImageList.forEach {
            if (it.name == day) {
                deleteImageList = it.imageList

            }
        }
        viewModel.deleteExerciseVideoList.forEach {
            if (it.name == day) {
                deleteVideoList = it.clipList
            }
        }

        var isEdit = false

        for (i2 in 0 until viewModel.exerciseEditList.size) {
            if (viewModel.exerciseEditList[i2].name == day) {
                isEdit = viewModel.exerciseEditList[i2].edit
                break
            }
        }

        // For example, a day with one queued text enables Save and sets its save flag to false;
        // after a successful save empties the queues, Save is disabled and the flag becomes true.
        tvSave.isEnabled =
            if (imageList.isNotEmpty() || textList.isNotEmpty() || videoList.isNotEmpty() || deleteTextList.isNotEmpty() ||
                deleteImageList.isNotEmpty() || deleteVideoList.isNotEmpty() || isEdit
            ) {
                true
            } else {
                false
            }

        tvSave.isClickable = tvSave.isEnabled
        tvSave.isFocusable = tvSave.isEnabled
        showLog(
            tvSave,
            "Delete $deleteImageList $deleteTextList $deleteVideoList"
        )
        showLog(tvSave, "SAVE enabled ${tvSave.isEnabled}")

        // This runs on every check, so after this method the day's save flag is true only when
        // Save ends up disabled.
        for (i3 in 0 until viewModel.exerciseSaveList.size) {
            if (day == viewModel.exerciseSaveList[i3].name) {
                viewModel.exerciseSaveList[i3].save = !tvSave.isEnabled
                break
            }
        }

        // Blue marks pending changes and gray marks none.
        if (tvSave.isEnabled) {
            tvSave.setTextColor(ContextCompat.getColor(requireContext(), R.color.textBlue))
        } else {
            tvSave.setTextColor(ContextCompat.getColor(requireContext(), R.color.gray500))
        }
    }

    /**
     * Leave warning. Cancel and the edit link only close it; Leave finishes the activity and drops
     * any queued changes without sending them.
     */
    private fun openConfirmDialog() {
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_exercise_warning)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window!!.setLayout(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )

        val dialogCancel: ImageButton = dialog.findViewById(R.id.imgBtn_dialog_cancel)
        val dialogEdit: TextView = dialog.findViewById(R.id.tv_dialog_edit)
        val dialogLeave: Button = dialog.findViewById(R.id.btn_dialogLeave)

        dialogCancel.setOnClickListener {
            dialog.dismiss()
        }
        // The edit link does nothing more than close, so the user stays on this screen to keep
        // editing.
        dialogEdit.setOnClickListener {
            dialog.dismiss()
        }
        // Finishes the activity without dismissing the dialog first.
        dialogLeave.setOnClickListener {
            requireActivity().finish()
        }

        dialog.window?.attributes?.windowAnimations = R.style.MyDialogAnimation

        // Copies the window's current attributes first, so only the offsets below change.
        val params: WindowManager.LayoutParams = WindowManager.LayoutParams()
        params.copyFrom(dialog.window?.attributes)
        // The 20-pixel x and y offsets are applied relative to the window's gravity.
        params.x = 20;
        params.y = 20;

        dialog.window?.attributes = params

        dialog.show()
    }

    /**
     * Looks up a queued "New" image by its extension, imageId and seqNo against the item's
     * values. On a match that entry is dropped from the pending list. In both cases a
     * "Delete" entry is queued and the item is removed from the shown list at position.
     */
    override fun onImageDelete(
        position: Int,
        item: ExerciseByCourse.ExerciseData
    ) {
        // The selected day's name is used to pick both the queue group and the delete group.
        val dayName = viewModel.allExerciseList[viewModel.selectedDayPosition].day
        showLog(
            this,
            "Size ${viewModel.allExerciseList[viewModel.selectedDayPosition].exerciseData.size} ${viewModel.allExerciseList[viewModel.selectedDayPosition].exerciseData}"
        )
        showLog(this, "Old item:: $position $item")
        var foundInQueue = false
        // The Delete entry carries the shown item's data string as imageContent.
        // updateExerciseByDay later downloads that string and replaces it with re-encoded content.
        val updateImage =
            UpdateExerciseByDay.Image().apply {
                this.action = "Delete"
                this.extension = "jpg"
                this.imageContent = item.data
                this.imageId = item.imageId
                this.seqNo = item.seqNo
            }
        // Stops at the first group of this day that holds a matching New image; the labeled run
        // lets the inner forEach exit early.
        for (i in 0 until viewModel.updateExerciseImageList.size) {
            if (dayName == viewModel.updateExerciseImageList[i].name) {
                run jump@{
                    viewModel.updateExerciseImageList[i].imageList.forEachIndexed { index, image ->
                        if (image.action == "New" && image.extension == EXTENSION
                            && image.imageId == item.imageId && image.seqNo == item.seqNo
                        ) {
                            // While deleteExerciseImageList is not empty, the entry goes only into
                            // an existing group for this day; a new group is created only when the
                            // list is empty.
                            if (viewModel.deleteExerciseImageList.isNotEmpty()) {
                                for (i2 in 0 until viewModel.deleteExerciseImageList.size) {
                                    if (dayName == viewModel.deleteExerciseImageList[i2].name) {
                                        viewModel.deleteExerciseImageList[i2].imageList.add(
                                            updateImage
                                        )
                                        break
                                    }
                                }
                            } else {

                                viewModel.deleteExerciseImageList.add(
                                    ExerciseImage(
                                        dayName,
                                        arrayListOf(updateImage)
                                    )
                                )
                            }


                            // Removing the pending New entry means the image is not sent as an
                            // addition.
                            viewModel.updateExerciseImageList[i].imageList.removeAt(index)
                            // oldList is the same list as allExerciseList, so this removes the
                            // item from the shown day before setupRc redraws it.
                            oldList[viewModel.selectedDayPosition].exerciseData.removeAt(
                                position
                            )
                            foundInQueue = true
                            return@jump
                        }
                    }
                }
                if (foundInQueue) {
                    break
                }
            }
        }
        // A stored image is dropped from the list and a Delete entry is queued, in a new group if
        // the day has none yet.
        if (!foundInQueue) {
            oldList[viewModel.selectedDayPosition].exerciseData.removeAt(position)
            showLog(
                this,
                "After Delete ${viewModel.allExerciseList[viewModel.selectedDayPosition].exerciseData.size} ${viewModel.allExerciseList[viewModel.selectedDayPosition].exerciseData}"
            )
            // Unlike the queued branch above, `any` checks for this day's group, so a missing
            // group is created even when other days have groups.
            if (viewModel.deleteExerciseImageList.any { it.name == dayName }) {
                for (i in 0 until viewModel.deleteExerciseImageList.size) {
                    if (dayName == viewModel.deleteExerciseImageList[i].name) {
                        viewModel.deleteExerciseImageList[i].imageList.add(
                            updateImage
                        )
                        break
                    }
                }
            } else {
                viewModel.deleteExerciseImageList.add(
                    ExerciseImage(
                        dayName,
                        arrayListOf(updateImage)
                    )
                )
            }

        }
        // Redraws from allExerciseList, which already lost the item through oldList.
        setupRc(viewModel.allExerciseList[viewModel.selectedDayPosition].exerciseData)
        checkSaveButtonRequirements(binding.tvSave, dayName)
        checkResetButtonRequirements(binding.tvReset, dayName)
    }

    /**
     * Removes a text item from the selected day and queues a Delete entry. If the text was still a
     * queued addition, that addition is dropped as well.
     */
    override fun onTextDelete(
        position: Int,
        item: ExerciseByCourse.ExerciseData
    ) {
        val dayName = viewModel.allExerciseList[viewModel.selectedDayPosition].day
        var foundInQueue = false

        // The Delete entry carries the item's id, which is 0 for a text that was added locally and
        // not yet saved.
        val updateText =
            UpdateExerciseByDay.ExerciseText()
                .apply {
                    this.id = item.id
                    this.exerciseId = item.exerciseId
                    this.courseId = item.courseId
                    this.text = item.data
                    this.seqNo = item.seqNo
                    this.action = "Delete"
                }

        // The item at position in the shown list is the one compared with the queued texts below.
        val oldItem = viewModel.allExerciseList[viewModel.selectedDayPosition].exerciseData[position]

        // A queued text matches when both its seqNo and its text equal the shown item's.
        for (i in 0 until viewModel.updateExerciseTextList.size) {
            if (dayName == viewModel.updateExerciseTextList[i].name) {
                run jump@{
                    viewModel.updateExerciseTextList[i].textList.forEachIndexed { index, text ->

                        if (text.seqNo == oldItem.seqNo
                            && text.text == oldItem.data
                        ) {

                            // Same rule as for images: while the delete list is not empty, the
                            // entry goes only into an existing group for this day.
                            if (viewModel.deleteExerciseTextList.isNotEmpty()) {
                                for (i2 in 0 until viewModel.deleteExerciseTextList.size) {
                                    if (dayName == viewModel.deleteExerciseTextList[i2].name) {
                                        viewModel.deleteExerciseTextList[i2].textList.add(
                                            updateText
                                        )
                                        break
                                    }
                                }
                            } else {
                                if (dayName == viewModel.updateExerciseTextList[i].name) {
                                    viewModel.deleteExerciseTextList.add(
                                        ExerciseText(
                                            dayName,
                                            arrayListOf(updateText)
                                        )
                                    )
                                }
                            }
                            // Removing both the queued addition and the shown item keeps the two
                            // lists consistent for this text.
                            viewModel.updateExerciseTextList[i].textList.removeAt(index)
                            oldList[viewModel.selectedDayPosition].exerciseData.removeAt(
                                position
                            )
                            foundInQueue = true
                            return@jump
                        }
                    }
                }
                if (foundInQueue) {
                    break
                }
            }
        }
        // A stored text is queued for deletion, in a new group for the day if there is none.
        if (!foundInQueue) {


            if (viewModel.deleteExerciseTextList.any { it.name == dayName }) {
                for (i in 0 until viewModel.deleteExerciseTextList.size) {

                    if (dayName == viewModel.deleteExerciseTextList[i].name) {
                        viewModel.deleteExerciseTextList[i].textList.add(
                            updateText
                        )
                        break
                    }
                }
            } else {
                viewModel.deleteExerciseTextList.add(
                    ExerciseText(
                        dayName,
                        arrayListOf(updateText)
                    )
                )
            }
            // Removes the item through oldList, which is the shown list as well.
            oldList[viewModel.selectedDayPosition].exerciseData.removeAt(position)
        }
        // Redraws after the removal, and the checks below pick up the new Delete entry.
        setupRc(viewModel.allExerciseList[viewModel.selectedDayPosition].exerciseData)
        checkSaveButtonRequirements(binding.tvSave, dayName)
        checkResetButtonRequirements(binding.tvReset, dayName)
    }

    /**
     * Removes a video item and queues a Delete clip; updateExerciseByDay later resolves the clip's
     * server id from the day's exerciseClipList.
     */
    override fun onVideoDelete(
        position: Int,
        clipId: Int,
        item: ExerciseByCourse.ExerciseData
    ) {
        val dayName = viewModel.allExerciseList[viewModel.selectedDayPosition].day
        var foundInQueue = false

        // The Delete clip takes the day's id as exerciseId and the shown item's id as its
        // provisional id.
        val updateVideo =
            UpdateExerciseByDay.ExerciseClip()
                .apply {
                    this.action = "Delete"
                    this.clipPath = item.data
                    this.exerciseId = viewModel.allExerciseList[viewModel.selectedDayPosition].id
                    this.id = item.id
                    this.name = "video"
                    this.seqNo = item.seqNo
                }

        val oldItem = viewModel.allExerciseList[viewModel.selectedDayPosition].exerciseData[position]

        // A queued New clip matches when its path, seqNo and exerciseId equal the shown item's,
        // which are the values setupVideoView gave both.
        for (i in 0 until viewModel.updateExerciseVideoList.size) {
            if (dayName == viewModel.updateExerciseVideoList[i].name) {
                run jump@{

                    viewModel.updateExerciseVideoList[i].clipList.forEachIndexed { index, clip ->

                        if (clip.clipPath == item.data && clip.seqNo == item.seqNo
                            && clip.exerciseId == item.exerciseId
                        ) {

                            // While the delete list is not empty, the entry goes only into an
                            // existing group for this day, the same as for images and text.
                            if (viewModel.deleteExerciseVideoList.isNotEmpty()) {
                                for (i2 in 0 until viewModel.deleteExerciseVideoList.size) {
                                    if (dayName == viewModel.deleteExerciseVideoList[i2].name) {
                                        viewModel.deleteExerciseVideoList[i2].clipList.add(
                                            updateVideo
                                        )
                                        break
                                    }
                                }
                            } else viewModel.deleteExerciseVideoList.add(
                                ExerciseClip(
                                    dayName,
                                    arrayListOf(updateVideo)
                                )
                            )


                            // Drops the queued addition and the shown item; the Delete entry
                            // queued above still goes out with the next save.
                            viewModel.updateExerciseVideoList[i].clipList.removeAt(index)
                            oldList[viewModel.selectedDayPosition].exerciseData.removeAt(
                                position
                            )
                            foundInQueue = true
                            return@jump
                        }
                    }
                }
                if (foundInQueue) {
                    break
                }
            }
        }
        // A stored clip gets a Delete entry, in a new group for the day if none exists.
        if (!foundInQueue) {
            if (viewModel.deleteExerciseVideoList.any { it.name == dayName }) {
                for (i in 0 until viewModel.deleteExerciseVideoList.size) {
                    if (dayName == viewModel.deleteExerciseVideoList[i].name) {
                        viewModel.deleteExerciseVideoList[i].clipList.add(
                            updateVideo
                        )
                        break
                    }
                }
            } else viewModel.deleteExerciseVideoList.add(
                ExerciseClip(
                    dayName,
                    arrayListOf(updateVideo)
                )
            )


            // Removes the item through oldList, which is the shown list as well.
            oldList[viewModel.selectedDayPosition].exerciseData.removeAt(position)
        }
        setupRc(viewModel.allExerciseList[viewModel.selectedDayPosition].exerciseData)
        Log.i("TAGAGAGAAGAG", "onVideoDelete: "+updateVideo)
        checkSaveButtonRequirements(binding.tvSave, dayName)
        checkResetButtonRequirements(binding.tvReset, dayName)
    }

    /**
     * Records a text edit and marks the day as edited. A queued New text gets its text updated; a
     * stored item gets its data updated, which the save path sends as an Edit entry.
     */
    override fun onTextEdit(
        position: Int,
        text: String,
        item: ExerciseByCourse.ExerciseData
    ) {
        val dayName = viewModel.allExerciseList[viewModel.selectedDayPosition].day
        // The edit flag alone enables Save and Reset for the day, since stored edits are not
        // queued.
        for (i in 0 until viewModel.exerciseEditList.size) {
            if (dayName == viewModel.exerciseEditList[i].name) {
                viewModel.exerciseEditList[i].edit = true
                break
            }
        }
        var foundInQueue = false
        // A queued text matches by id, exerciseId and seqNo. For locally added texts the id is 0
        // on both sides, so seqNo decides.
        for (i in 0 until viewModel.updateExerciseTextList.size) {
            if (dayName == viewModel.updateExerciseTextList[i].name) {

                run jump@{
                    viewModel.updateExerciseTextList[i].textList.forEachIndexed { index, t ->

                        if (t.id == item.id && t.exerciseId == item.exerciseId
                            && t.seqNo == item.seqNo
                        ) {
                            // Only the queued copy changes in this branch; the shown item's data
                            // is left as it is.
                            viewModel.updateExerciseTextList[i].textList[index].text = text
                            foundInQueue = true
                            return@jump
                        }
                    }
                }
                if (foundInQueue) {
                    break
                }

            }
        }

        // For stored texts the new text goes straight into the shown item, which is also the item
        // updateExerciseByDay reads through oldList.
        if (!foundInQueue) {
            viewModel.allExerciseList[viewModel.selectedDayPosition].exerciseData[position].data = text
        }


        // No redraw happens here; the checks only refresh the buttons and the save flag.
        checkSaveButtonRequirements(binding.tvSave, dayName)
        checkResetButtonRequirements(binding.tvReset, dayName)
    }


}
