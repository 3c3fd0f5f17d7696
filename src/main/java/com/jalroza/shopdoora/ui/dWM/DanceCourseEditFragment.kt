/*
 * Edits an existing dance program in two tabs: course details and per-day lessons. On creation it
 * requests the course detail, the programs it can bind to and the dance styles; preparePage then
 * fills the form from previewData and copies the values into the activity-scoped
 * DanceCourseViewModel, whose fields checkRequirements reads to enable the next button. On the
 * lesson tab, each added or deleted text, image or video is queued in the view model's per-day
 * update and delete lists, and the day's save and edit flags change with it. updateExerciseByDay
 * sends the queued and existing entries of the selected day, and on success it clears that day's
 * queues and reloads the exercises. Several handlers index the per-day lists with
 * viewModel.selectedDayPosition, so a day must be loaded and selected before they run.
 */
package com.jalroza.shopdoora.ui.dWM

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import com.jalroza.shopdoora.model.ExerciseByCourse
import com.jalroza.shopdoora.model.response.BindCourses
import com.jalroza.shopdoora.data.local.AppSharedPreference
import com.jalroza.shopdoora.ui.yutaYoga.adapter.DaysAdapter
import com.jalroza.shopdoora.ui.yutaYoga.adapter.EditCourseDescriptionListAdapter
import com.jalroza.shopdoora.ui.yutaYoga.editPage.EditExerciseAdapter
import com.jalroza.shopdoora.util.DatePickerUtil
import com.jalroza.shopdoora.util.GridSpacingItemDecoration
import com.jalroza.shopdoora.util.LoadingDialog
import com.jalroza.shopdoora.util.SpacesItemDecoration
import com.jalroza.shopdoora.util.create
import com.jalroza.shopdoora.util.showSnackBar
import com.jalroza.shopdoora.network.Resource
import com.jalroza.shopdoora.ui.base.BaseFragment
import com.jalroza.shopdoora.databinding.FragmentDanceCourseEntryBinding
import java.text.SimpleDateFormat
import android.view.animation.LinearInterpolator
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.transition.TransitionManager
import com.github.florent37.viewanimator.ViewAnimator
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.util.hideKeyboard
import com.jalroza.shopdoora.util.onSelectedItem
import android.app.Dialog
import android.util.Log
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
import com.jalroza.shopdoora.model.ExerciseImage
import com.jalroza.shopdoora.model.ExerciseText
import com.jalroza.shopdoora.model.response.UpdateExerciseByDay
import com.jalroza.shopdoora.util.afterChanges
import com.jalroza.shopdoora.util.showLog
import com.jalroza.shopdoora.util.showToast
import android.graphics.Typeface
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import com.jalroza.shopdoora.databinding.CourseLinkDialogBinding
import com.jalroza.shopdoora.model.CreateDanceCourse
import com.jalroza.shopdoora.model.ExerciseClip
import com.jalroza.shopdoora.model.response.PreviewCourseDetail
import com.jalroza.shopdoora.util.ValidateLink
import android.content.Intent
import com.jalroza.moe.util.PermissionHandler
import android.net.Uri
import android.os.Handler
import androidx.lifecycle.Observer
import com.jalroza.shopdoora.model.response.MessageResponse
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import android.widget.ImageButton
import com.jalroza.shopdoora.model.ExerciseEdit
import com.jalroza.shopdoora.model.ExerciseSave
import com.jalroza.shopdoora.model.response.DanceLevel
import com.jalroza.shopdoora.util.ImageUtil
import com.thin.downloadmanager.DownloadRequest
import com.thin.downloadmanager.DownloadStatusListenerV1
import com.thin.downloadmanager.ThinDownloadManager
import java.io.File
import android.widget.CheckBox
import android.widget.RadioGroup
import androidx.core.widget.addTextChangedListener
import androidx.core.widget.doAfterTextChanged
import com.google.android.material.textfield.TextInputLayout
import com.jalroza.shopdoora.model.PreviewDanceCourseDetail
import com.jalroza.shopdoora.network.Resource.Status
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.jalroza.shopdoora.util.formatDate
import android.view.LayoutInflater
import com.jalroza.shopdoora.model.ExerciseSeqNo
import androidx.core.content.ContextCompat
import android.app.Activity.RESULT_OK
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.jalroza.shopdoora.util.decimalPlace

/**
 * Receives callbacks from four sources: item actions from EditExerciseAdapter, day taps from
 * DaysAdapter, picked dates from DatePickerUtil, and edit and delete taps from
 * EditCourseDescriptionListAdapter. Most of its state lives in the shared view model, so the view
 * model's lists outlive the views this fragment recreates.
 */
