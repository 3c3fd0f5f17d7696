/*
 * Lets the user build each day's content for a course out of text notes, picked images and Vimeo
 * video links, then create or update that day on the server. The fragment keeps three parallel
 * per-day maps in the activity-scoped view model, each keyed by a day name such as "Day 2". One is
 * a local list shown in the adapter, one holds create-request lists and one holds update-request
 * lists, and every add or delete touches all three. A day click sets keyName, which every later
 * add, delete, reset and save reads, so a day has to be selected before content is added. Save
 * sends a create or an update depending on isSpecificDayUpdateHashList. The post button leaves for
 * MainActivity only when every day is both created and saved; otherwise a warning dialog can
 * create the remaining days first.
 */
package com.jalroza.shopdoora.ui.yutaYoga.fragments

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.provider.MediaStore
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
import com.jalroza.shopdoora.model.ExerciseByDay
import com.jalroza.shopdoora.model.ExerciseByLocal
import com.jalroza.shopdoora.model.ExerciseInfo
import com.jalroza.shopdoora.model.response.UpdateExerciseByDay
import com.jalroza.shopdoora.network.Resource
import com.jalroza.shopdoora.ui.base.BaseFragment
import com.jalroza.shopdoora.ui.main.MainActivity
import com.jalroza.shopdoora.ui.yutaYoga.FileUploader
import com.jalroza.shopdoora.ui.yutaYoga.YutaYogaViewModel
import com.jalroza.shopdoora.ui.yutaYoga.adapter.DaysAdapter
import com.jalroza.shopdoora.ui.yutaYoga.adapter.ExerciseAdapter
import com.jalroza.shopdoora.ui.yutaYoga.adapter.YutaYogaAdapterOnClick
import com.jalroza.shopdoora.util.GridSpacingItemDecoration
import com.jalroza.shopdoora.util.ImageUtil
import com.jalroza.shopdoora.util.LoadingDialog
import com.jalroza.shopdoora.util.ProgressBarDialog
import com.jalroza.shopdoora.util.SpacesItemDecoration
import com.jalroza.shopdoora.util.afterChanges
import com.jalroza.shopdoora.util.hideKeyboard
import com.jalroza.shopdoora.util.showLog
import com.jalroza.shopdoora.util.showSnackBar
import com.jalroza.shopdoora.util.showToast
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * Receives three kinds of callbacks: entry deletes from ExerciseAdapter, day selection from
 * DaysAdapter, and progress from FileUploader. The host activity must also implement
 * IExerciseBtnAction, because onAttach throws otherwise.
 */