class DanceCourseEditFragment :
    BaseFragment<FragmentDanceCourseEntryBinding>(),
    EditExerciseAdapter.ItemClickListener,
    DaysAdapter.IOnDaysClick,
    DatePickerUtil.IDateAction ,
    EditCourseDescriptionListAdapter.ItemClickListener{
    /**
     * Scoped to the host activity, so the per-day queues and flags held here survive view
     * recreation and are the same object every handler in this fragment reads and writes.
     */
    private val viewModel: DanceCourseViewModel by activityViewModels()
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd")
    /**
     * Spinner labels for the promotion type. Their order is a contract: the spinner listener and
     * preparePage treat position 0 as percent and position 1 as an amount.
     */
    private var promotionType = ArrayList<String>()
    /**
     * Name of the day last tapped in the day strip; onDayClick passes it to the save and reset
     * checks.
     */
    private var hashKeyName = ""
    private var isNormal = true
    /**
     * Parallel to bindCourseIdList: the name at index i belongs to the id at index i, and index 0
     * holds the placeholder entry that getCourses adds.
     */
    private var bindCourseNameList = arrayListOf<String>()
    private var bindCourseIdList = arrayListOf<Int>()
    /**
     * Exercise list from the last load. updateExerciseByDay walks it to re-send stored entries as
     * "Edit", and the delete handlers remove items from it by adapter position.
     */
    private var oldList = ArrayList<ExerciseByCourse>()

    /**
     * Sets up the details tab before any data arrives. The scroll view and next button stay hidden
     * until getCourseDetail succeeds, and the two item decorations must exist before btnExpand is
     * first tapped, because that handler removes one and adds the other.
     */
    override fun onViewCreate(view: View, savedInstanceState: Bundle?) {
        binding.rgCourseType.visibility= View.GONE
        binding.txtSelectOne.visibility= View.GONE
        binding.programTitle.text="Edit Program"
        linearItemDecoration = SpacesItemDecoration(12, false, true)
        gridItemDecoration = GridSpacingItemDecoration(4, 10, true)
        // Restricts the layout transition on exerciseRoot to that view, so parents of the exercise
        // block are not animated when children appear or vanish.
        binding.layoutLesson.exerciseRoot.layoutTransition.setAnimateParentHierarchy(false)
        binding.nestedScrollCourse.visibility = View.GONE
        binding.btnNextCourse.visibility = View.GONE
        // The three requests run independently. preparePage, which runs when the detail arrives,
        // looks the bind id up in bindCourseIdList, and only getCourses fills that list, so the
        // spinner selection is found only when the course list has already arrived.
        getCourseDetail()
        getCourses()
        getDanceStyle()
        promotionType.add("Percentage")
        promotionType.add("Amount off")
        binding.spinnerPromotion.create(promotionType)
    }
    /**
     * Fills the bind-program spinner. An ERROR shows a snackbar. A SUCCESS with no data hides the
     * section and leaves the previous lists unchanged.
     */
    private fun getCourses() {
        viewModel.getCourses().observe(viewLifecycleOwner){
            when (it.status) {
                Resource.Status.ERROR -> binding.root.showSnackBar("Unable to get BindCourse ${it.errorMsg}")
                Resource.Status.SUCCESS -> {

                    // Hide the bind-program section when there is nothing to bind to
                    if (it.data.isNullOrEmpty()){
                        binding.layoutBindProgram.visibility = View.GONE
                        return@observe
                    }
                    binding.layoutBindProgram.visibility = View.VISIBLE
                    // The response is cast to ArrayList, so the data must be an ArrayList at
                    // runtime or this cast throws.
                    viewModel.selectBindCourse =  it.data as ArrayList<BindCourses>
                    bindCourseNameList.clear()
                    bindCourseIdList.clear()
                    // The placeholder keeps both lists aligned. For example, courses A (id 7) and
                    // B (id 9) give names [Select Course, A, B] and ids [0, 7, 9], so spinner
                    // position 2 maps to id 9.
                    bindCourseNameList.add("Select Course")
                    bindCourseIdList.add(0)
                    viewModel.selectBindCourse.forEach { course ->
                        bindCourseNameList.add(course.name)
                        bindCourseIdList.add(course.id)
                    }
                    binding.spinnerBindCourse.create(bindCourseNameList)
                }
                else -> {}
            }
        }
    }

    /**
     * True while rcDays uses the four-column grid; btnExpand flips it on each tap.
     */
    private var isGrid = false
    /**
     * Tracks which description mode the radio group last chose: text only when true, text with
     * video when false.
     */
    private var isTextOnly = true


    private lateinit var linearItemDecoration: RecyclerView.ItemDecoration
    private lateinit var gridItemDecoration: RecyclerView.ItemDecoration

    /**
     * isCheckedText and isCheckedVideo record the mode preparePage loaded from the server.
     * Choosing that mode again skips the data-loss confirmation.
     */
    private var isCheckedText = false
    private var isCheckedVideo = false

    /**
     * Wires every listener of both tabs. The currentTag set by the tab toggle decides what the
     * shared next button does.
     */
    override fun onClickEvents() {
        // Switching tabs reloads that tab from the server each time. currentTag 1 is course
        // details and 2 is lessons; checkRequirements treats any tag other than 1 as complete.
        binding.toggleButton.addOnButtonCheckedListener { group, checkedId, isChecked ->
            if (isChecked) {
                when (checkedId) {
                    binding.toggleCourseDetail.id -> {
                        currentTag = 1
                        binding.btnNextCourse.text = "NEXT"
                        getCourseDetail()
                    }
                    binding.toggleLesson.id -> {
                        currentTag = 2
                        binding.btnNextCourse.text = "UPLOAD"
                        getExerciseByCourse()
                    }
                }
            }
        }

        // Done or an unspecified IME action hides the keyboard and consumes the event; other
        // actions fall through to the default handling.
        binding.etDuration.setOnEditorActionListener { view, actionId, keyEvent ->
            if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {
                hideKeyboard()
                true
            } else {
                false
            }
        }

        // type records which date field is being picked, 0 for from and 1 for to, and onDateSelect
        // reads it when the picker returns.
        binding.layoutFromDate.setOnClickListener {
            type = 0
            DatePickerUtil.openDatePicker("yyyy-MM-dd'T'HH:mm:ss.SSS", this, requireContext())
        }

        binding.layoutToDate.setOnClickListener {
            type = 1
            DatePickerUtil.openDatePicker("yyyy-MM-dd'T'HH:mm:ss.SSS", this, requireContext())
        }

        // The student limit never goes below 0. setText fires the etLimit watcher, which parses
        // the text back into stuLimit with the same value.
        binding.ivReduceQty.setOnClickListener {
            if (viewModel.stuLimit != 0) {
                viewModel.stuLimit -= 1
                binding.etLimit.setText(viewModel.stuLimit.toString())
            }
        }

        // No upper bound is applied here.
        binding.ivAddQty.setOnClickListener {
            viewModel.stuLimit += 1
            binding.etLimit.setText(viewModel.stuLimit.toString())
        }

        binding.imgBtnBack.setOnClickListener { backPressDialog() }

        // Turning the promotion off resets it to 0, sets percent mode and hides both price rows.
        // Turning it on only shows the layout and keeps earlier values.
        binding.switchPromotion.setOnCheckedChangeListener { _, isChecked ->
            binding.layoutPromotion.visibility = if (isChecked) View.VISIBLE else View.GONE
            if (!isChecked) {
                viewModel.coursePromotion = 0
                viewModel.percent = true
                binding.layoutOriginalPrice.visibility = View.GONE
                binding.layoutDiscountPrice.visibility = View.GONE
            }
        }

        // Spinner position 0 is "Percentage" and 1 is "Amount off".
        binding.spinnerPromotion.onSelectedItem { position ->
                when (position) {
                    // Changing the type here does not recompute viewModel.discount; that only
                    // happens when etPromotion's text changes.
                    0 -> {
                        binding.txtInputPromotion.suffixText = "%"
                        viewModel.percent = true
                    }
                    1 -> {
                        binding.txtInputPromotion.suffixText = "Ks"
                        viewModel.percent = false
                    }
                }
        }

        // Showing or hiding the bind section changes which rule set checkRequirements applies, so
        // the button is rechecked at once.
        binding.switchBindProgram.setOnCheckedChangeListener { _, isChecked ->
            binding.layoutBindProgram.visibility = if (isChecked) View.VISIBLE else View.GONE
            checkRequirements(binding.btnNextCourse)
        }

        // Empty text leaves bindCourseDuration at its previous value rather than 0. toInt throws
        // on text that is not a whole number.
        binding.etBindDuration.addTextChangedListener {
            if (!it.isNullOrEmpty()) {
                viewModel.bindCourseDuration = it.toString().trim().toInt()
            }
            checkRequirements(binding.btnNextCourse)
        }

        binding.etPromotion.addTextChangedListener {
            if (!it.isNullOrEmpty()) {
                // toInt throws on input that is not a whole number. In percent mode, a price of
                // 200 with a promotion of 15 gives a discount of 200 * 15 / 100 = 30. In amount
                // mode, the promotion is the discount itself.
                viewModel.coursePromotion = it.toString().trim().toInt()
                if (viewModel.percent) {
                    viewModel.discount = viewModel.coursePrice * viewModel.coursePromotion / 100.0
                } else {
                    viewModel.discount = viewModel.coursePromotion.toDouble()
                }
                // The discount is computed from the price held at the moment of typing; a later
                // change to etPrice does not recompute it.
                binding.tvDiscountPrice.setText(viewModel.discount.toString())
            } else {
                // Clearing the field zeroes the promotion and the discount and blanks the discount
                // view.
                viewModel.coursePromotion = 0
                viewModel.discount = 0.0
                binding.tvDiscountPrice.setText("")
            }
        }

        //check requirement

        binding.etProgramName.addTextChangedListener { checkRequirements(binding.btnNextCourse) }
        // These watchers only recompute the next button; they write nothing into the view model,
        // so checkRequirements sees the values other code stored there.
        binding.tvFromDate.addTextChangedListener { checkRequirements(binding.btnNextCourse) }
        binding.tvToDate.addTextChangedListener { checkRequirements(binding.btnNextCourse) }
        binding.etPrice.addTextChangedListener { checkRequirements(binding.btnNextCourse) }

        // The same button advances the details tab and finishes the lesson tab; validateCourse
        // branches on currentTag.
        binding.btnNextCourse.setOnClickListener { validateCourse() }

        binding.etAddText.addTextChangedListener { checkRequirements(binding.btnNextCourse) }

        // An empty field sets the limit to 0, which fails the batch rule in checkRequirements.
        // toInt throws on text that is not a whole number.
        binding.etLimit.addTextChangedListener {
            if (!it.isNullOrEmpty()) {
                viewModel.stuLimit = it.toString().trim().toInt()
            } else {
                viewModel.stuLimit = 0
            }
        }
        // etPrice has two listeners, and both run on each change. This one stores the price in
        // viewModel.coursePrice and mirrors it into tvOriginalPrice.
        binding.etPrice.addTextChangedListener {
            if (!it.isNullOrEmpty()) {
                viewModel.coursePrice = it.toString().trim().toInt()
            } else {
                viewModel.coursePrice = 0
            }
            binding.tvOriginalPrice.setText(viewModel.coursePrice.toString())
        }

        // link

        binding.ivTempCover.setOnClickListener {
            // fromExercise = false makes onActivityResult treat the picked image as the course
            // cover, not as a lesson photo.
            viewModel.fromExercise = false
            checkPermissions()
        }

        // Choosing video hides the image and text forms and opens the link dialog. Each way out of
        // that dialog checks rbText again and clears exerciseVideoLink.
        binding.rbVideo.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.layoutLesson.includeExercise.includeAddImage.root.visibility = View.GONE
                binding.layoutLesson.includeExercise.includeAddText.root.visibility = View.GONE

                openVideoLinkDialog()
            }
        }

        // change type

        binding.rbImage.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                // Shows only the image form, scrolls it below the expand button and shakes it with
                // a linear 500 ms animation to draw the eye.
                binding.layoutLesson.includeExercise.layoutAddExercise.visibility = View.VISIBLE
                binding.layoutLesson.includeExercise.includeAddImage.root.visibility = View.VISIBLE
                binding.layoutLesson.includeExercise.includeAddText.root.visibility = View.GONE
                binding.nestedScrollCourse.smoothScrollTo(0, binding.layoutLesson.btnExpand.bottom)
                ViewAnimator.animate(binding.layoutLesson.includeExercise.layoutAddExercise).shake().interpolator(LinearInterpolator()).duration(500).start()
            }
        }
        // Same as the image branch, but shows the text form instead.
        binding.rbText.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.layoutLesson.includeExercise.layoutAddExercise.visibility = View.VISIBLE
                binding.layoutLesson.includeExercise.includeAddImage.root.visibility = View.GONE
                binding.layoutLesson.includeExercise.includeAddText.root.visibility = View.VISIBLE
                binding.nestedScrollCourse.smoothScrollTo(0, binding.layoutLesson.btnExpand.bottom)
                ViewAnimator.animate(binding.layoutLesson.includeExercise.layoutAddExercise).shake().interpolator(LinearInterpolator()).duration(500).start()
            }
        }

        // Queues the typed text as a new exercise for the selected day.
        binding.layoutLesson.includeExercise.includeAddText.imgBtnSaveText.setOnClickListener { onTextSave() }

        // Add Image Exercise

        binding.layoutLesson.includeExercise.includeAddImage.imgBtnSaveImage.setOnClickListener {
            onImageSave()
        }

        // fromExercise = true routes the picked image to the lesson photo preview and
        // viewModel.base64.
        binding.layoutLesson.includeExercise.includeAddImage.imgBtnExerciseAddPhoto.setOnClickListener {
            viewModel.fromExercise = true
            checkPermissions()
        }

        // save per this exercise

        binding.tvSave.setOnClickListener {
            // Sends the selected day's pending changes, after validateAndSavePerVideo checks the
            // day count.
            validateAndSavePerVideo()
        }

        // Asks before discarding the selected day's pending changes.
        binding.tvReset.setOnClickListener { openResetConfirmDialog() }

        // Clearing the cover empties coverBase64, so validateCourse refuses the details tab until
        // a new cover is picked.
        binding.btnClearCover.setOnClickListener {
            viewModel.coverBase64 = ""
            binding.ivCoverContainer.visibility = View.GONE
            binding.ivTempCover.visibility = View.VISIBLE
            binding.ivCover.setImageBitmap(null)
        }

        // Swaps rcDays between a horizontal strip and a four-column grid. The button is hidden by
        // alpha 0 while the swap runs inside post, and it is shown again only after the new layout
        // manager and decoration are set.
        binding.layoutLesson.btnExpand.setOnClickListener {
            val rcDays = binding.layoutLesson.rcDays

            binding.layoutLesson.btnExpand.alpha = 0f

            rcDays.post {
                if (!isGrid) {
                    TransitionManager.beginDelayedTransition(rcDays)
                    // The four columns match the span count given to gridItemDecoration in
                    // onViewCreate. The decorations are swapped so that only one spacing rule
                    // applies at a time.
                    rcDays.layoutManager = GridLayoutManager(requireContext(), 4)
                    rcDays.removeItemDecoration(linearItemDecoration)
                    rcDays.addItemDecoration(gridItemDecoration)

                    binding.layoutLesson.btnExpand.rotation = 180f

                    binding.layoutLesson.btnExpand.alpha = 1f

                    isGrid = true
                } else {
                    TransitionManager.beginDelayedTransition(rcDays)
                    rcDays.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
                    rcDays.removeItemDecoration(gridItemDecoration)
                    rcDays.addItemDecoration(linearItemDecoration)

                    binding.layoutLesson.btnExpand.rotation = 0f

                    binding.layoutLesson.btnExpand.alpha = 1f

                    isGrid = false
                }
            }
        }

        // add des data

        binding.tvDanceStyle.setOnClickListener {
            // type "style" selects the style branch in both openSelectDialog and openAddDialog.
            viewModel.type = "style"
            openSelectDialog()
        }

        // The button is disabled until the dialog's dismiss listener enables it again, so a fast
        // double tap cannot open two dialogs.
        binding.btnAddTextVideo.setOnClickListener {
            binding.btnAddTextVideo.isEnabled = false
            openAddTextVideoDialog(false, 0)
        }

        // Switching description mode may erase loaded descriptions, so a confirmation is asked
        // only when there is data to lose and the chosen mode differs from the one loaded.
        binding.rgCourseDetail.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.rbTextOnly -> {
                    isTextOnly = true
                    hideKeyboard()
                    // With no loaded descriptions, the view switches without asking.
                    if (viewModel.previewDescriptionList.isNullOrEmpty()) {
                        getTextView()
                    } else {
                        if (!isCheckedText) {
                            isCheckedVideo = false
                            openChangeTypeConfirmDialog(true)
                        }
                    }
                }
                R.id.rbTextVideo -> {
                    isTextOnly = false
                    hideKeyboard()
                    // With an empty text field there is nothing to lose, so the video layout is
                    // shown directly.
                    if (binding.etAddText.text.toString().trim().isNullOrEmpty()) {
                        getTextVideoView()
                    } else {
                        if (!isCheckedVideo) {
                            isCheckedText = false
                            openChangeTypeConfirmDialog(false)
                        }
                    }
                }
            }
        }
    }


    /**
     * Queues the picked image as a "New" item for the selected day and appends a matching row to
     * the displayed list. The picker must already have filled viewModel.base64, and both are
     * cleared here so each image is used once.
     */
    private fun onImageSave() {
        if (viewModel.base64.isNullOrEmpty()) {
            binding.root.showSnackBar("Pick Image First")
            return
        }
        val day = viewModel.allExerciseList[viewModel.selectedDayPosition].day
        // The new seqNo follows the day's last item: a last seqNo of 4 gives 5, and an empty day
        // gives 0.
        var index = 0
        if (!viewModel.allExerciseList[viewModel.selectedDayPosition].exerciseData.isNullOrEmpty()) {
            index =
                viewModel.allExerciseList[viewModel.selectedDayPosition].exerciseData[viewModel.allExerciseList[viewModel.selectedDayPosition].exerciseData.size - 1].seqNo + 1
        }

        val image = UpdateExerciseByDay.Image()
        image.action = "New"
        image.extension = "jpg"
        image.imageContent = viewModel.base64
        image.imageId = 0
        image.seqNo = index
        // Only the group at index 0 is compared with the day. When that group belongs to another
        // day, a new group is appended for this day, and the save and reset checks take the last
        // group whose name matches.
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

        // The displayed row keeps zero ids because the server has not stored it yet. Its data is
        // the picked URI as text, so the adapter can show the local image.
        val exerciseData = ExerciseByCourse.ExerciseData()
        exerciseData.id = 0
        exerciseData.courseId = viewModel.courseId
        exerciseData.exerciseId = 0
        exerciseData.type = "Image"
        exerciseData.data = viewModel.exerciseImageUri.toString()
        exerciseData.seqNo = index
        exerciseData.imageId = 0
        exerciseData.clipId = 0
        viewModel.allExerciseList[viewModel.selectedDayPosition].exerciseData.add(exerciseData)

        setupRc(viewModel.allExerciseList[viewModel.selectedDayPosition].exerciseData)
        // Blanks the text exercise field, then clears the picked image state so the next image
        // save needs a new pick.
        binding.layoutLesson.includeExercise.includeAddText.etExerciseDescription.setText("")
        viewModel.base64 = ""
        viewModel.exerciseImageUri = null
        binding.layoutLesson.includeExercise.includeAddImage.ivExercisePhotoPreview.visibility =
            View.GONE
        binding.layoutLesson.includeExercise.includeAddImage.ivExercisePhotoPreview.setImageURI(null)
        binding.root.showSnackBar("Exercise Image Added")
        showLog(this, "Update Image ${viewModel.updateExerciseImageList}")

        // Marks the first save entry of this day unsaved and the first edit entry as edited;
        // checkSaveButtonRequirements below recomputes the save flag from the queues anyway.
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
        checkSaveButtonRequirements(binding.tvSave, day)
        checkResetButtonRequirements(binding.tvReset, day)
    }

    /**
     * Queues the typed text as a "New" item under the day's exercise id and adds it to the
     * displayed list. Empty text only turns on the field's error state.
     */
    private fun onTextSave() {

        val day = viewModel.allExerciseList[viewModel.selectedDayPosition].day
        if (binding.layoutLesson.includeExercise.includeAddText.etExerciseDescription.text.toString()
                .isNotEmpty()
        ) {
            binding.layoutLesson.includeExercise.includeAddText.txtInputCourseName.isErrorEnabled =
                false
            var index = 0
            if (!viewModel.allExerciseList[viewModel.selectedDayPosition].exerciseData.isNullOrEmpty()) {
                index =
                    viewModel.allExerciseList[viewModel.selectedDayPosition].exerciseData[viewModel.allExerciseList[viewModel.selectedDayPosition].exerciseData.size - 1].seqNo + 1
            }

            // Unlike images, a new text carries the day's exercise id, which onTextEdit later uses
            // to find it in the queue.
            val exerciseText = UpdateExerciseByDay.ExerciseText()
            exerciseText.id = 0
            exerciseText.exerciseId =
                viewModel.allExerciseList[viewModel.selectedDayPosition].id
            exerciseText.courseId = viewModel.courseId
            exerciseText.text =
                binding.layoutLesson.includeExercise.includeAddText.etExerciseDescription.text.toString()
            exerciseText.seqNo = index
            exerciseText.action = "New"
            // Same grouping rule as images: only index 0 is compared with the day, otherwise a new
            // group is appended.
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
            // Replaces the whole map with a single entry for this day.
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
            checkResetButtonRequirements(binding.tvReset, day)
            checkSaveButtonRequirements(binding.tvSave, day)

        } else {
            // The error is enabled with an empty message, which marks the field without any text.
            binding.layoutLesson.includeExercise.includeAddText.txtInputCourseName.isErrorEnabled =
                true
            binding.layoutLesson.includeExercise.includeAddText.txtInputCourseName.error = ""
        }

    }

    /**
     * Shows a dialog that cannot be cancelled, where a Vimeo link is typed and previewed. Only a
     * successful player load stores the link and enables save, so setupVideo receives a link only
     * after a preview has loaded.
     */
    private fun openVideoLinkDialog() {
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.exercise_link_dialog)
        dialog.window!!.setLayout(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
        val tvNoPreviewInfo = dialog.findViewById<TextView>(R.id.tv_dialogNoPreviewInfo)
        val vvContainerFrame = dialog.findViewById<FrameLayout>(R.id.videoFrameContainer)
        val vimeoPlayerView = dialog.findViewById<VimeoPlayerView>(R.id.vv_dialogThumbnail)
        val brokenLinkContainer =
            dialog.findViewById<ConstraintLayout>(R.id.brokenLinkContainer)
        val vvContainer = dialog.findViewById<ConstraintLayout>(R.id.vvContainer)
        val dialogVLink = dialog.findViewById<EditText>(R.id.et_videoLink)
        val dialogCancel = dialog.findViewById<Button>(R.id.btnDialogCancel)
        val dialogSave = dialog.findViewById<Button>(R.id.btnDialogSave)
        val dialogX = dialog.findViewById<ImageView>(R.id.ivClose)
        dialogVLink.afterChanges { link ->
            // A link is previewed only when it ends with a numeric Vimeo video id
            val videoId = link.toString().trim().substringAfterLast("/").toIntOrNull()
            if (videoId != null) {
                tvNoPreviewInfo.visibility = View.GONE
                brokenLinkContainer.visibility = View.GONE
                vvContainer.visibility = View.VISIBLE
                vvContainerFrame.visibility = View.VISIBLE
                // Each valid edit registers the player with the fragment lifecycle again and
                // initializes it with the new id; text with no numeric last segment shows the
                // broken-link state instead.
                lifecycle.addObserver(vimeoPlayerView)
                vimeoPlayerView.initialize(true, videoId)
            } else {
                vvContainer.visibility = View.GONE
                vvContainerFrame.visibility = View.GONE
                tvNoPreviewInfo.visibility = View.GONE
                brokenLinkContainer.visibility = View.VISIBLE
            }
        }
        // onReady is where exerciseVideoLink gets its value, with the text as typed. onInitFailed
        // colors the field red and disables save.
        vimeoPlayerView.addReadyListener(object : VimeoPlayerReadyListener {
            override fun onReady(
                title: String?,
                duration: Float,
                textTrackArray: Array<out TextTrack>?
            ) {
                showToast(requireContext(), "Success to get Video From Vimeo")
                vimeoPlayerView.seekTo(1f)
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
        // Every exit clears exerciseVideoLink, so a link from an earlier dialog cannot leak into a
        // later save.
        dialogX.setOnClickListener {
            binding.rbText.isChecked = true
            viewModel.exerciseVideoLink = ""
            dialog.dismiss()
        }
        // setupVideo must run before the link is cleared, because it reads exerciseVideoLink.
        dialogSave.setOnClickListener {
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



    /**
     * Queues the previewed link as a "New" clip for the selected day and appends a matching
     * "Video" row, using the same seqNo rule as images: a last seqNo of 2 gives 3, and an empty
     * day gives 0.
     */
    private fun setupVideo() {
        if (viewModel.exerciseVideoLink.isNullOrEmpty()) {
            binding.root.showSnackBar("Please check video link")
        } else {
            val dayName = viewModel.allExerciseList[viewModel.selectedDayPosition].day
            val allExerciseData =
                viewModel.allExerciseList[viewModel.selectedDayPosition].exerciseData
            // The new clip goes after the day's last exercise
            val lastElementSeqNo =
                if (allExerciseData.isNullOrEmpty()) 0 else allExerciseData[allExerciseData.size - 1].seqNo + 1
            val updateExerciseClip = UpdateExerciseByDay.ExerciseClip().apply {
                action = "New"
                clipPath = viewModel.exerciseVideoLink
                exerciseId = viewModel.allExerciseList[viewModel.selectedDayPosition].id
                id = 0
                name = "video"
                seqNo = lastElementSeqNo
            }
            // Same grouping rule as images and texts: only the group at index 0 is compared with
            // the day name.
            if (viewModel.updateExerciseVideoList.isNullOrEmpty()) {
                viewModel.updateExerciseVideoList.add(
                    ExerciseClip(
                        clipList = arrayListOf(updateExerciseClip), name = dayName
                    )
                )
            } else if (viewModel.updateExerciseVideoList.size > 0) {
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
            viewModel.exerciseVideoLink = ""
            binding.root.showSnackBar("Exercise Video Added")
            // Marks the first matching save entry unsaved and the first matching edit entry
            // edited, then refreshes both buttons.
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
            checkSaveButtonRequirements(binding.tvSave, dayName)
            checkResetButtonRequirements(binding.tvReset, dayName)
        }
    }

    /**
     * Yes switches the layout and, for a stored course (courseId not 0), queues the loaded
     * descriptions for deletion before emptying every description list. Switching to text only
     * queues all of them; switching to text with video queues only the first, the single text of a
     * text-only course.
     */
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
                    // A courseId of 0 means nothing is stored on the server, so nothing is queued
                    // for deletion.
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
                            viewModel.deleteDescriptionList.add(viewModel.previewDescriptionList[0])
                        }
                    }
                    viewModel.previewDescriptionList.clear()
                    viewModel.newDescriptionList.clear()
                    viewModel.descriptionList.clear()
                    viewModel.oldDescriptionList.clear()
                    binding.etAddText.setText("")
                }
                // The description lists were just emptied, so this rebuild hides the list view.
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

    /**
     * isText true puts the first loaded description into etAddText, so previewDescriptionList must
     * not be empty then. Otherwise oldDescriptionList is rebuilt from the loaded list, plus
     * newCourse when newDes is true, and a new adapter is attached over it.
     */
    private fun setUpData(isText: Boolean, newDes: Boolean = false, newCourse: PreviewCourseDetail.Description = PreviewCourseDetail.Description()) {
        if (isText) {
            binding.txtInputText.visibility = View.VISIBLE
            binding.etAddText.setText(
                viewModel.previewDescriptionList[0].text.toString(),
                TextView.BufferType.EDITABLE
            )
        } else {
            viewModel.oldDescriptionList.clear()
            viewModel.oldDescriptionList.addAll(viewModel.previewDescriptionList)
            if (newDes) {
                viewModel.oldDescriptionList.add(newCourse)
            }
            binding.rvDescription.visibility =
                if (viewModel.oldDescriptionList.isNullOrEmpty()) View.GONE else View.VISIBLE
            // A new adapter over oldDescriptionList is built on every call, so the list always
            // shows the current contents.
            val adapter = EditCourseDescriptionListAdapter(viewModel.oldDescriptionList, this)
            binding.rvDescription.adapter = adapter
            binding.rvDescription.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            binding.rvDescription.setHasFixedSize(true)
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Text-with-video layout: bolds that radio and swaps the single text field for the add button.
     * getTextView does the reverse.
     */
    private fun getTextVideoView() {
        binding.rbTextOnly.typeface = null
        binding.rbTextVideo.typeface = Typeface.DEFAULT_BOLD
        binding.btnAddTextVideo.visibility = View.VISIBLE
        binding.txtInputText.visibility = View.GONE
    }

    /**
     * Adds or edits one text-and-video description. index points into viewModel.descriptionList
     * and is read only when isEdited is true. Save writes whatever the fields hold; the preview
     * result only colors the link field.
     */
    private fun openAddTextVideoDialog(isEdited: Boolean, index: Int) {

        val pcDialog: CourseLinkDialogBinding =
            CourseLinkDialogBinding.inflate(layoutInflater)
        val dialog = AlertDialog.Builder(requireContext()).setView(pcDialog.root).create()
        // setLayout below, called after show, replaces this 600 x 800 size with full width and
        // wrapped height.
        val lpNew = WindowManager.LayoutParams()
        lpNew.copyFrom(dialog.window?.attributes)
        lpNew.width = 600
        lpNew.height = 800
        dialog.window?.setBackgroundDrawableResource(R.drawable.dialog_margin)
        dialog.window?.attributes = lpNew
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setLayout(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        dialog.setCancelable(false)
        // Every way out enables btnAddTextVideo again, which was disabled before this dialog
        // opened.
        dialog.setOnDismissListener {
            binding.btnAddTextVideo.isEnabled = true
        }
        dialog.show()
        var videoId = ""
        var previewUrl = ""
        // Edit mode copies the stored text and link into the fields and shows the preview state
        // the link calls for: empty, a Vimeo player, or broken.
        if (isEdited) {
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
        // Runs the same empty, valid and broken states as edit mode on every change, and keeps
        // previewUrl equal to the current text.
        pcDialog.etVideoLink.afterChanges {
            previewUrl = pcDialog.etVideoLink.text.toString()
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
                    pcDialog.brokenLinkContainer.visibility = View.GONE
                    pcDialog.videoFrameContainer.visibility = View.VISIBLE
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
        // The player's result only recolors the link field and sets its error flag; save stays
        // available either way.
        pcDialog.vvDialogThumbnail.addReadyListener(object : VimeoPlayerReadyListener {
            override fun onReady(
                title: String?,
                duration: Float,
                availableTextTracks: Array<out TextTrack>?
            ) {
                requireContext().showToast("Success to get Video from this link")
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
        // An edit updates descriptionList in place. A new entry goes into both descriptionList and
        // newDescriptionList; onDeleteClick relies on newDescriptionList to tell unsent entries
        // from stored ones.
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
                    PreviewCourseDetail.Description(
                        text = pcDialog.etDialogAddText.text.toString(),
                        clipUrl = pcDialog.etVideoLink.text.toString()
                    )
                )
            }
            dialog.dismiss()
        }

    }



    /**
     * 1 while the details tab is shown and 2 on the lesson tab; set by the tab toggle.
     */
    private var currentTag: Int = 1

    /**
     * Only the details tab has rules; any other tag enables the button. A non-batch program needs
     * name, level, a style, price and duration, and bound-program fields too when binding is on. A
     * batch program needs the base fields plus a student limit and both dates. For example, a
     * price of 0 keeps the button disabled in every case.
     */
    private fun checkRequirements(button: Button) = with(button) {
        isEnabled = if (currentTag == 1) {
            if (!viewModel.isbatch) {
                if (binding.switchBindProgram.isChecked) {
                    !viewModel.courseName.isNullOrEmpty() &&
                            viewModel.selectedLevel.name != "" &&
                            !viewModel.editStyleList.isNullOrEmpty() &&
                            viewModel.coursePrice != 0 &&
                            viewModel.courseDuration != 0 &&
                            viewModel.bindCourseDuration != 0 &&
                            viewModel.bindCourseName != ""
                } else {
                    viewModel.courseName.isNotEmpty() &&
                            viewModel.selectedLevel.name != "" &&
                            !viewModel.editStyleList.isNullOrEmpty() &&
                            viewModel.coursePrice != 0 &&
                            viewModel.courseDuration != 0
                }
            } else {
                viewModel.courseName.isNotEmpty() &&
                        viewModel.selectedLevel.name != "" &&
                        !viewModel.editStyleList.isNullOrEmpty() &&
                        viewModel.coursePrice != 0 &&
                        viewModel.courseDuration != 0 &&
                        viewModel.stuLimit != 0 &&
                        viewModel.batchToDate != "" &&
                        viewModel.batchFromDate != ""
            }
        } else true
    }




    /**
     * isVideo true does nothing. Otherwise the gallery opens only when PermissionHandler reports
     * the storage permissions as granted; it uses 1000 as its request code.
     */
    private fun checkPermissions(isVideo: Boolean = false) {
        val permissionsRequired = arrayListOf(
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE",
        )

        if (!isVideo) {
            if (PermissionHandler.checkAndRequest(
                    requireActivity(),
                    permissionsRequired,
                    1000
                )
            ) {
                chooseFromGallery()
            }
        }

    }

    /**
     * The result comes back to onActivityResult under request code 1000, where fromExercise
     * decides what the image is for.
     */
    private fun chooseFromGallery() {
        val intent =
            Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        intent.type = "image/*"
        startActivityForResult(intent, 1000)
    }

    /**
     * Yes finishes the host activity, so any unsaved course or lesson changes are dropped.
     */
    private fun backPressDialog() {
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle("Are you sure?")
        builder.setIcon(R.drawable.ic_info)
        builder.setMessage("Your data will be lost")
        builder.setCancelable(false)
        builder.setPositiveButton("YES"){ _, _ ->
            requireActivity().finish()
        }
        builder.setNegativeButton("No"){ _, _ ->
        }
        val dialog = builder.create()
        dialog.show()
    }

    /**
     * Yes runs clearAllDataOnSpecificDay for the selected day; No only closes.
     */
    private fun openResetConfirmDialog() {
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle("Are you sure?")
        builder.setIcon(R.drawable.ic_info)
        builder.setMessage("Your data will be reset on selected day.")
        builder.setCancelable(false)
        builder.setPositiveButton("YES"){ _, _ ->
            clearAllDataOnSpecificDay()
        }
        builder.setNegativeButton("No"){ _, _ ->
        }
        val dialog = builder.create()
        dialog.show()
    }


    /**
     * Discards the selected day's pending changes. Its queued update and delete groups are emptied
     * but kept, the day is marked saved and not edited, and the exercises are reloaded so the
     * displayed list loses unsent rows. The button checks read only those queues and flags, so
     * they can run before the reload returns.
     */
    private fun clearAllDataOnSpecificDay() {
        val id = viewModel.allExerciseList[viewModel.selectedDayPosition].day

        viewModel.updateExerciseTextList.forEach {
            if (it.name == id) {
                it.textList.clear()
            }
        }

        viewModel.updateExerciseImageList.forEach {
            if (it.name == id) {
                it.imageList.clear()
            }
        }

        viewModel.updateExerciseVideoList.forEach {
            if (it.name == id) {
                it.clipList.clear()
            }
        }

        viewModel.deleteExerciseTextList.forEach {
            if (it.name == id) {
                it.textList.clear()
            }
        }

        viewModel.deleteExerciseImageList.forEach {
            if (it.name == id) {
                it.imageList.clear()
            }
        }

        viewModel.deleteExerciseVideoList.forEach {
            if (it.name == id) {
                it.clipList.clear()
            }
        }

        for (save in viewModel.exerciseSaveList) {
            if (save.name == id) {
                save.save = true
                break
            }
        }

        viewModel.exerciseEditList.forEach {
            if (it.name == id) {
                it.edit = false
            }
        }

        getExerciseByCourse()
        val tvSave =
            binding.tvSave
        checkSaveButtonRequirements(tvSave, id.toString())

        val tvReset =
            binding.tvReset
        checkResetButtonRequirements(tvReset, id.toString())
    }



    /**
     * Created in inits; every request handler shows and hides it, so inits must run before any of
     * them.
     */
    private lateinit var loadingDialog: LoadingDialog

    /**
     * A day count of 0 blocks the save with a message; a null count is not equal to 0, so it goes
     * on to the update.
     */
    private fun validateAndSavePerVideo() {
        if (viewModel.dynamicDayCount.value == 0) {
            binding.root.showSnackBar("Set at least one lesson info")
        } else {
            updateExerciseByDay()
        }
    }

    // Collects the text, image and clip changes of the selected day and sends them to the server.
    private fun updateExerciseByDay() {
        // Shown at once; it is hidden at the end of this method and shown again by the LOADING
        // status.
        loadingDialog.showDialog()
        val day =
            viewModel.allExerciseList[viewModel.selectedDayPosition].day
        // Name and description are sent empty; only the day, its serial number, the course and
        // exercise ids and the three lists carry data.
        val data = UpdateExerciseByDay()
        data.courseId = viewModel.courseId
        data.day = day
        data.daySerNo =
            viewModel.allExerciseList[viewModel.selectedDayPosition].daySerNo
        data.description = ""
        data.name = ""
        data.exerciseId =
            viewModel.allExerciseList[viewModel.selectedDayPosition].id
        // Filled in this order: the day's queued updates, then its queued deletes, then stored
        // items from oldList re-sent as "Edit". Each item's action field tells the server which is
        // which.
        val exerciseText = arrayListOf<UpdateExerciseByDay.ExerciseText>()
        val imageList = arrayListOf<UpdateExerciseByDay.Image>()
        val clipList = arrayListOf<UpdateExerciseByDay.ExerciseClip>()
        viewModel.updateExerciseTextList.forEach {
            if (day == it.name) {
                it.textList.forEach { text ->
                    exerciseText.add(text)
                }
            }
        }
        viewModel.updateExerciseImageList.forEach {
            if (day == it.name) {
                it.imageList.forEach { image ->
                    imageList.add(image)
                }
            }
        }
        // Queued clips get the day's exercise id before they are sent.
        viewModel.updateExerciseVideoList.forEach { list ->
            if (day == list.name) {
                list.clipList.forEachIndexed { index, clip ->
                    list.clipList[index].exerciseId = data.exerciseId
                }
                list.clipList.forEach { clip ->
                    clipList.add(clip)
                }
            }
        }
        // Deleted texts share the exerciseText list with new ones; their action "Delete" sets them
        // apart.
        viewModel.deleteExerciseTextList.forEach { deletedTexts ->
            if (day == deletedTexts.name) {
                deletedTexts.textList.forEach {
                    exerciseText.add(it)
                }
            }
        }
        // Deleted images hold a URL in imageContent, set by onImageDelete. Each one is downloaded,
        // and three seconds later its content is replaced with viewModel.base64, which every
        // download and callback share. The items are added to imageList at once, and the request
        // below is issued without waiting for these callbacks.
        viewModel.deleteExerciseImageList.let {
            if (!it.isNullOrEmpty()) {
                viewModel.deleteExerciseImageList.forEachIndexed { index, deletedImages ->
                    if (day == deletedImages.name) {
                        deletedImages.imageList.let {
                            if (!it.isNullOrEmpty()) {
                                deletedImages.imageList.forEach { image ->
                                    val base = image.imageContent
                                    // imageContent must not be null here, or the non-null
                                    // assertion throws.
                                    val uri = Uri.parse(base!!)
                                    downloader(uri,0)
                                    // Picks up the Base64 content after the download had time to finish
                                    Handler().postDelayed({
                                        image.imageContent = viewModel.base64
                                        viewModel.base64 = ""
                                    }, 3000)
                                }
                                viewModel.deleteExerciseImageList.get(index).imageList.forEach { image ->
                                    imageList.add(image)
                                }
                            }
                        }
                    }
                }
            }
        }
        // Each deleted clip gets the day's exercise id and the id of the stored clip with the same
        // seqNo and exercise id, or 0 when there is none.
        viewModel.deleteExerciseVideoList.forEach { list ->
            if (day == list.name) {
                list.clipList.forEachIndexed { index, clip ->
                    list.clipList.get(index).exerciseId = data.exerciseId
                    // Id of the stored clip with the same sequence number and exercise, 0 if none
                    var clipId = 0
                    for (i in 0 until viewModel.allExerciseList[viewModel.selectedDayPosition].exerciseClipList.size) {
                        val exerciseClipList =
                            viewModel.allExerciseList[viewModel.selectedDayPosition].exerciseClipList[i]
                        if (list.clipList[index].seqNo == exerciseClipList.seqNo && list.clipList[index].exerciseId == exerciseClipList.exerciseId) {
                            clipId = exerciseClipList.id
                            break
                        }
                    }
                    list.clipList.get(index).id = clipId
                }
                list.clipList.forEach { clip ->
                    clipList.add(clip)
                }
            }
        }
        // Only the first oldList entry for this day is used, because of the break at its end.
        // Stored texts and videos (id not 0) and stored images (imageId not 0) are re-sent as
        // "Edit" with their current data, whether or not they changed.
        for (i in 0 until oldList.size) {
            val list = oldList[i]
            if (day == list.day) {
                data.showLog("Old Old ${list.day} ${oldList.size} ${list.exerciseData}")
                list.exerciseData.forEachIndexed { index, exerciseData ->
                    when (exerciseData.type) {
                        "Text" -> {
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
                            // A stored image is re-sent as base64. It is downloaded first and
                            // added to imageList only when the delayed callback runs, three
                            // seconds after updateExerciseByDay(data) has already been called
                            // below.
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
                                    viewModel.base64 = ""
                                },3000)
                            }
                        }
                        "Video" -> {
                            // Finds the stored clip id the same way as deleted clips do: the first
                            // clip in this entry's exerciseClipList with equal seqNo and exercise
                            // id.
                            if (exerciseData.id != 0) {
                                var clipId = 0
                                for (exerciseClip in list.exerciseClipList) {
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
        // The request carries the same list objects, so items added to them later by the delayed
        // callbacks land in these lists as well.
        data.exerciseClip = clipList
        data.imageList = imageList
        data.exerciseText = exerciseText
        data.showLog("${imageList.size} $imageList")
        viewModel.updateExerciseByDay(data).observe(viewLifecycleOwner, Observer {
            when (it.status) {
                Resource.Status.SUCCESS -> {
                    loadingDialog.hideDialog()
                    showLog("${it.data}")
                    // A SUCCESS whose message equals this fixed string is reported as a failure,
                    // and none of the day's queues or flags are cleared.
                    if (it.data?.message == "\u1019\u1021\u1031\u102c\u1004\u103a\u1019\u103c\u1004\u103a\u1015\u102b\u104b") {
                        binding.root.showSnackBar("Failed to Save")
                    } else {
                        // A real success empties the day's six queues, marks the first matching
                        // save entry saved and every matching edit entry not edited, then reloads.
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
                        // The exercise list and oldList are emptied before the reload; the button
                        // checks that follow read only the queues and flags, not these lists.
                        viewModel.allExerciseList.clear()
                        oldList.clear()
                        val saveBtn = binding.tvSave
                        checkSaveButtonRequirements(saveBtn, day)
                        checkResetButtonRequirements(binding.tvReset, day)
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
        // Runs as soon as the observer is attached, not when the response arrives; the LOADING and
        // result branches show and hide the dialog again.
        loadingDialog.hideDialog()
    }



    /**
     * Downloads an image into the cache directory under a time-based name and, when done, stores
     * its base64 encoding in viewModel.base64, the same field the delayed callbacks in
     * updateExerciseByDay read. Each call creates its own manager and releases it on success or
     * failure.
     */
    private fun downloader(downloadUrl: Uri, dayNo: Int) {
        val randomNumber = System.currentTimeMillis()
        val fileName = "JPEG_$randomNumber.jpg"
        val thinDownloadManager = ThinDownloadManager()
        // The file is deleted if the download fails, and on failure viewModel.base64 keeps its
        // previous value.
        val downloadRequest = DownloadRequest(downloadUrl)
            .setDestinationURI(Uri.parse("${requireContext().cacheDir}/$fileName"))
            .setPriority(DownloadRequest.Priority.HIGH)
            .setDeleteDestinationFileOnFailure(true)
            .setStatusListener(object : DownloadStatusListenerV1 {
                // Rebuilds the same cache path used as the destination, then stores the image as
                // base64 before hiding the dialog. An editor closed meanwhile takes nothing.
                override fun onDownloadComplete(downloadRequest: DownloadRequest) {
                    if (!isAdded) return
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
                    thinDownloadManager.release()
                }

                override fun onDownloadFailed(
                    downloadRequest: DownloadRequest,
                    errorCode: Int,
                    errorMessage: String?
                ) {
                    loadingDialog.hideDialog()
                    showLog(this, "download url $downloadUrl")
                    thinDownloadManager.release()
                }

                override fun onProgress(
                    downloadRequest: DownloadRequest?,
                    totalBytes: Long,
                    downloadedBytes: Long,
                    progress: Int
                ) {
                }
            })
        thinDownloadManager.add(downloadRequest)
    }

    /**
     * Loads every day's exercises for the course. On success, oldList and
     * viewModel.allExerciseList are both assigned the same response list, sorted by daySerNo, and
     * the lesson page is built. A SUCCESS with null data throws at the non-null assertion.
     */
    private fun getExerciseByCourse() {
        viewModel.getExerciseByCourse(
            viewModel.courseId
        ).observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.SUCCESS -> {
                    loadingDialog.hideDialog()
                    // The previous list is emptied before it is replaced.
                    if (viewModel.allExerciseList.isNotEmpty())
                        viewModel.allExerciseList.clear()
                    oldList = it.data!!
                    viewModel.allExerciseList = it.data
                    // Sorting puts days in daySerNo order, the order in which onDayClick positions
                    // index this list.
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

    /**
     * Builds the day strip each time dynamicDayCount emits. The edit and save lists are appended
     * to, not cleared, so a later emission adds a second set of names, and the lookups that stop
     * at the first match use the older entry. For example, a count of 3 adds Day 1 to Day 3, each
     * marked saved and not edited.
     */
    override fun observe() {
        viewModel.dynamicDayCount.observe(viewLifecycleOwner) {
            viewModel.isSpecificDayUpdateHashList.clear()
            viewModel.apply {
                // These names are compared with each exercise day's day value in every per-day
                // lookup, so both must use the same text.
                for (i in 1..it) {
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
                // Assigning layoutParams back to the view requests a new layout with the changed
                // size.
                layoutParams = layoutParams
                layoutManager = LinearLayoutManager(
                    requireContext(),
                    LinearLayoutManager.HORIZONTAL, false
                )
                adapter = daysAdapter
            }


        }
    }

    /**
     * Keeps the previous style list when the server returns nothing; openAddDialog calls this
     * again after a new style is created.
     */
    private fun getDanceStyle() {
        viewModel.getDanceStyle().observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.SUCCESS -> {
                    if (it.data != null && it.data.isNotEmpty()) {
                        viewModel.styleList = it.data
                    }
                }

                Resource.Status.ERROR -> {

                }

                Resource.Status.LOADING -> {

                }
            }
        }
    }

    /**
     * Loads the course and, on success, stores it as previewData, takes its description list,
     * level and styles, and fills the form through preparePage. It also runs each time the details
     * tab is chosen, so the form is rebuilt from server data and edits in the fields are replaced.
     */
    private fun getCourseDetail() {
        viewModel.getCourseDetail(viewModel.courseId).observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.SUCCESS -> {
                    loadingDialog.hideDialog()
                    if (it.data != null) {
                        viewModel.previewData = it.data
                        viewModel.previewDescriptionList = it.data.description
                        // courseLevelId must not be null, or the non-null assertion throws.
                        viewModel.selectedLevel = DanceLevel(it.data.courseLevelId!!, it.data.level)
                        viewModel.editStyleList = it.data.styles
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

    /**
     * The details tab needs a cover in coverBase64. preparePage fills that field asynchronously
     * from the stored cover, and picking a new one fills it too. The lesson tab finishes at once
     * when every day is saved and asks first otherwise.
     */
    private fun validateCourse() {
        if (viewModel.coverBase64.isEmpty() && currentTag == 1) {
            showSnackBar(binding.root, "Need to select Course Cover Photo!")
        } else {
            if (currentTag == 1) {
                // When binding is on, a bound program must be chosen, its duration must not be 0,
                // and it must not be this same course.
                if (viewModel.isBindCourse) {
                    if (viewModel.bindCourseName != "Select Parent Program"
                        && !viewModel.bindCourseName.isNullOrEmpty()
                    ) {
                        if (viewModel.bindCourseDuration == 0) {
                            binding.txtInputBindDuration.error = "Please fill duration"
                            return
                        }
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
                    // When binding is off, bindCourseID still must differ from this course's id.
                    if (viewModel.bindCourseID == viewModel.courseId) {
                        binding.spinnerBindCourse.setSelection(0)
                        showSnackBar(binding.root, "You can't bind own program!.")
                    } else {
                        updateCourse()
                    }
                }
            } else {
                // One flag per day entry: [true, false, true] contains false, so the confirm
                // dialog opens instead of finishing.
                val list =
                    viewModel.exerciseSaveList.map { saveList ->
                        saveList.save
                    }.toMutableList()
                if (!list.contains(false)) {
                    showToast(requireContext(), "အောင်မြင်သည်")
                    requireActivity().finish()
                    return
                }
                openConfirmDialog()
            }
        }
    }

    /**
     * Warns about unsaved days. Leave finishes the activity without sending anything, while edit
     * and close only dismiss.
     */
    private fun openConfirmDialog() {
        // Dialog
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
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
        wlp.copyFrom(dialog.window?.attributes)
        // x and y are offsets in pixels measured from the window's gravity position.
        wlp.x = 20
        wlp.y = 20
        dialog.window?.attributes = wlp
        dialog.show()

    }

    /**
     * Copies the description mode and the single text into the view model before asking it to send
     * the course update.
     */
    private fun updateCourse() {
        viewModel.isText = binding.rbTextOnly.isChecked
        viewModel.textOnly = binding.etAddText.text.toString()
        viewModel.updateCourseDetail().observe(viewLifecycleOwner) {
            onUpdateCourseResult(it)
        }
    }

    /**
     * Handles the course update. Any SUCCESS empties all four description lists, even one carrying
     * the failure message. A real success moves to the lesson tab, which fires the toggle
     * listener, so currentTag becomes 2 and the exercises load.
     */
    private fun onUpdateCourseResult(resource: Resource<*>) {
        when (resource.status) {
            Status.ERROR -> {
                loadingDialog.hideDialog()
                // The own-program message is chosen only by comparing the ids; other errors show
                // the error text.
                if (viewModel.bindCourseID == viewModel.courseId) {
                    binding.root.showSnackBar(
                        "U can't bind your own program")
                } else {
                    binding.root.showSnackBar(
                        resource.errorMsg.toString())
                }
            }
            Status.LOADING -> {
                loadingDialog.showDialog()
            }
            Status.SUCCESS -> {
                loadingDialog.hideDialog()
                viewModel.previewDescriptionList.clear()
                viewModel.newDescriptionList.clear()
                viewModel.deleteDescriptionList.clear()
                viewModel.descriptionList.clear()
                // The server reports a failed update through this message
                if ((resource.data as MessageResponse).message == "\u1019\u1021\u1031\u102c\u1004\u103a\u1019\u103c\u1004\u103a\u1015\u102b\u104b") {
                    if (viewModel.bindCourseID == viewModel.courseId) {
                        binding.root.showSnackBar(
                            "U can't bind own program")
                    } else {
                        binding.root.showSnackBar(
                            "Update Failed")
                    }
                } else {
                    binding.root.showSnackBar(
                        "Successfully Updated")

                    binding.toggleButton.check(binding.toggleLesson.id)
                }

            }
        }
    }

    /**
     * Builds a checkbox per loaded style, pre-checked when editStyleList holds a style of the same
     * name, and keeps editStyleList in step with each tap. Save writes the joined names into
     * tvDanceStyle, for example [A, B] becomes "A , B", and rechecks the next button.
     */
    private fun openSelectDialog() {
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_select_dance_course)
        dialog.window!!.setLayout(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        val selectTitle = dialog.findViewById<TextView>(R.id.tvSelectTitle)
        val selectCancelIcon = dialog.findViewById<ImageButton>(R.id.btnSelectClose)
        val recyclerView = dialog.findViewById<RecyclerView>(R.id.rvSelect)
        val selectCheckBox = dialog.findViewById<LinearLayout>(R.id.selectCheckBox)
        val radioSelectGroup = dialog.findViewById<RadioGroup>(R.id.radioSelectGroup)
        val layoutAddNew = dialog.findViewById<LinearLayout>(R.id.layoutAddNew)
        val tvLabelAdd = dialog.findViewById<TextView>(R.id.tvLabelAdd)
        val cancelBtn = dialog.findViewById<Button>(R.id.btnSelectCancel)
        val saveBtn = dialog.findViewById<Button>(R.id.btnSelectSave)
        val layoutButton = dialog.findViewById<LinearLayout>(R.id.layoutButton)

        // selectedStyle is emptied on every open; the style branch works on editStyleList instead.
        viewModel.selectedStyle.clear()

        when (viewModel.type) {
            "style" -> {
                selectTitle.text = "Select Dance Styles"
                tvLabelAdd.text = "Add New Dance Style"
                layoutButton.visibility = View.VISIBLE
                recyclerView.visibility = View.GONE
                selectCheckBox.visibility = View.VISIBLE
                radioSelectGroup.visibility = View.GONE
                repeat(viewModel.styleList.size) {
                    val index = it
                    val checkBox = CheckBox(context)
                    checkBox.layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    checkBox.text = viewModel.styleList[index].name

                    for (item in viewModel.editStyleList.indices) {
                        if (viewModel.editStyleList[item].styleName == viewModel.styleList[index].name)
                            checkBox.isChecked = true
                    }
                    // The listener is attached after the pre-check, so pre-checked boxes do not
                    // add their style again.
                    checkBox.setOnCheckedChangeListener { _, isChecked ->

                        if (isChecked) {
                            // Styles are matched by name; each loaded style with the same name as
                            // the box is added or removed.
                            for (check in viewModel.styleList.indices) {
                                if (checkBox.text == viewModel.styleList[check].name) {
                                    viewModel.editStyleList.add(
                                        PreviewDanceCourseDetail.DanceStyles(
                                            id = viewModel.styleList[check].id,
                                            styleName = viewModel.styleList[check].name
                                        )
                                    )
                                }
                            }
                        } else {
                            for (check in viewModel.styleList.indices) {
                                if (checkBox.text == viewModel.styleList[check].name) {
                                    // Removal depends on the class's equals to find a DanceStyles
                                    // equal to one built from the loaded id and name.
                                    viewModel.editStyleList.remove(
                                        PreviewDanceCourseDetail.DanceStyles(
                                            id = viewModel.styleList[check].id,
                                            styleName = viewModel.styleList[check].name
                                        )
                                    )
                                }
                            }
                        }
                    }
                    selectCheckBox.addView(checkBox)
                }
            }

        }
        // The select dialog closes before the add dialog opens; openAddDialog reopens it when
        // done.
        layoutAddNew.setOnClickListener {
            dialog.dismiss()
            when (viewModel.type) {
                "style" -> openAddDialog()
            }

        }
        cancelBtn.setOnClickListener {
            dialog.dismiss()
        }
        selectCancelIcon.setOnClickListener {
            dialog.dismiss()
        }

        saveBtn.setOnClickListener {
            when (viewModel.type) {
                "batch" -> {
                    showLog(viewModel.previousBatch.toString())
                }
                "level" -> {
                    showLog(viewModel.selectedLevel.toString())
                    binding.tvLevelName.text = viewModel.selectedLevel.name
                    binding.tvLevelName.setTextColor(resources.getColor(R.color.textBlack))
                }
                "style" -> {
                    showLog(viewModel.selectedStyle.toString())
                    var styleName = ""
                    for (item in viewModel.editStyleList.indices) {
                        styleName += viewModel.editStyleList[item].styleName
                        if (item != viewModel.editStyleList.size - 1) styleName += " , "
                    }
                    binding.tvDanceStyle.text = styleName
                    binding.tvDanceStyle.setTextColor(resources.getColor(R.color.textBlack))
                }

            }
            // Rechecks the next button because the style list may now be empty.
            checkRequirements(binding.btnNextCourse)
            dialog.dismiss()
        }

        dialog.window?.attributes?.windowAnimations = R.style.MyDialogAnimation
        dialog.show()
    }

    /**
     * Asks for a new style name and creates it. Cancel and close reopen the select dialog; on
     * success the styles are requested again and the select dialog reopens at once, built from
     * styleList as it stands at that moment.
     */
    private fun openAddDialog() {
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_add_new_dance_style_level)
        dialog.window!!.setLayout(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        val tvAddTitle = dialog.findViewById<TextView>(R.id.tvAddTitle)
        val addCancelIcon = dialog.findViewById<ImageButton>(R.id.btnAddClose)
        val txtInputAddName = dialog.findViewById<TextInputLayout>(R.id.txtInputAddName)
        val etAddName = dialog.findViewById<EditText>(R.id.etAddName)
        val cancelBtn = dialog.findViewById<Button>(R.id.btnAddCancel)
        val saveBtn = dialog.findViewById<Button>(R.id.btnAddSave)
        when (viewModel.type) {
            "style" -> {
                tvAddTitle.text = "Add New Style"
                etAddName.hint = "Add Style Name"
            }

        }
        // Typing clears the "Name required" error set by an empty save.
        etAddName.doAfterTextChanged {
            txtInputAddName.isErrorEnabled = false
        }


        cancelBtn.setOnClickListener {
            dialog.dismiss()
            openSelectDialog()
        }
        addCancelIcon.setOnClickListener {
            dialog.dismiss()
            openSelectDialog()
        }
        // Empty names stop here with an error. Statuses other than SUCCESS leave the dialog open.
        saveBtn.setOnClickListener {
            val isValid = etAddName.text.toString().isNotEmpty()
            if (!isValid) {
                txtInputAddName.error = "Name required"
                txtInputAddName.isErrorEnabled = true
                return@setOnClickListener
            } else {
                txtInputAddName.isErrorEnabled = false
            }
            when (viewModel.type) {
                "style" -> {
                    viewModel.createDanceStyle(
                        etAddName.text.toString()
                    ).observe(viewLifecycleOwner) { res ->
                        when (res.status) {
                            Status.SUCCESS -> {
                                getDanceStyle()
                                dialog.dismiss()
                                openSelectDialog()
                            }
                            else -> {
                            }

                        }

                    }

                }

            }
        }
        dialog.window?.attributes?.windowAnimations = R.style.MyDialogAnimation
        dialog.show()
    }

  /**
   * Fills the details tab from previewData and copies name, price, duration, batch or bind data
   * and promotion into the view model. It shows the details section, hides the lesson section and
   * picks the description mode. Setting dynamicDayCount here is what builds the day strip and the
   * save and edit lists in observe.
   */
  private fun preparePage() {
    binding.btnNextCourse.isEnabled = true
    binding.ivCoverContainer.visibility = View.VISIBLE
    binding.toggleCourseDetail.isChecked = true
    binding.layoutCourseDetails.visibility = View.VISIBLE
    binding.layoutLesson.root.visibility = View.GONE
    binding.constraintLayout3.visibility = View.GONE
    // The stored cover is shown, so the placeholder for picking one is hidden.
    binding.ivTempCover.visibility = View.GONE
    Glide.with(requireContext()).load(viewModel.previewData.imgPath).centerCrop()
      .into(binding.ivCover)
    binding.etProgramName.setText(viewModel.previewData.name, TextView.BufferType.EDITABLE)
    binding.etDuration.setText(viewModel.previewData.durationInDays.toString())
    binding.etDuration.isEnabled = false
    // The day count is fixed by the stored duration; the field above is disabled so it cannot
    // change.
    viewModel.dynamicDayCount.value = viewModel.previewData.durationInDays
    binding.etDuration.setTextColor(resources.getColor(R.color.colorBlack))
    binding.etPrice.setText(viewModel.previewData.price.toString())
    binding.tvLevelName.text = viewModel.previewData.level
    var styleNames = ""
    // Joins style names with " , ", for example [A, B] gives "A , B", with no separator after the
    // last.
    viewModel.previewData.styles.forEachIndexed { index, style ->
      styleNames += style.styleName
      if (index != viewModel.previewData.styles.size - 1) styleNames += " , "
    }
    binding.tvDanceStyle.text = styleNames
    binding.tvDanceStyle.setTextColor(resources.getColor(R.color.textBlack))
    // A bound program shows the bind fields and selects its spinner entry; a batch shows dates and
    // a student limit instead.
    if (!viewModel.previewData.isBatch) {
      if (viewModel.previewData.bindCourseId != 0) {
        binding.layoutSelectBindProgram.visibility = View.VISIBLE
        binding.layoutBindAndDate.visibility = View.VISIBLE
        binding.layoutFromToDate.visibility = View.GONE
        binding.layoutStudentLimit.visibility = View.GONE
        binding.txtInputBindDuration.visibility = View.VISIBLE
        viewModel.bindCourseDuration = viewModel.previewData.courseAvailableDays
        binding.etBindDuration.setText(viewModel.previewData.courseAvailableDays.toString())
        // Finds the spinner position of the bound id. For example, ids [0, 7, 9] with bind id 9
        // select position 2 and its name; when the id is not in the list, nothing is selected.
        for ((index, value) in bindCourseIdList.withIndex()) {
          if (value != null && value == viewModel.previewData.bindCourseId) {
            viewModel.bindCourseName = bindCourseNameList[index]
            binding.spinnerBindCourse.setSelection(index)
            break
          }
        }
        binding.switchBindProgram.isChecked = true
        viewModel.isBindCourse = true
        viewModel.bindCourseID = viewModel.previewData.bindCourseId
        // The info line appears only when the name is not the placeholder checked here and the
        // duration is not 0.
        binding.tvBindInfo.visibility = if (viewModel.bindCourseName == "Select Parent Program" || viewModel.bindCourseDuration == 0)View.GONE else View.VISIBLE
        binding.tvBindInfo.text = getString(R.string.bindCourseInfo,viewModel.bindCourseDuration.toString(),viewModel.bindCourseName)
      } else {
        binding.switchBindProgram.isChecked = false
        binding.layoutBindProgram.visibility = View.GONE
        viewModel.isBindCourse = false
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
    // Loads the stored cover as a bitmap and keeps its base64 in coverBase64. This is
    // asynchronous, so validateCourse sees an empty cover until the load finishes.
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

        override fun onLoadCleared(placeholder: Drawable?) {
        }
      })
    // durationInDays must not be null, or the non-null assertion throws.
    viewModel.courseDuration = viewModel.previewData.durationInDays!!
    viewModel.isbatch = viewModel.previewData.isBatch
    viewModel.courseName = viewModel.previewData.name
    viewModel.coursePrice = viewModel.previewData.price

    // Both zero means no promotion. Otherwise a non-zero percent wins: a percent of 10 with any
    // amount off gives percent mode, spinner position 0 and a promotion of 10.
    if (viewModel.previewData.promotePercent == 0 && viewModel.previewData.amountOff == 0) {
      viewModel.percent = false
      viewModel.coursePromotion = 0
      binding.switchPromotion.isChecked = false
      binding.layoutPromotion.visibility = View.GONE
    } else {
      binding.switchPromotion.isChecked = true
      binding.layoutPromotion.visibility = View.VISIBLE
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
    // This fires the etPromotion watcher, which computes the discount from coursePrice; the price
    // is stored above, so the discount uses the loaded price.
    binding.etPromotion.setText(viewModel.coursePromotion.toString())
    // A single description whose clipId is -1 is treated as text only. A single description with
    // any other clipId, or a non-empty list of several, is treated as text with video.
    if (viewModel.previewDescriptionList.size == 1) {
      if (viewModel.previewDescriptionList[0].clipId != null && viewModel.previewDescriptionList[0].clipId == -1) {
        isTextOnly = true
        isCheckedText = true
        binding.rbTextOnly.isChecked = true
        binding.rbTextVideo.isChecked = false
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
      // With no descriptions at all, neither radio is set and the layout stays as it was.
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
    checkRequirements(binding.btnNextCourse)
  }

  /**
   * Text-only layout: hides the description list and the add button and shows the single text
   * field.
   */
  private fun getTextView() {
    binding.rvDescription.visibility = View.GONE
    binding.rbTextOnly.typeface = Typeface.DEFAULT_BOLD
    binding.rbTextVideo.typeface = null
    binding.btnAddTextVideo.visibility = View.GONE
    binding.txtInputText.visibility = View.VISIBLE
  }

    /**
     * sharedPreference is created in inits. exerciseAdapter is replaced on every setupRc.
     */
    private lateinit var sharedPreference: AppSharedPreference
    private lateinit var exerciseAdapter: EditExerciseAdapter

    /**
     * Shows the lesson section. When days are loaded, it resets the add form and radios, records
     * each day's last seqNo, and shows the selected day's items. The seqNo records are appended on
     * every load, not replaced.
     */
    private fun prepareExercisePage() {
        binding.layoutCourseDetails.visibility = View.GONE
        binding.layoutLesson.root.visibility = View.VISIBLE
        binding.constraintLayout3.visibility = View.VISIBLE
        if (viewModel.allExerciseList != null && viewModel.allExerciseList!!.isNotEmpty()) {
            binding.layoutLesson.includeExercise.layoutAddExercise.visibility = View.GONE
            binding.rbText.isChecked = false
            binding.rbImage.isChecked = false
            binding.rbVideo.isChecked = false

            // A day with items records its last seqNo, for example 2 for seqNos [0, 1, 2]; an
            // empty day records 0.
            for ((i, allexer) in viewModel.allExerciseList.withIndex()) {
                if (allexer.exerciseData != null && allexer.exerciseData.isNotEmpty()) {
                    viewModel.edit_exerciseHashSeqNo.add(ExerciseSeqNo(allexer.name, allexer.exerciseData[allexer.exerciseData.size - 1].seqNo))
                } else {
                    viewModel.edit_exerciseHashSeqNo.add(ExerciseSeqNo(allexer.name, 0))
                }
            }

            val dayCount = viewModel.allExerciseList.size
            // The items are shown only when the loaded day count equals dynamicDayCount; for
            // example, 7 days loaded for a 7-day program.
            if (viewModel.dynamicDayCount.value != null && dayCount == viewModel.dynamicDayCount.value!!.toInt()) {
                setupRc(viewModel.allExerciseList[viewModel.selectedDayPosition].exerciseData)
            }

            // Check save and reset button requirements for the selected day
            checkSaveButtonRequirements(binding.tvSave, viewModel.allExerciseList[viewModel.selectedDayPosition].day)
            checkResetButtonRequirements(binding.tvReset, viewModel.allExerciseList[viewModel.selectedDayPosition].day)
        }
    }


    /**
     * Builds a new adapter over the list it is given, not a copy, so rows added or removed by the
     * handlers appear on the next setupRc.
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
     * Creates the loading dialog and preferences. Both are lateinit, so any use before this runs
     * throws.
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
     * Queues a "Delete" image for the selected day, with the item's data in imageContent, which
     * updateExerciseByDay downloads later. A queued "New" image with the same image id and seqNo
     * is taken out of the queue first. Either way the row at position is removed from oldList's
     * day, and the list is then shown again from allExerciseList.
     */
    override fun onImageDelete(position: Int, item: ExerciseByCourse.ExerciseData) {
        var isImageRemoved = false
        val currentSelectedDay = viewModel.allExerciseList[viewModel.selectedDayPosition].day
        showLog(this, "Size ${viewModel.allExerciseList[viewModel.selectedDayPosition].exerciseData.size} ${viewModel.allExerciseList[viewModel.selectedDayPosition].exerciseData}")
        showLog(this, "Old item:: $position $item")

        // A newly added image has imageId 0 and its seqNo, the same values as its queued "New"
        // entry, so the match below finds it.
        val deleteImage = UpdateExerciseByDay.Image()
        deleteImage.action = "Delete"
        deleteImage.extension = "jpg"
        deleteImage.imageContent = item.data
        deleteImage.imageId = item.imageId
        deleteImage.seqNo = item.seqNo

        // Check if the image is in updateExerciseImageList
        for (day in viewModel.updateExerciseImageList) {
            if (currentSelectedDay == day.name) {
                for (img in day.imageList) {
                    // Matches only an entry queued with action "New" whose image id and seqNo
                    // equal this item's. An
                    // image that came from the server will not match and takes the path below.
                    if (img.action == "New" && img.imageId == item.imageId && img.seqNo == item.seqNo) {
                        // If the image is found in the updateExerciseImageList, add it to the deletion list
                        if (viewModel.deleteExerciseImageList.any { it.name == currentSelectedDay }) {
                            for (i in viewModel.deleteExerciseImageList.indices) {
                                if (currentSelectedDay == viewModel.deleteExerciseImageList[i].name) {
                                    viewModel.deleteExerciseImageList[i].imageList.add(deleteImage)
                                    break
                                }
                            }
                        } else {
                            viewModel.deleteExerciseImageList.add(ExerciseImage(currentSelectedDay, arrayListOf(deleteImage)))
                        }

                        // Remove the image from the updateExerciseImageList
                        day.imageList.remove(img)

                        // Remove the image from oldList's exerciseData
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

        // Stored images reach this branch: their row is removed and a single "Delete" entry is
        // queued.
        if (!isImageRemoved) {
            // If the image wasn't found in updateExerciseImageList, remove it from oldList's exerciseData
            oldList[viewModel.selectedDayPosition].exerciseData.removeAt(position)
            showLog(this, "After Delete ${viewModel.allExerciseList[viewModel.selectedDayPosition].exerciseData.size} ${viewModel.allExerciseList[viewModel.selectedDayPosition].exerciseData}")

            // Add the image to the deleteExerciseImageList
            if (viewModel.deleteExerciseImageList.any { it.name == currentSelectedDay }) {
                for (i in viewModel.deleteExerciseImageList.indices) {
                    if (currentSelectedDay == viewModel.deleteExerciseImageList[i].name) {
                        viewModel.deleteExerciseImageList[i].imageList.add(deleteImage)
                        break
                    }
                }
            } else {
                viewModel.deleteExerciseImageList.add(ExerciseImage(currentSelectedDay, arrayListOf(deleteImage)))
            }
        }

        // Update the UI based on the modified data
        setupRc(viewModel.allExerciseList[viewModel.selectedDayPosition].exerciseData)
        checkSaveButtonRequirements(binding.tvSave, currentSelectedDay)
        checkResetButtonRequirements(binding.tvReset, currentSelectedDay)
    }

    /**
     * Works like onImageDelete for texts. A queued "New" text is matched by seqNo and by text
     * equal to the row's data, and in both branches a "Delete" entry is queued and the row is
     * removed from oldList's day.
     */
    override fun onTextDelete(position: Int, item: ExerciseByCourse.ExerciseData) {
        var isTextRemoved = false
        val currentSelectedDay = viewModel.allExerciseList[viewModel.selectedDayPosition].day
        val deleteText = UpdateExerciseByDay.ExerciseText()
        deleteText.id = item.id
        deleteText.exerciseId = item.exerciseId
        deleteText.courseId = item.courseId
        deleteText.text = item.data
        deleteText.seqNo = item.seqNo
        deleteText.action = "Delete"

        // Check if the text is in viewModel.updateExerciseTextList
        val searchedData = viewModel.allExerciseList[viewModel.selectedDayPosition].exerciseData[position]

        // The lookup uses the groups whose name matches the day, and stops at the first matching
        // text.
        for (day in viewModel.updateExerciseTextList) {
            if (currentSelectedDay == day.name) {
                for (text in day.textList) {
                    if (text.seqNo == searchedData.seqNo && text.text == searchedData.data) {
                        // If the text is found in the updateExerciseTextList, add it to the deletion list
                        if (viewModel.deleteExerciseTextList.any { it.name == currentSelectedDay }) {
                            for (i in viewModel.deleteExerciseTextList.indices) {
                                if (currentSelectedDay == viewModel.deleteExerciseTextList[i].name) {
                                    viewModel.deleteExerciseTextList[i].textList.add(deleteText)
                                    break
                                }
                            }
                        } else {
                            viewModel.deleteExerciseTextList.add(ExerciseText(currentSelectedDay, arrayListOf(deleteText)))
                        }

                        // Remove the text from the updateExerciseTextList
                        day.textList.remove(text)

                        // Remove the text from oldList's exerciseData
                        oldList[viewModel.selectedDayPosition].exerciseData.removeAt(position)

                        isTextRemoved = true
                        break
                    }
                }

                if (isTextRemoved) {
                    break
                }
            }
        }

        // Stored texts reach this branch: only a "Delete" entry is queued, and the row is removed.
        if (!isTextRemoved) {
            // If the text wasn't found in updateExerciseTextList, add it to the deleteExerciseTextList
            if (viewModel.deleteExerciseTextList.any { it.name == currentSelectedDay }) {
                for (i in viewModel.deleteExerciseTextList.indices) {
                    if (currentSelectedDay == viewModel.deleteExerciseTextList[i].name) {
                        viewModel.deleteExerciseTextList[i].textList.add(deleteText)
                        break
                    }
                }
            } else {
                viewModel.deleteExerciseTextList.add(ExerciseText(currentSelectedDay, arrayListOf(deleteText)))
            }

            // Remove the text from oldList's exerciseData
            oldList[viewModel.selectedDayPosition].exerciseData.removeAt(position)
        }

        // Update the UI based on the modified data
        setupRc(viewModel.allExerciseList[viewModel.selectedDayPosition].exerciseData)
        checkSaveButtonRequirements(binding.tvSave, currentSelectedDay)
        checkResetButtonRequirements(binding.tvReset, currentSelectedDay)
    }



    /**
     * Works like the other deletes for videos. A queued clip must match path, seqNo and exercise
     * id, and both setupVideo and the row carry the day's exercise id. The "Delete" entry carries
     * the row's id as its id.
     */
    override fun onVideoDelete(position: Int, clipId: Int, item: ExerciseByCourse.ExerciseData) {
        val name = viewModel.allExerciseList[viewModel.selectedDayPosition].day
        val deleteData = UpdateExerciseByDay.ExerciseClip().apply {
            id = item.id
            this.name = "video"
            action = "Delete"
            clipPath = item.data
            seqNo = item.seqNo
            exerciseId = viewModel.allExerciseList[viewModel.selectedDayPosition].id
        }

        var isDelete = false
        // Read before any removal; the row at position is removed from oldList in either branch
        // below.
        val exerciseData = viewModel.allExerciseList[viewModel.selectedDayPosition].exerciseData[position]

        for (i in viewModel.updateExerciseVideoList.indices) {
            if (name == viewModel.updateExerciseVideoList[i].name) {
                for (j in viewModel.updateExerciseVideoList[i].clipList.indices) {
                    if (viewModel.updateExerciseVideoList[i].clipList[j].clipPath == item.data) {
                        if (viewModel.updateExerciseVideoList[i].clipList[j].seqNo == item.seqNo){
                            if (viewModel.updateExerciseVideoList[i].clipList[j].exerciseId == item.exerciseId){
                                // When no entry is filed under this day yet, one is created under
                                // this day's name. Otherwise the clip is added to the first entry
                                // already filed under the day.
                                if (viewModel.deleteExerciseVideoList.none { it.name == name }) {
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
                                // Removing by index inside the loop is followed at once by break,
                                // so the loop never reads past the change.
                                viewModel.updateExerciseVideoList[i].clipList.removeAt(j)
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

        // Stored clips reach this branch: only the "Delete" entry is queued.
        if (!isDelete) {
            if (viewModel.deleteExerciseVideoList.none { it.name == name }) {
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
        setupRc(viewModel.allExerciseList[viewModel.selectedDayPosition].exerciseData)
        checkSaveButtonRequirements(binding.tvSave, name)
        checkResetButtonRequirements(binding.tvReset, name)
    }

    /**
     * Marks the day edited, then writes the new text either into its queued "New" entry, matched
     * by id, exercise id and seqNo, or into the displayed row. getExerciseByCourse assigns the
     * same response list to oldList and allExerciseList, so the row's new data is what the oldList
     * pass re-sends as "Edit".
     */
    override fun onTextEdit(position: Int, text: String, item: ExerciseByCourse.ExerciseData) {
        val name = viewModel.allExerciseList[viewModel.selectedDayPosition].day
        for (i in viewModel.exerciseEditList.indices) {
            if (viewModel.exerciseEditList[i].name == name) {
                viewModel.exerciseEditList[i].edit = true
                break
            }
        }
        // A new text has id 0 and the day's exercise id, the same values as its displayed row, so
        // it matches here.
        var isUpdate = false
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
        if (!isUpdate) {
            viewModel.allExerciseList[viewModel.selectedDayPosition].exerciseData[position].data = text
        }

        checkSaveButtonRequirements(binding.tvSave, name)
        checkResetButtonRequirements(binding.tvReset, name)
    }

    /**
     * Enables reset when the day has anything queued or is marked edited, the same rule as the
     * save button, and greys the label otherwise.
     */
    private fun checkResetButtonRequirements(resetView: TextView, name: String) = with(resetView) {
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

        for (i in viewModel.exerciseEditList.indices) {
            if (viewModel.exerciseEditList[i].name == name) {
                isEdit = viewModel.exerciseEditList[i].edit
                break
            }
        }

        // For example, no queued items but edit true still enables reset; all empty and edit false
        // disables it.
        this.isEnabled =
            !(imageList.isNullOrEmpty() && textList.isNullOrEmpty() && videoList.isNullOrEmpty() &&
                    deleteTextList.isNullOrEmpty() && deleteImageList.isNullOrEmpty() && deleteVideoList.isNullOrEmpty()) || isEdit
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


    private var type = -1    // 0 = from date, 1 = to date
    private var checkUnsaveListPosition: Int = 0

    /**
     * Enables save when the day has any queued update or delete or is marked edited. It also
     * writes the opposite of that state into the day's save flag, which validateCourse reads to
     * decide whether the program can be closed.
     */
    private fun checkSaveButtonRequirements(btnSave: TextView, hashKeyName: String?) {
        // save is enabled only when the day has pending changes
        var imageList = ArrayList<UpdateExerciseByDay.Image>()
        var textList = ArrayList<UpdateExerciseByDay.ExerciseText>()
        var clipList = ArrayList<UpdateExerciseByDay.ExerciseClip>()
        var deletedClipList = ArrayList<UpdateExerciseByDay.ExerciseClip>()
        var deletedImageList = ArrayList<UpdateExerciseByDay.Image>()
        var deletedTextList = ArrayList<UpdateExerciseByDay.ExerciseText>()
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
        // Equivalent to "some list is not empty, or the day is edited". For example, one queued
        // delete enables save and marks the day unsaved.
        btnSave.isEnabled = !(imageList.isNullOrEmpty() && textList.isNullOrEmpty() && clipList.isNullOrEmpty()
                && deletedImageList.isNullOrEmpty() && deletedTextList.isNullOrEmpty() && deletedClipList.isNullOrEmpty() && !editChangeDescription)
        btnSave.isClickable =
            btnSave.isEnabled //no click/touch events while disabled
        btnSave.isFocusable =
            btnSave.isEnabled //no click/touch events while disabled
        btnSave.showLog("Delete $deletedImageList $deletedTextList $deletedClipList")
        btnSave.showLog("SAVE enabled ${btnSave.isEnabled}")
        //mark the day unsaved only while it has pending changes
        for (i in 0 until viewModel.exerciseSaveList.size) {
            // Only the first save entry whose name matches this day is updated.
            if (hashKeyName == viewModel.exerciseSaveList[i].name) {
                viewModel.exerciseSaveList[i].save = !btnSave.isEnabled
                break
            }
        }

        // Blue marks a pending save, grey marks nothing to save.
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

    /**
     * The tapped position becomes selectedDayPosition, the index every per-day handler uses into
     * allExerciseList, which getExerciseByCourse sorts by daySerNo.
     */
    override fun onDayClick(position: Int, dayName: String) {
        checkUnsaveListPosition = position
        hashKeyName = dayName
        viewModel.selectedDayPosition = position
        // Before exercises load, only the buttons are refreshed.
        if (viewModel.allExerciseList.isNotEmpty())
            setupRc(viewModel.allExerciseList[viewModel.selectedDayPosition].exerciseData)
        checkSaveButtonRequirements(binding.tvSave, hashKeyName)
        checkResetButtonRequirements(binding.tvReset, hashKeyName)

    }

    /**
     * Handles the gallery result for request code 1000. RESULT_OK with null data throws at the
     * non-null assertion. fromExercise decides whether the image becomes the lesson photo or the
     * cover, and each path stores its base64 for later sending.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            1000 -> {
                when (resultCode) {
                    RESULT_OK -> {
                        // the picked image is either an exercise photo or the course cover
                        if (viewModel.fromExercise) {
                            // The URI is kept so onImageSave can show it in the new row, and the
                            // base64 is kept to send with it.
                            viewModel.exerciseImageUri = data!!.data
                            viewModel.base64 =
                                ImageUtil.base64Encoder(
                                    requireContext(),
                                    viewModel.exerciseImageUri!!
                                )
                            binding.layoutLesson.includeExercise.includeAddImage.ivExercisePhotoPreview.visibility = View.VISIBLE
                            binding.layoutLesson.includeExercise.includeAddImage.ivExercisePhotoPreview.setImageURI(
                                viewModel.exerciseImageUri
                            )
                        } else {
                            // The new cover replaces the one preparePage loaded; coverBase64 now
                            // holds the picked image.
                            viewModel.courseCoverPhoto = data!!.data
                            viewModel.coverBase64 =
                                ImageUtil.base64Encoder(
                                    requireContext(),
                                    viewModel.courseCoverPhoto!!
                                )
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

    /**
     * After confirmation, deletes the description at position in previewDescriptionList. An unsent
     * entry is simply dropped, while a stored one is also queued in deleteDescriptionList.
     */
    override fun onDeleteClick(position: Int) {
        val alertDialog: AlertDialog.Builder = AlertDialog.Builder(requireContext())

        alertDialog.setTitle("Warning")
        alertDialog.setIcon(R.drawable.ic_info)
        alertDialog.setMessage("Are you sure want to delete this item.")
        alertDialog.setCancelable(false)

        alertDialog.setPositiveButton("Yes") { dialog, which ->
            // remove the matching description from both lists
            var isRemoved = false
            if (viewModel.newDescriptionList.isNotEmpty()) {
                for (i in 0 until viewModel.newDescriptionList.size) {
                    // Entries are matched by equality. The first match in newDescriptionList is
                    // removed along with the item at position in previewDescriptionList. With no
                    // match, the item is queued for deletion and removed below.
                    if (viewModel.newDescriptionList[i] == viewModel.previewDescriptionList[position]) {
                        viewModel.newDescriptionList.removeAt(i)
                        viewModel.previewDescriptionList.removeAt(position)
                        isRemoved = true
                        break
                    }
                }
            }
            // No match in newDescriptionList means the entry came from the server, so it is queued
            // for deletion before it is removed.
            if (!isRemoved) {
                viewModel.deleteDescriptionList.add(viewModel.previewDescriptionList[position])
                viewModel.previewDescriptionList.removeAt(position)
            }
            // The list is rebuilt after every confirmed delete.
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

    /**
     * The adapter position is used directly as the index into viewModel.descriptionList.
     */
    override fun onEditClick(position: Int, description: PreviewCourseDetail.Description) {
        openAddTextVideoDialog(isEdited = true, position)
    }

    /**
     * Computes the price after a percentage discount and stores the discount as a side effect. For
     * example, price 200 and 15 percent give 200 / 100 * 15 = 30 off, and decimalPlace(170.0) is
     * returned.
     */
    private fun calculateDiscount(price: Double, percentage: Int): Double {
        viewModel.discount = (price / 100 * percentage).toDouble()
        return decimalPlace((price - viewModel.discount))
    }


    /**
     * Stores the picked date in the server format for the field named by type and shows it
     * formatted, then rechecks the next button. type starts at -1, which matches neither branch.
     */
    override fun onDateSelect(dateTextFormat: String, serverDateFormat: String, sdf: Long) {
        when (type) {
            0 -> {
                viewModel.batchFromDate = serverDateFormat
                binding.tvFromDate.formatDate(serverDateFormat)
                checkRequirements(binding.btnNextCourse)
            }
            1 -> {
                binding.tvToDate.formatDate(serverDateFormat)
                viewModel.batchToDate = serverDateFormat
                checkRequirements(binding.btnNextCourse)
            }

        }
    }

}