class ExercisesFrag : BaseFragment<FragmentExerciesBinding>(), YutaYogaAdapterOnClick,
    DaysAdapter.IOnDaysClick, FileUploader.UploadCallbacks {

    /**
     * Shown while a create or update request is LOADING and hidden again on SUCCESS or ERROR.
     */
    private lateinit var loadingDialog: LoadingDialog
    private var appSharedPreference: AppSharedPreference? = null
    private lateinit var daysAdapter: DaysAdapter
    /**
     * True while the day list uses the 4-column grid and false while it is a horizontal row; the
     * expand button flips it on each tap.
     */
    private var isGrid = false
    /**
     * Holds the host activity, cast in onAttach and cleared in onDetach. The back press and a save
     * without a course both call onExerciseBtnBackClick on it.
     */
    private var iExerciseBtnAction: IExerciseBtnAction? = null
    /**
     * Name of the selected day, such as "Day 3", used as the key into every per-day map.
     * onDayClick sets it, and the leave button in the warning dialog also sets it for each unsaved
     * day in turn.
     */
    private var keyName = ""
    private var checkUnsaveListPosition = 0
    private var thumbNailFile: File? = null
    /**
     * Shows upload progress; FileUploader callbacks move its bar and hide it on error.
     */
    private lateinit var progressBarDialog: ProgressBarDialog
    /**
     * Scoped to the host activity, so the per-day maps and counters outlive this fragment's view.
     */
    private val viewModel: YutaYogaViewModel by activityViewModels()


    companion object {
        // Extension given to every image entry, in the local list and in both request lists.
        const val EXTENSION = "jpg"
    }

    private lateinit var exerciseAdapter: ExerciseAdapter
    /**
     * Names of days not yet created on the server, kept the same as viewModel.unSaveExerciseList.
     * Leave in the warning dialog sends a create request for each name left in it.
     */
    val unSaveList = arrayListOf<String>()

    /**
     * The adapter receives this fragment as its click handler, so row deletes come back to
     * onTextDelete, onImageDelete and onVideoDelete with the row's position.
     */
    private fun setupRc() {
        exerciseAdapter = ExerciseAdapter(this)
        binding.includeExercise.rcExercise.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(requireContext())
            addItemDecoration(SpacesItemDecoration(12))
            adapter = exerciseAdapter
        }
    }

    /**
     * The dialogs are built on the activity, and later methods use them without a null check.
     */
    override fun inits(binding: FragmentExerciesBinding) {
        loadingDialog = LoadingDialog(requireActivity())
        appSharedPreference = AppSharedPreference(requireContext())
        progressBarDialog = ProgressBarDialog(requireActivity())
    }

    override fun setBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentExerciesBinding {
        return FragmentExerciesBinding.inflate(inflater, container, false)
    }

    /**
     * Connects back presses to the host action and starts the form in text mode.
     */
    override fun onViewCreate(view: View, savedInstanceState: Bundle?) {


        setupRc()
        // Registered with viewLifecycleOwner below, so the callback is removed when this view is
        // destroyed and does not pile up across view recreations.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                iExerciseBtnAction!!.onExerciseBtnBackClick()
            }
        }

        binding.rbText.isChecked = true

        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)
        // Each decoration is made once and kept in a field, because removeItemDecoration removes
        // only the same instance that was added. The day-list toggle depends on that to swap them.
        linearItemDecoration = SpacesItemDecoration(12, isHorizontal = true)
        gridItemDecoration = GridSpacingItemDecoration(4, 10, true)

        // With parent-hierarchy animation off, layout changes animate inside exerciseRoot only and
        // not in the views that contain it.
        binding.exerciseRoot.layoutTransition.setAnimateParentHierarchy(false)
    }

    private var exerciseVideoList: List<ExerciseInfo.ExerciseClip> = arrayListOf()
    private var exerciseImageList: List<ExerciseInfo.Image> = arrayListOf()

    /**
     * Fails fast with a descriptive ClassCastException when the host does not implement
     * IExerciseBtnAction, so later calls through iExerciseBtnAction can assume a listener.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        iExerciseBtnAction = try {
            context as IExerciseBtnAction
        } catch (e: ClassCastException) {
            throw ClassCastException("$context must implement IExerciseBtnAction Listener")
        }
    }

    /**
     * Drops the activity reference so the fragment does not hold it after detaching.
     */
    override fun onDetach() {
        super.onDetach()
        iExerciseBtnAction = null
    }

    override fun observe() {
        super.observe()

        // Runs again for each new day count, and every run rebuilds all per-day flags from
        // nothing.
        viewModel.dynamicDayCount.observe(viewLifecycleOwner) { dayCount ->

            // rebuild the per-day state for the current day count
            viewModel.apply {
                isSpecificDayUpdateHashList.clear()
                exerciseNameList.clear()
                exerciseCreatedHash.clear()
            }

            // For a dayCount of 3 this makes "Day 1", "Day 2" and "Day 3", each marked as not
            // created and not yet updatable.
            for (i in 0 until dayCount) {
                viewModel.isSpecificDayUpdateHashList["Day ${i + 1}"] = false
                viewModel.exerciseCreatedHash["Day ${i + 1}"] = false
                viewModel.exerciseNameList.add("Day ${i + 1}")
            }
            // This starts a network request. Its result marks days as created, and takes them off
            // both unsaved lists, when it arrives, not within this loop.
            getExerciseByCourse()

            // Every flag was just reset to false, so at this point every day goes into both
            // unsaved lists. Days the server already has are removed later, when the response
            // arrives.
            viewModel.unSaveExerciseList.clear()
            unSaveList.clear()
            val checkSavedList = arrayListOf<Boolean>()

            // Walks the days in order, so both unsaved lists keep day order, for example Day 1
            // before Day 2.
            for (i in viewModel.exerciseNameList.indices) {
                val key = viewModel.exerciseNameList[i]
                // The !! holds because each name in exerciseNameList got an entry in
                // exerciseCreatedHash in the loop above.
                val checkSaved = viewModel.exerciseCreatedHash[key]!!
                if (!checkSaved) {
                    viewModel.unSaveExerciseList.add(key)
                    unSaveList.add(key)
                }
                checkSavedList.add(checkSaved)
            }

            showLog(this, "hi pop ${viewModel.isSpecificDayUpdateHashList}")

            // A new adapter is built for the new count, and the list is reset to a full-width
            // horizontal row.
            daysAdapter = DaysAdapter(dayCount, this@ExercisesFrag)
            binding.rcDays.apply {
                layoutParams = layoutParams.apply {
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                }
                layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
                adapter = daysAdapter

            }
        }
    }

    /**
     * Observes the LiveData returned for the current courseID. Only SUCCESS changes state, and it
     * changes the shared day maps rather than the screen.
     */
    private fun getExerciseByCourse() {
        viewModel.getExerciseByCourse(viewModel.courseID).observe(viewLifecycleOwner) { res ->
            when (res.status) {
                Resource.Status.SUCCESS -> {
                    showLog(this, "Data :: ${res.data}")
                    // A SUCCESS result is taken to carry data; the list is kept in the view model
                    // as the course's days.
                    viewModel.allExerciseList = res.data!!


                    // days that already exist on the server count as created, and Save updates them
                    viewModel.allExerciseList.forEachIndexed { _, exerciseByCourse ->
                        viewModel.exerciseCreatedHash[exerciseByCourse.day] = true
                        viewModel.isSpecificDayUpdateHashList[exerciseByCourse.day] = true
                        // Taking the day off both lists means the leave action in the warning
                        // dialog will not send a create for a day that already exists.
                        viewModel.unSaveExerciseList.remove(exerciseByCourse.day)
                        unSaveList.remove(exerciseByCourse.day)
                    }
                }

                else -> {}
            }
        }
    }

    private lateinit var linearItemDecoration: RecyclerView.ItemDecoration
    private lateinit var gridItemDecoration: RecyclerView.ItemDecoration

    /**
     * Connects the reset, post, save, day-list toggle, content-type radio and add buttons; each
     * handler reads keyName at the time of the tap.
     */
    override fun onClickEvents() {
        super.onClickEvents()

        binding.apply {

            tvReset.setOnClickListener {
                openResetConfirmDialog()
            }


            // Blocks leaving while any day has unsaved edits or has not been created. For example,
            // checkUnsaveList {Day 1: true, Day 2: false} contains a false, so the warning dialog
            // opens. A day that was never edited has no entry and counts as saved.
            imgBtnPost.setOnClickListener {
                val checkUnsaveList = arrayListOf<Boolean>()
                for (i in viewModel.checkUnsaveList) {
                    checkUnsaveList.add(i.value)
                }

                val checkSavedList = arrayListOf<Boolean>()
                for (i in viewModel.exerciseNameList.indices) {
                    val key = viewModel.exerciseNameList[i]
                    val checkSaved = viewModel.exerciseCreatedHash[key]!!
                    checkSavedList.add(checkSaved)
                }


                // Both checks must pass: no edited day may be unsaved, and every day from the
                // current count must be created on the server.
                if (!checkUnsaveList.contains(false) && !checkSavedList.contains(false)) {
                    showToast(requireContext(), "အောင်မြင်သည်")

                    // The current activity is finished before MainActivity starts, so back from
                    // MainActivity does not return here.
                    requireActivity().finish()
                    startActivity(
                        Intent(
                            requireActivity(),
                            MainActivity::class.java
                        )
                    )
                } else {
                    openConfirmDialog()
                }

            }

            // Save is enabled only while the selected day's local list is non-empty, as set by
            // checkSaveButtonRequirements.
            tvSave.setOnClickListener {
                validateAndSavePerVideo()
            }

            // The button is hidden while the swap is queued with post, and the posted block makes
            // it visible again after the layout manager change.
            imgBtnExpandRcDays.setOnClickListener {
                val rcView = rcDays
                imgBtnExpandRcDays.alpha = 0.0F
                rcView.post {
                    if (!isGrid) {
                        // Starting a delayed transition before changing the layout manager
                        // animates the move between row and grid.
                        TransitionManager.beginDelayedTransition(rcView)
                        rcView.layoutManager = GridLayoutManager(requireContext(), 4)
                        // Decorations are swapped together with the layout manager, so only one
                        // spacing rule is active at a time.
                        rcView.removeItemDecoration(linearItemDecoration)
                        rcView.addItemDecoration(gridItemDecoration)

                        // A 180-degree turn flips the arrow to match the grid state, and 0
                        // restores it for the row.
                        imgBtnExpandRcDays.rotation = 180.0F
                        imgBtnExpandRcDays.alpha = 1.0F
                        isGrid = true
                    } else {

                        TransitionManager.beginDelayedTransition(rcView)
                        rcView.layoutManager = LinearLayoutManager(
                            requireContext(),
                            LinearLayoutManager.HORIZONTAL,
                            false
                        )

                        rcView.removeItemDecoration(gridItemDecoration)
                        rcView.addItemDecoration(linearItemDecoration)

                        imgBtnExpandRcDays.rotation = 0.0F
                        imgBtnExpandRcDays.alpha = 1.0F
                        isGrid = false
                    }
                }
            }

            val includeExerciseBinding = includeExercise
            // The video choice hides both the image and text forms and opens the link dialog.
            // Every way of closing that dialog checks rbText, so this listener fires again the
            // next time video is picked.
            rbVideo.setOnCheckedChangeListener { _, isCheck ->
                if (isCheck) {
                    includeExerciseBinding.apply {
                        includeAddImage.root.visibility = View.GONE
                        includeAddText.root.visibility = View.GONE
                    }
                    openVideoLinkDialog()
                }
            }


            rbImage.setOnCheckedChangeListener { _, isCheck ->
                if (isCheck) {
                    includeExerciseBinding.apply {
                        includeAddImage.root.visibility = View.VISIBLE
                        includeAddText.root.visibility = View.GONE
                        // Scrolls to the bottom of the expand button so the form below the day
                        // list comes into view.
                        nestedScroll.smoothScrollTo(0, binding.imgBtnExpandRcDays.bottom)

                    }

                    // Shakes the add-exercise area for half a second to mark the form that was
                    // switched in.
                    ViewAnimator.animate(binding.includeExercise.layoutAddExercise)
                        .shake()
                        .interpolator(LinearInterpolator())
                        .duration(500)
                        .start()
                }
            }

            rbText.setOnCheckedChangeListener { _, isCheck ->
                if (isCheck) {
                    includeExerciseBinding.apply {
                        includeAddImage.root.visibility = View.GONE
                        includeAddText.root.visibility = View.VISIBLE
                        nestedScroll.smoothScrollTo(0, binding.imgBtnExpandRcDays.bottom)
                    }

                    ViewAnimator.animate(binding.includeExercise.layoutAddExercise)
                        .shake()
                        .interpolator(LinearInterpolator())
                        .duration(500)
                        .start()
                }
            }

            includeExercise.includeAddText.apply {
                // Adds the typed description to the selected day, or shows an error if it is
                // empty.
                imgBtnSaveText.setOnClickListener {
                    onTextSave()
                }
            }

            includeExercise.includeAddImage.apply {
                // Adds the picked image to the selected day, or shows a message if no image has
                // been picked.
                imgBtnSaveImage.setOnClickListener {
                    onImageSave()
                }
                // Opens the gallery only after the storage permissions pass.
                imgBtnExerciseAddPhoto.setOnClickListener {
                    checkPermissions(isPhoto = true, isVideo = false)
                }

            }

        }
    }

    /**
     * A non-cancelable dialog previews a Vimeo link as it is typed. Confirm stays disabled until
     * the player reports ready, and the ready callback stores the link in
     * viewModel.exerciseVideoLink. Confirm adds a video entry from that stored link and then
     * clears it. Every exit returns the radio to text mode.
     */
    @SuppressLint("UseRequireInsteadOfGet", "SetTextI18n")
    private fun openVideoLinkDialog() {
        lateinit var vvDialogThumbnail: VimeoPlayerView

        Dialog(requireContext()).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setCancelable(false)
            setContentView(R.layout.exercise_link_dialog)
            window!!.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            val tvPreviewInfo: TextView = findViewById(R.id.tv_dialogNoPreviewInfo)
            val videoFrameContainer: FrameLayout = findViewById(R.id.videoFrameContainer)
            vvDialogThumbnail = findViewById(R.id.vv_dialogThumbnail)
            val brokenLinkContainer: ConstraintLayout = findViewById(R.id.brokenLinkContainer)

            val vvContainer: ConstraintLayout = findViewById(R.id.vvContainer)


            val etVideoLink: EditText = findViewById(R.id.et_videoLink)
            vvDialogThumbnail = findViewById(R.id.vv_dialogThumbnail)
            val btnCancel: Button = findViewById(R.id.btnDialogCancel)
            val btnConfirm: Button = findViewById(R.id.btnDialogSave)
            val ivClose: ImageView = findViewById(R.id.ivClose)


            etVideoLink.afterChanges { link ->
                // a Vimeo link ends with the numeric video id
                val videoId = link.toString().substringAfterLast("/").toIntOrNull()
                if (videoId == null) {
                    tvPreviewInfo.visibility = View.VISIBLE
                    brokenLinkContainer.visibility = View.VISIBLE
                    vvContainer.visibility = View.GONE
                } else {
                    tvPreviewInfo.visibility = View.GONE
                    brokenLinkContainer.visibility = View.GONE
                    vvContainer.visibility = View.VISIBLE
                    videoFrameContainer.visibility = View.VISIBLE
                    // Runs on every change whose tail is numeric, so each new id starts a new
                    // preview load.
                    vvDialogThumbnail.initialize(true, videoId)
                }
            }


            vvDialogThumbnail.addReadyListener(object : VimeoPlayerReadyListener {
                override fun onReady(title: String?, duration: Float, textTrackArray: Array<TextTrack>?) {
                    showToast(requireContext(), "Success to get Video From Vimeo")
                    // Moves playback to the 1-second mark once the video is ready.
                    vvDialogThumbnail.seekTo(1.0f)
                    // The link is recorded only after Vimeo reports it loaded, so setupVideoView
                    // reads a link that reached ready.
                    viewModel.exerciseVideoLink = etVideoLink.text.toString()
                    etVideoLink.setTextColor(resources.getColor(R.color.textBlue))
                    btnConfirm.isEnabled = true
                }

                // On failure the text turns to the error color and confirm is disabled, so a
                // failed link cannot be added.
                override fun onInitFailed() {
                    showToast(requireContext(), "Failed to get Video From Vimeo")

                    etVideoLink.setTextColor(resources.getColor(R.color.colorError))
                    btnConfirm.isEnabled = false
                }
            })


            // Close, confirm and cancel all clear the stored link and switch back to text mode, so
            // no link carries over to the next dialog.
            ivClose.setOnClickListener {
                binding.rbText.isChecked = true
                viewModel.exerciseVideoLink = ""
                this.dismiss()
            }

            // setupVideoView has to run before the link is cleared, because it reads
            // viewModel.exerciseVideoLink for every entry it builds.
            btnConfirm.setOnClickListener {
                setupVideoView()
                binding.rbText.isChecked = true
                viewModel.exerciseVideoLink = ""
                this.dismiss()
            }

            btnCancel.setOnClickListener {
                binding.rbText.isChecked = true
                viewModel.exerciseVideoLink = ""
                this.dismiss()
            }

            // Applies the app's dialog animation style before show so the first appearance uses
            // it.
            window?.attributes?.windowAnimations = R.style.MyDialogAnimation
            show()
        }
    }

    /**
     * Asks before clearing; only YES clears the selected day, and No closes the dialog with
     * nothing changed.
     */
    private fun openResetConfirmDialog() {
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle("Are you sure?")
        builder.setIcon(R.drawable.ic_info)
        builder.setMessage("Your data will be clear on selected day.")
        builder.setCancelable(false)
        builder.setPositiveButton("YES") { dialog, which ->
            clearAllDataOnSpecificDay()
        }
        builder.setNegativeButton("No") { dialog, which -> }
        val alertDialog = builder.create()
        alertDialog.show()

    }

    /**
     * This clears the local list, the create-request lists and the update-request lists for the
     * selected day. The adapter is emptied and both buttons are disabled.
     */
    private fun clearAllDataOnSpecificDay() {
        // The ?. skips any map that has no list for this day. Clearing leaves checkUnsaveList and
        // the created and update flags unchanged.
        viewModel.exerciseHashVideoList[keyName]?.clear()
        viewModel.updateExerciseHashVideoList[keyName]?.clear()
        viewModel.updateExerciseHashImageList[keyName]?.clear()
        viewModel.updateExerciseHashTextList[keyName]?.clear()
        viewModel.exerciseHashImageList[keyName]?.clear()
        viewModel.exerciseHashTextList[keyName]?.clear()
        viewModel.exerciseLocalHashList[keyName]?.clear()
        exerciseAdapter.clearAllItems()
        // The !! holds because reset is enabled only while this day's local list is non-empty, so
        // the list exists when YES is tapped.
        checkSaveButtonRequirements(binding.tvSave, viewModel.exerciseLocalHashList[keyName]!!)
        checkResetButtonRequirements(binding.tvReset, viewModel.exerciseLocalHashList[keyName]!!)
    }

    /**
     * Stops and returns to the host when courseID is 0, since a day cannot be saved without a
     * course. Also stops when the selected day has no entries, and otherwise picks a create or an
     * update from the day's update flag.
     */
    @SuppressLint("UseRequireInsteadOfGet")
    private fun validateAndSavePerVideo() {

        if (viewModel.courseID == 0) {
            binding.root.showSnackBar("Create Course First!!!")
            iExerciseBtnAction!!.onExerciseBtnBackClick()
            return
        }

        if (exerciseAdapter.itemCount == 0) {
            binding.root.showSnackBar("Set At Least One Lession Info")
            return
        }

        showLog(this,"validataion berfore ${viewModel.isSpecificDayUpdateHashList}")

        showLog(this,"validataion after ${viewModel.isSpecificDayUpdateHashList}")

        // A day becomes updatable after a successful create or when the server's course list
        // contains it.
        if(viewModel.isSpecificDayUpdateHashList[keyName] == false){
            createExerciseByDay()
        }else{
            updateExerciseByDay()
        }

    }

    /**
     * The request body comes from the create-request maps for keyName, and a missing list is sent
     * as empty. keyName must have the form "Day N": "Day 12" splits to "12", which gives daySerNo
     * 12.
     */
    private fun createExerciseByDay() {
        // The day is captured now because keyName can change before the response arrives, both
        // from a day click and from the leave loop, and the response must update the day that was
        // sent.
        val dayKey = keyName
        val day = ExerciseByDay(
            courseId = viewModel.courseID,
            day = keyName,
            daySerNo = keyName.split(" ")[1].toInt(),
            imgPath = "",
            exerciseText = if(viewModel.exerciseHashTextList[keyName] != null) viewModel.exerciseHashTextList[keyName]!! else arrayListOf(),
            exerciseClip = if(viewModel.exerciseHashVideoList[keyName] != null) viewModel.exerciseHashVideoList[keyName]!! else arrayListOf(),
            imageList = if(viewModel.exerciseHashImageList[keyName] != null) viewModel.exerciseHashImageList[keyName]!! else arrayListOf()
        )

        viewModel.createCourseByDay(day).observe(viewLifecycleOwner){ res ->
            when(res.status){
                // On success the day is saved and created and leaves both unsaved lists. The
                // returned exerciseId is stored for later update requests, and the update flag
                // makes the next Save for this day send an update.
                Resource.Status.SUCCESS -> {
                    loadingDialog.hideDialog()
                    viewModel.checkUnsaveList[dayKey] = true
                    viewModel.unSaveExerciseList.remove(dayKey)
                    unSaveList.remove(dayKey)

                    // This id goes into update requests and into each new update-request video
                    // entry for the day.
                    viewModel.exerciseIdHashList[dayKey] = res.data!!.exerciseId
                    viewModel.isSpecificDayUpdateHashList[dayKey] = true
                    viewModel.exerciseCreatedHash[dayKey] = true

                    binding.root.showSnackBar("Successfully created")
                }
                Resource.Status.ERROR -> {
                    loadingDialog.hideDialog()
                    binding.root.showSnackBar("${res.errorMsg}")
                }
                Resource.Status.LOADING -> {
                    loadingDialog.showDialog()
                }
                else -> {}
            }
        }
    }


    /**
     * Sends the update-request lists for keyName, with a missing list sent as empty. The
     * exerciseId comes from the one stored when this day's create succeeded.
     */
    private fun updateExerciseByDay() {
        val day = UpdateExerciseByDay(
            courseId = viewModel.courseID,
            day = keyName,
            daySerNo = keyName.split(" ")[1].toInt(),
            description = "",
            name = keyName,
            exerciseId = viewModel.exerciseIdHashList[keyName],
            exerciseClip = if(viewModel.updateExerciseHashVideoList[keyName] != null) viewModel.updateExerciseHashVideoList[keyName]!! else arrayListOf(),
            imageList = if(viewModel.updateExerciseHashImageList[keyName] != null) viewModel.updateExerciseHashImageList[keyName]!! else arrayListOf(),
            exerciseText = if(viewModel.updateExerciseHashTextList[keyName] != null) viewModel.updateExerciseHashTextList[keyName]!! else arrayListOf()
        )

        viewModel.updateExerciseByDay(day).observe(viewLifecycleOwner){ res ->
            when(res.status){
                // Success marks only the day named by keyName as saved; the created flag and the
                // unsaved lists stay as they were.
                Resource.Status.SUCCESS -> {
                    loadingDialog.hideDialog()
                    viewModel.checkUnsaveList[keyName] = true
                    binding.root.showSnackBar("Successfully Updated")
                }
                Resource.Status.ERROR -> {
                    loadingDialog.hideDialog()
                    binding.root.showSnackBar("Failed To Update ${res.errorMsg}")
                }
                Resource.Status.LOADING -> {
                    loadingDialog.showDialog()
                }
                else -> {}
            }
        }
    }

    /**
     * Requests read and write external storage with request code 1000. A picker opens only when
     * PermissionHandler.checkAndRequest returns true; otherwise nothing opens on this tap.
     */
    private fun checkPermissions(isPhoto: Boolean, isVideo: Boolean){
        val gfgPermissions = arrayListOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        if (PermissionHandler.checkAndRequest(requireActivity(), gfgPermissions, 1000)) {
            if(isPhoto)openGallery()
            if(isVideo)openVideoPicker()
        }
    }


    /**
     * Picks an image from external media with request code 1000, which onActivityResult handles.
     */
    private fun openGallery() {
        val galleryIntent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        galleryIntent.type = "image/*"
        startActivityForResult(galleryIntent, 1000)
    }

    /**
     * Opens the system chooser for any video content, with request code 100.
     */
    private fun openVideoPicker() {
        val intent = Intent()
        intent.type = "video/*"
        intent.action = Intent.ACTION_GET_CONTENT
        startActivityForResult(
            Intent.createChooser(intent, "Select Video"), 100
        )
    }

    /**
     * Handles request code 1000 only. A picked image is stored as a URI and as base64 in the view
     * model, and the preview shows it. A non-OK result shows a message and leaves earlier state
     * unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1000) {
            if (resultCode == Activity.RESULT_OK) {
                viewModel.exerciseImageUri = data!!.data
                // onImageSave refuses to add anything while this base64 string is empty, so this
                // line is what enables adding an image.
                viewModel.exerciseBase64 =
                    ImageUtil.base64Encoder(requireContext(), viewModel.exerciseImageUri!!)
                binding.includeExercise.includeAddImage.ivExercisePhotoPreview.visibility = View.VISIBLE
                binding.includeExercise.includeAddImage.ivExercisePhotoPreview.setImageURI(viewModel.exerciseImageUri)
            } else {
                binding.root.showSnackBar("No Photo Selected")
            }
        }

    }

    /**
     * Removes the text in three places: the first request entry with equal text from each request
     * list, and the local row at the tapped position. With two equal texts, the first matching
     * request entry goes whichever row was tapped.
     */
    override fun onTextDelete(
        bindingAdapterPosition: Int,
        text: String?
    ) {
        showLog(this, "viewText ${viewModel.exerciseHashTextList[keyName].toString()}")
        showLog(this, "viewText ${viewModel.exerciseHashTextList[keyName].toString()}")

        // The !! relies on onTextSave, which fills the create and update text lists for the day
        // along with the local row that was tapped.
        viewModel.exerciseHashTextList[keyName]!!.let { textList ->
            val index = textList.indexOfFirst { it.text == text }
            if (index != -1) textList.removeAt(index)
        }

        viewModel.updateExerciseHashTextList[keyName]!!.let { textList ->
            val index = textList.indexOfFirst { it.text == text }
            if (index != -1) textList.removeAt(index)
        }

        // The adapter shows this same list, so the tapped position indexes it directly; the
        // adapter then gets the shortened list.
        viewModel.exerciseLocalHashList[keyName]!!.removeAt(bindingAdapterPosition)
        exerciseAdapter.setItem(viewModel.exerciseLocalHashList[keyName]!!)
        // Reset and save are re-evaluated, so deleting the last entry greys both out.
        checkResetButtonRequirements(binding.tvReset, viewModel.exerciseLocalHashList[keyName]!!)
        checkSaveButtonRequirements(binding.tvSave, viewModel.exerciseLocalHashList[keyName]!!)
    }

    /**
     * Works like onTextDelete, but matches the image content. Both request lists exist because
     * onImageSave fills them together with the local row.
     */
    override fun onImageDelete(
        bindingAdapterPosition: Int,
        imageContent: String?
    ) {

        viewModel.exerciseHashImageList[keyName]!!.let { imageList ->
            val index = imageList.indexOfFirst { it.imageContent == imageContent }
            if (index != -1) imageList.removeAt(index)
        }

        viewModel.updateExerciseHashImageList[keyName]!!.let { imageList ->
            val index = imageList.indexOfFirst { it.imageContent == imageContent }
            if (index != -1) imageList.removeAt(index)
        }

        viewModel.exerciseLocalHashList[keyName]!!.removeAt(bindingAdapterPosition)
        exerciseAdapter.setItem(viewModel.exerciseLocalHashList[keyName]!!)
        checkResetButtonRequirements(binding.tvReset, viewModel.exerciseLocalHashList[keyName]!!)
        checkSaveButtonRequirements(binding.tvSave, viewModel.exerciseLocalHashList[keyName]!!)
    }

    override fun onVideoDelete(
        bindingAdapterPosition: Int, clipId: Int, clipPath: String
    ) {
        // Passes the clip path, which holds the video link, to deleteVideo, which removes the
        // entry by that path.
        deleteVideo(bindingAdapterPosition, clipPath, clipId)
    }

    /**
     * The first clip whose path equals clipPath is removed from each request list, and the row at
     * the given position from the local list. Two clips with the same link remove the first match
     * in each request list.
     */
    private fun deleteVideo(
        bindingAdapterPosition: Int,
        clipPath: String,
        clipId: Int
    ) {

        viewModel.exerciseHashVideoList[keyName]!!.let { clipList ->
            val index = clipList.indexOfFirst { it.clipPath == clipPath }
            if (index != -1) clipList.removeAt(index)
        }

        viewModel.updateExerciseHashVideoList[keyName]!!.let { clipList ->
            val index = clipList.indexOfFirst { it.clipPath == clipPath }
            if (index != -1) clipList.removeAt(index)
        }

        viewModel.exerciseLocalHashList[keyName]!!.removeAt(bindingAdapterPosition)
        exerciseAdapter.setItem(viewModel.exerciseLocalHashList[keyName]!!)
        checkResetButtonRequirements(binding.tvReset, viewModel.exerciseLocalHashList[keyName]!!)
        checkSaveButtonRequirements(binding.tvSave, viewModel.exerciseLocalHashList[keyName]!!)
    }


    override fun onTextEditCreate(
        bindingAdapterPosition: Int,
        text: String,
        item: ExerciseByLocal.ExerciseLocalText
    ) {
    }

    /**
     * Rejects an empty description with an inline error. Otherwise one new sequence number is
     * given to the local entry and to both request entries, the local list is refreshed, and the
     * day is marked unsaved.
     */
    private fun onTextSave() {
        val textDesc = binding.includeExercise.includeAddText.etExerciseDescription.text.toString()

        if (textDesc.isEmpty()) {
            binding.includeExercise.includeAddText.txtInputCourseName.isErrorEnabled = true
            binding.includeExercise.includeAddText.txtInputCourseName.error =
                "Please fill description"
        } else {
            binding.includeExercise.includeAddText.txtInputCourseName.isErrorEnabled = false
            // The counter belongs to the selected day: with Day 1 at 2 this gives 3, and the 3 is
            // stored as Day 1's latest number for onDayClick to restore.
            viewModel.exerciseSeqNo++
            viewModel.exerciseHashSeqNo[keyName] = viewModel.exerciseSeqNo

            // Both request lists read the description from the field, so they must be built before
            // the field is cleared further down.
            setupServerTextList()
            setupUpdateServerTextList()

            // local list shown in the adapter
            val localObject = ExerciseByLocal()
            val localExerciseClip = ExerciseByLocal.ExerciseLocalClip()
            val localExerciseText = ExerciseByLocal.ExerciseLocalText()
            val localImage = ExerciseByLocal.ExerciseLocalImage()


            localExerciseText.seqNo = viewModel.exerciseHashSeqNo[keyName]
            localExerciseText.text =
                binding.includeExercise.includeAddText.etExerciseDescription.text.toString()

            localObject.exerciseClip = localExerciseClip
            localObject.exerciseText = localExerciseText
            localObject.image = localImage


            // The first entry for a day creates its list, and later entries are appended in the
            // order they were added.
            if (viewModel.exerciseLocalHashList[keyName] == null) {
                viewModel.exerciseLocalHashList[keyName] = arrayListOf(localObject)
            } else {
                viewModel.exerciseLocalHashList[keyName]!!.add(localObject)
            }

            showLog(this, "hashAdd ${viewModel.exerciseLocalHashList[keyName]} $keyName")

            exerciseAdapter.setItem(viewModel.exerciseLocalHashList[keyName]!!)

            // Clearing the field after the lists are built leaves it empty for the next
            // description.
            binding.includeExercise.includeAddText.etExerciseDescription.setText("")

            // This marks only the current day as unsaved. Other days keep their entries.
            viewModel.checkUnsaveList[keyName] = false

            // The list is non-empty after an add, so reset and save are enabled.
            checkResetButtonRequirements(binding.tvReset, viewModel.exerciseLocalHashList[keyName]!!)
            checkSaveButtonRequirements(binding.tvSave, viewModel.exerciseLocalHashList[keyName]!!)

            hideKeyboard(this)

            binding.includeExercise.includeAddText.etExerciseDescription.setText("")
            binding.root.showSnackBar("Description Added")

        }
    }

    /**
     * Appends the current description to the day's update-request text list, giving it the day's
     * current sequence number and creating the list if none exists.
     */
    private fun setupUpdateServerTextList() {
        val serverUpdateText = UpdateExerciseByDay.ExerciseText()
        serverUpdateText.seqNo = viewModel.exerciseHashSeqNo[keyName]
        serverUpdateText.text =
            binding.includeExercise.includeAddText.etExerciseDescription.text.toString()

        if(viewModel.updateExerciseHashTextList[keyName] == null){
            viewModel.updateExerciseHashTextList[keyName] = arrayListOf(serverUpdateText )
        }else{
            viewModel.updateExerciseHashTextList[keyName]!!.add(serverUpdateText)
        }

    }

    /**
     * Appends the current description to the day's create-request text list, with the same
     * sequence number as the update entry.
     */
    private fun setupServerTextList() {
        val exerciseServerText = ExerciseByDay.ExerciseText()
        exerciseServerText.seqNo = viewModel.exerciseHashSeqNo[keyName]
        exerciseServerText.text =
            binding.includeExercise.includeAddText.etExerciseDescription.text.toString()

        if(viewModel.exerciseHashTextList[keyName] == null){
            viewModel.exerciseHashTextList[keyName] = arrayListOf(exerciseServerText)
        }else{
            viewModel.exerciseHashTextList[keyName]!!.add(exerciseServerText)
        }

    }

    /**
     * Needs an image already encoded by onActivityResult. It adds one local entry and one entry to
     * each request list under a new sequence number, marks the day unsaved, then clears the picked
     * image so it cannot be added twice.
     */
    private fun onImageSave() {
        if (viewModel.exerciseBase64.isEmpty()) {
            binding.root.showSnackBar("Pick Image First")
            return
        }

        showLog(this, "keyName $keyName")


        viewModel.exerciseSeqNo++
        viewModel.exerciseHashSeqNo[keyName] = viewModel.exerciseSeqNo

        showLog(this, "exerciseSeqNo ${viewModel.exerciseHashSeqNo[keyName].toString()}")

        val localObject = ExerciseByLocal()
        val localExerciseClip = ExerciseByLocal.ExerciseLocalClip()
        val localExerciseText = ExerciseByLocal.ExerciseLocalText()
        val localImage = ExerciseByLocal.ExerciseLocalImage(
            "new",
            EXTENSION,
            viewModel.exerciseBase64,
            0,
            viewModel.exerciseHashSeqNo[keyName]
        )

        localObject.exerciseClip = localExerciseClip
        localObject.exerciseText = localExerciseText
        localObject.image = localImage

        // Both request entries are built from exerciseBase64, so these calls must come before it
        // is cleared at the end of this method.
        setupServerImageList()
        setupUpdateServerImageList()

        if (viewModel.exerciseLocalHashList[keyName] == null) {
            viewModel.exerciseLocalHashList[keyName] = arrayListOf(localObject)
        } else {
            viewModel.exerciseLocalHashList[keyName]!!.add(localObject)
        }

        showLog(this, "hashAdd ${viewModel.exerciseLocalHashList[keyName]} $keyName")
        exerciseAdapter.setItem(viewModel.exerciseLocalHashList[keyName]!!)


        // The preview is emptied here; after the picked image is cleared it is made visible again
        // with no image set.
        binding.includeExercise.includeAddImage.ivExercisePhotoPreview.visibility = View.GONE
        binding.includeExercise.includeAddImage.ivExercisePhotoPreview.setImageURI(null)

        viewModel.checkUnsaveList[keyName] = false

        checkResetButtonRequirements(binding.tvReset, viewModel.exerciseLocalHashList[keyName]!!)
        checkSaveButtonRequirements(binding.tvSave, viewModel.exerciseLocalHashList[keyName]!!)
        viewModel.exerciseBase64 = ""
        viewModel.exerciseImageUri = null
        binding.includeExercise.includeAddImage.ivExercisePhotoPreview.visibility = View.VISIBLE
        binding.root.showSnackBar("Exercise Image Added")
    }

    /**
     * Builds an update-request image from the current base64, extension and sequence number, and
     * appends it to the day's list, creating the list if needed.
     */
    private fun setupUpdateServerImageList() {
        val serverImgObject = UpdateExerciseByDay.Image(
            "",
            EXTENSION,
            viewModel.exerciseBase64,
            0,
            viewModel.exerciseHashSeqNo[keyName]
        )
        if(viewModel.updateExerciseHashImageList[keyName] == null){
            viewModel.updateExerciseHashImageList[keyName] = arrayListOf(serverImgObject)
        }else{
            viewModel.updateExerciseHashImageList[keyName]!!.add(serverImgObject)
        }

    }

    /**
     * Builds a create-request image marked "new" with the same base64, extension and sequence
     * number as the update entry, and appends it to the day's list.
     */
    private fun setupServerImageList() {
        val exerciseServerImage = ExerciseByDay.Image(
            "new",
            EXTENSION,
            viewModel.exerciseBase64,
            0,
            viewModel.exerciseHashSeqNo[keyName]
        )

        if(viewModel.exerciseHashImageList[keyName] == null){
            viewModel.exerciseHashImageList[keyName] = arrayListOf(exerciseServerImage)
        }else{
            viewModel.exerciseHashImageList[keyName]!!.add(exerciseServerImage)
        }

    }

    /**
     * Takes the media type from the content resolver for viewModel.exerciseVideoUri and wraps the
     * file in a FileUploader that reports progress to this fragment. The result is a multipart
     * part named "file" with the file's name.
     */
    private fun prepareFile(file: File?): MultipartBody.Part {

        val mimeType = requireContext().contentResolver.getType(viewModel.exerciseVideoUri!!)
        val mediaType = mimeType?.toMediaTypeOrNull()


        val uploader: FileUploader =
            FileUploader(mediaType!!, file!!, this)

        file.asRequestBody(mediaType)
        return MultipartBody.Part.createFormData("file", file.name, uploader)
    }


    private fun onVideoSave() {
        if (viewModel.exerciseVideoUri == null) {
            binding.root.showSnackBar("Pick Video First")
            return
        }

        val video = prepareFile(thumbNailFile)

        viewModel.uploadVideo(video).observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.SUCCESS -> {
                    progressBarDialog.updateProgressBar(100)
                    progressBarDialog.hideDialog()

                    if (it.data != null) {
                        if (it.data.clipId == 0) {
                            binding.root.showSnackBar("Try Again!!!")
                            return@observe
                        }
                        setupVideoView()
                    }
                }
                Resource.Status.ERROR -> {
                    progressBarDialog.hideDialog()
                    binding.root.showSnackBar("${it.errorMsg}")
                }
                Resource.Status.LOADING -> {
                    progressBarDialog.showDialog()
                }
                else -> {}
            }
        }

    }

    /**
     * Adds the confirmed Vimeo link as a video entry with clipId 0 under a new sequence number,
     * appends it to the local list and both request lists, and marks the day unsaved.
     */
    private fun setupVideoView() {
        viewModel.exerciseSeqNo++
        viewModel.exerciseHashSeqNo[keyName] = viewModel.exerciseSeqNo

        showLog(this, "exerciseSeqNo ${viewModel.exerciseHashSeqNo[keyName].toString()}")

        val localObject = ExerciseByLocal()
        val localExerciseClip = ExerciseByLocal.ExerciseLocalClip()

        localExerciseClip.clipId = 0
        // Reads the link stored by the dialog's ready callback; the dialog clears it only after
        // this method returns.
        localExerciseClip.clipPath = viewModel.exerciseVideoLink
        localExerciseClip.name = "Video"
        localExerciseClip.seqNo = viewModel.exerciseHashSeqNo[keyName]
        localExerciseClip.file = null
        localExerciseClip.localVideoUri = null

        val localExerciseText = ExerciseByLocal.ExerciseLocalText()
        val localImage = ExerciseByLocal.ExerciseLocalImage()

        localObject.exerciseClip = localExerciseClip
        localObject.exerciseText = localExerciseText
        localObject.image = localImage


        // Both request lists read exerciseVideoLink and the new sequence number, so they are built
        // after the counter moves and before the link is cleared.
        setServerVideoList()
        setUpdateVideoList()

        if (viewModel.exerciseLocalHashList[keyName] == null) {
            viewModel.exerciseLocalHashList[keyName] = arrayListOf(localObject)
        } else {
            viewModel.exerciseLocalHashList[keyName]!!.add(localObject)
        }

        showLog(this, "hashAdd ${viewModel.exerciseLocalHashList[keyName]} $keyName")
        exerciseAdapter.setItem(viewModel.exerciseLocalHashList[keyName]!!)

        viewModel.checkUnsaveList[keyName] = false

        checkResetButtonRequirements(binding.tvReset, viewModel.exerciseLocalHashList[keyName]!!)
        checkSaveButtonRequirements(binding.tvSave, viewModel.exerciseLocalHashList[keyName]!!)

    }

    /**
     * The update entry includes the exerciseId stored for this day; until a create for the day
     * succeeds, none is stored for the entry to use.
     */
    private fun setUpdateVideoList() {
        val serverUpdateClip = UpdateExerciseByDay.ExerciseClip(
            "",
            viewModel.exerciseVideoLink,
            viewModel.exerciseIdHashList[keyName],
            0,
            "video",
            viewModel.exerciseHashSeqNo[keyName]
        )

        if(viewModel.updateExerciseHashVideoList[keyName] == null){
            viewModel.updateExerciseHashVideoList[keyName] = arrayListOf(serverUpdateClip)
        }else{
            viewModel.updateExerciseHashVideoList[keyName]!!.add(serverUpdateClip)
        }


    }

    /**
     * The create entry carries the link, clip id 0, the label "video" and the day's current
     * sequence number.
     */
    private fun setServerVideoList() {
        val serverClip = ExerciseByDay.ExerciseClip(
            viewModel.exerciseVideoLink,
            0,
            "video",
            viewModel.exerciseHashSeqNo[keyName]
        )

        if(viewModel.exerciseHashVideoList[keyName] == null){
            viewModel.exerciseHashVideoList[keyName] = arrayListOf(serverClip)
        }else{
            viewModel.exerciseHashVideoList[keyName]!!.add(serverClip)
        }


    }


    /**
     * Switches every later operation to the chosen day. The day's sequence counter is restored so
     * numbering continues: if Day 2 last used 4, its next entry gets 5. A day with no entries
     * starts at 0, so its first entry gets 1.
     */
    override fun onDayClick(position: Int, dayName: String) {
        checkUnsaveListPosition = position
        viewModel.currentPosition = position
        keyName = dayName
        if (viewModel.exerciseHashSeqNo[keyName] == null) {
            viewModel.exerciseSeqNo = 0

        } else {
            viewModel.exerciseSeqNo = viewModel.exerciseHashSeqNo[keyName]!!
        }

        showLog(this, "exerciseSeqNo click ${viewModel.exerciseHashSeqNo[keyName].toString()}")

        // An empty or missing local list shows an empty adapter and greys out both buttons.
        // Otherwise the day's saved entries are shown and the buttons are enabled.
        if (viewModel.exerciseLocalHashList[keyName] == null || viewModel.exerciseLocalHashList[keyName]!!.isEmpty()) {
            exerciseAdapter.setItem(arrayListOf())
            checkSaveButtonRequirements(binding.tvSave, arrayListOf())
            checkResetButtonRequirements(binding.tvReset, arrayListOf())
        } else {
            exerciseAdapter.setItem(viewModel.exerciseLocalHashList[keyName]!!)
            checkSaveButtonRequirements(binding.tvSave, viewModel.exerciseLocalHashList[keyName]!!)
            checkResetButtonRequirements(binding.tvReset, viewModel.exerciseLocalHashList[keyName]!!)
        }


    }

    override fun uploadStart() {

    }

    /**
     * Passes each FileUploader percentage straight to the dialog's bar.
     */
    override fun onProgressUpdate(percentage: Int) {
        showLog(this, "percentage $percentage")
        progressBarDialog.updateProgressBar(percentage)
    }


    /**
     * Only hides the dialog; no message is shown for an upload error here.
     */
    override fun onError() {
        progressBarDialog.hideDialog()
    }

    override fun onFinish() {

    }

    /**
     * Reset is enabled, clickable and focusable only while the list has entries, and it is shown
     * black when enabled and gray when not.
     */
    private fun checkResetButtonRequirements(
        tvReset: TextView,
        exerciseList: ArrayList<ExerciseByLocal>
    ) {
        tvReset.isEnabled = exerciseList.isNotEmpty()
        tvReset.isClickable = exerciseList.isNotEmpty()
        tvReset.isFocusable = exerciseList.isNotEmpty()
        if (exerciseList.isNotEmpty()) {
            tvReset.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.textBlack
                )
            )
        } else {
            tvReset.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.gray500
                )
            )
        }
    }

    /**
     * Uses the same rule as reset but shows blue when enabled. Save is thus possible only for a
     * day with at least one entry.
     */
    private fun checkSaveButtonRequirements(
        tvSave: TextView,
        exerciseList: ArrayList<ExerciseByLocal>
    ) {
        tvSave.isEnabled = exerciseList.isNotEmpty()
        tvSave.isClickable = exerciseList.isNotEmpty()
        tvSave.isFocusable = exerciseList.isNotEmpty()
        if (exerciseList.isNotEmpty()) {
            tvSave.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.textBlue
                )
            )
        } else {
            tvSave.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.gray500
                )
            )
        }
    }

    /**
     * Warns before leaving with unsaved days. The cancel and edit controls only dismiss the
     * dialog. Leave sends a create for each day still in unSaveList when a course exists, then
     * finishes and opens MainActivity without waiting for the responses.
     */
    @SuppressLint("UseRequireInsteadOfGet", "SetTextI18n")
    private fun openConfirmDialog() {
        Dialog(requireContext()).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setCancelable(false)
            setContentView(R.layout.dialog_exercise_warning)
            window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window!!.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )

            val btnCancel: ImageButton = findViewById(R.id.imgBtn_dialog_cancel)
            val btnEdit: TextView = findViewById(R.id.tv_dialog_edit)
            val btnLeave: Button = findViewById(R.id.btn_dialogLeave)

            btnCancel.setOnClickListener {
                this.dismiss()
            }

            btnEdit.setOnClickListener {
                this.dismiss()
            }

            btnLeave.setOnClickListener {
                if (viewModel.courseID != 0) {
                    // Each pass sets keyName before calling createExerciseByDay, because that
                    // method builds its request from keyName. The response handler uses the day it
                    // captured, so later passes do not mix up the days.
                    unSaveList.forEach {
                        keyName = it
                        createExerciseByDay()
                    }
                    // The list is cleared right after the requests are sent, so tapping Leave
                    // again does not send them a second time.
                    unSaveList.clear()
                }

                requireActivity().finish()
                startActivity(
                    Intent(
                        requireActivity(),
                        MainActivity::class.java
                    )
                )
            }


            window?.attributes?.windowAnimations = R.style.MyDialogAnimation
            // Copies the current window attributes and offsets the dialog by 20 on x and y
            // relative to its gravity.
            val wmlp = WindowManager.LayoutParams()
            wmlp.copyFrom(window?.attributes)
            wmlp.x = 20   //x position
            wmlp.y = 20   //y position
            window?.attributes = wmlp
            show()
        }
    }

    /**
     * Actions the host activity must provide; this fragment calls onExerciseBtnBackClick, on back
     * press and when no course exists.
     */
    interface IExerciseBtnAction {
        fun onExerciseBtnBackClick()
        fun onExerciseBtnNextClick()
    }

}
