/*
 * Collects a new dance course's details, then saves them in a fixed order: the course first, then
 * one exercise row per day, then it moves to the edit screen. Every input listener writes its
 * value into the shared DanceCourseViewModel and calls checkRequirements, which decides whether
 * the next button is enabled. The level, style and description dialogs also write their choices
 * into that view model. validateCourse runs the checks that are not tied to the button, sends the
 * course and, on success, starts createDay, which posts days one at a time through nested
 * observers.
 */
package com.jalroza.shopdoora.ui.dWM

import android.app.Activity.RESULT_OK
import android.app.Dialog
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.CheckBox
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.createViewModelLazy
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.databinding.CourseLinkDialogBinding
import com.jalroza.shopdoora.databinding.DialogSelectDanceCourseBinding
import com.jalroza.shopdoora.databinding.FragmentDanceCourseEntryBinding
import com.jalroza.shopdoora.model.CreateDanceCourse
import com.jalroza.shopdoora.model.ExerciseByDay
import com.jalroza.shopdoora.model.response.BindCourses
import com.jalroza.shopdoora.model.response.CourseMessageResponse
import com.jalroza.shopdoora.model.response.DanceStyle
import com.jalroza.shopdoora.model.response.ExerciseMessageResponse
import com.jalroza.shopdoora.model.response.PreviewCourseDetail
import com.jalroza.shopdoora.network.Resource
import com.jalroza.shopdoora.ui.base.BaseFragment
import com.jalroza.shopdoora.ui.yutaYoga.adapter.EditCourseDescriptionListAdapter
import com.jalroza.shopdoora.util.DatePickerUtil
import com.jalroza.shopdoora.util.ImageUtil
import com.jalroza.shopdoora.util.LoadingDialog
import com.jalroza.shopdoora.util.afterChanges
import com.jalroza.shopdoora.util.create
import com.jalroza.shopdoora.util.formatDate
import com.jalroza.shopdoora.util.onSelectedItem
import com.jalroza.shopdoora.util.showSnackBar
import kotlin.jvm.internal.Ref

/**
 * First step of a new dance course: the course detail form. Saving creates the course and a lesson
 * row for each of its days, keeps its id in the shared view model and moves on to the edit screen,
 * where the lessons are filled day by day.
 */
class DanceCourseEntryFragment : BaseFragment<FragmentDanceCourseEntryBinding>(),
    DatePickerUtil.IDateAction, SelectAdapter.ItemClickListener,
    EditCourseDescriptionListAdapter.ItemClickListener {

    /**
     * Both the view model store and its factory come from providers built on this fragment;
     * courseId and the per-day exercise maps written here are read from this same instance.
     */
    private val viewModel: DanceCourseViewModel by createViewModelLazy(
        DanceCourseViewModel::class,
        DanceCourseEntryActivityStoreProvider(this),
        factoryProducer = DanceCourseEntryActivityFactoryProvider(this)
    )
    private lateinit var loadingDialog: LoadingDialog
    /**
     * Starts at -1, before any picker has opened; onDateSelect ignores any value other than 0 or
     * 1.
     */
    private var type = -1    // 0 = from date, 1 = to date
    /**
     * The name and id lists are index-aligned with the bind spinner, so one position picks from
     * both.
     */
    private var bindCourseNameList = arrayListOf<String>()
    private var bindCourseIdList = arrayListOf<Int>()
    /**
     * Kept so onLevelClick can close the level dialog once a level is tapped.
     */
    private var levelDialog: Dialog? = null

    override fun setBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentDanceCourseEntryBinding =
        FragmentDanceCourseEntryBinding.inflate(inflater, container, false)

    override fun inits(binding: FragmentDanceCourseEntryBinding) {
        loadingDialog = LoadingDialog(requireActivity())
    }

    /**
     * Every optional section starts hidden and the course starts as a normal text-only one; the
     * three loads then fill the level, style and parent-course data.
     */
    override fun onViewCreate(view: View, savedInstanceState: Bundle?) {
        binding.programTitle.text = "Add Program"
        binding.toggleButton.visibility = View.GONE
        binding.layoutLesson.root.visibility = View.GONE
        binding.constraintLayout3.visibility = View.GONE
        binding.ivCoverContainer.visibility = View.GONE
        binding.layoutPromotion.visibility = View.GONE
        binding.layoutBindAndDate.visibility = View.GONE
        binding.layoutSelectBindProgram.visibility = View.GONE
        binding.rbNormal.isChecked = true
        binding.rbTextOnly.isChecked = true
        getTextView()
        // Position 0 is Percentage and 1 is Amount off; the spinner listener turns position 0 into
        // viewModel.percent.
        binding.spinnerPromotion.create(arrayListOf("Percentage", "Amount off"))
        // Stays disabled until checkRequirements finds every required field filled.
        binding.btnNextCourse.isEnabled = false
        getDanceLevel()
        getDanceStyle()
        getCourses()
    }

    /**
     * Only a successful, non-null result replaces levelList; on error the list keeps its earlier
     * value, and the level dialog shows whatever levelList holds when it opens.
     */
    private fun getDanceLevel() {
        viewModel.getDanceLevel().observe(viewLifecycleOwner) {
            if (it.status == Resource.Status.SUCCESS && it.data != null) viewModel.levelList = it.data
        }
    }

    /**
     * Same rule as levels: styleList changes only on a successful result with data.
     */
    private fun getDanceStyle() {
        viewModel.getDanceStyle().observe(viewLifecycleOwner) {
            if (it.status == Resource.Status.SUCCESS && it.data != null) viewModel.styleList = it.data
        }
    }

    private fun getCourses() {
        viewModel.getCourses().observe(viewLifecycleOwner) {
            if (it.status != Resource.Status.SUCCESS) return@observe
            // With no course to bind to, the bind-program section stays hidden.
            if (it.data.isNullOrEmpty()) {
                binding.layoutSelectBindProgram.visibility = View.GONE
                return@observe
            }
            binding.layoutSelectBindProgram.visibility = View.VISIBLE
            // The data is cast to List<BindCourses> and copied, so viewModel.selectBindCourse
            // holds its own list.
            viewModel.selectBindCourse = ArrayList(it.data as List<BindCourses>)
            // Cleared first so a second successful emission does not append the courses twice.
            bindCourseNameList.clear()
            bindCourseIdList.clear()
            // Position 0 is the placeholder, so spinner position i maps to bindCourseIdList[i].
            bindCourseNameList.add("Select Parent Program")
            bindCourseIdList.add(0)
            viewModel.selectBindCourse.forEach { course ->
                bindCourseNameList.add(course.name)
                bindCourseIdList.add(course.id)
            }
            binding.spinnerBindCourse.create(bindCourseNameList)
        }
    }

    override fun onClickEvents() {
        binding.imgBtnBack.setOnClickListener { requireActivity().onBackPressed() }
        binding.etProgramName.addTextChangedListener(DanceCourseEntryNameWatcher(binding.txtInputProgramName))
        binding.etProgramName.afterChanges {
            viewModel.courseName = it.trim()
            checkRequirements()
        }
        binding.etDuration.afterChanges {
            // Text that is not a number becomes 0, which checkRequirements treats as missing. For
            // example, "abc" gives 0 and the button stays off.
            viewModel.courseDuration = it.trim().toIntOrNull() ?: 0
            checkRequirements()
        }
        binding.etPrice.afterChanges {
            viewModel.coursePrice = it.trim().toIntOrNull() ?: 0
            checkRequirements()
        }
        binding.etLimit.afterChanges {
            viewModel.stuLimit = it.trim().toIntOrNull() ?: 0
            checkRequirements()
        }
        binding.ivReduceQty.setOnClickListener {
            // The buttons only rewrite the text, and the etLimit listener then updates stuLimit.
            // For example, a limit of 3 becomes the text "2", which sets stuLimit to 2. Below 0 is
            // never reached through this button.
            if (viewModel.stuLimit != 0) binding.etLimit.setText((viewModel.stuLimit - 1).toString())
        }
        binding.ivAddQty.setOnClickListener { binding.etLimit.setText((viewModel.stuLimit + 1).toString()) }
        binding.rgCourseType.setOnCheckedChangeListener { _, checkedId ->
            // A batch course has dates and a student limit; a normal one can bind a parent program.
            viewModel.isbatch = checkedId == R.id.rbBatch
            binding.layoutBindAndDate.visibility = if (viewModel.isbatch) View.VISIBLE else View.GONE
            binding.layoutFromToDate.visibility = if (viewModel.isbatch) View.VISIBLE else View.GONE
            binding.layoutStudentLimit.visibility = if (viewModel.isbatch) View.VISIBLE else View.GONE
            // The bind section stays hidden for a batch course, and also while bindCourseIdList is
            // empty, which holds until getCourses has a non-empty success.
            binding.layoutSelectBindProgram.visibility =
                if (viewModel.isbatch || bindCourseIdList.isEmpty()) View.GONE else View.VISIBLE
            checkRequirements()
        }
        binding.layoutFromDate.setOnClickListener {
            type = 0
            // Both pickers use the same format and the same callback; type tells onDateSelect
            // which field to fill.
            DatePickerUtil.openDatePicker("yyyy-MM-dd'T'HH:mm:ss.SSS", this, requireContext())
        }
        binding.layoutToDate.setOnClickListener {
            type = 1
            DatePickerUtil.openDatePicker("yyyy-MM-dd'T'HH:mm:ss.SSS", this, requireContext())
        }
        binding.switchPromotion.setOnCheckedChangeListener { _, isChecked ->
            binding.layoutPromotion.visibility = if (isChecked) View.VISIBLE else View.GONE
            // Clearing the text sets coursePromotion back to 0 through the etPromotion listener. A
            // 0 promotion passes validateCourse whenever the price is above 0.
            if (!isChecked) binding.etPromotion.setText("")
        }
        binding.spinnerPromotion.onSelectedItem {
            // Position 0 (Percentage) sets percent; any other position means an amount off and the
            // Ks suffix.
            viewModel.percent = it == 0
            binding.txtInputPromotion.suffixText = if (viewModel.percent) "%" else "Ks"
        }
        binding.etPromotion.afterChanges { viewModel.coursePromotion = it.trim().toIntOrNull() ?: 0 }
        binding.switchBindProgram.setOnCheckedChangeListener { _, isChecked ->
            viewModel.isBindCourse = isChecked
            binding.layoutBindProgram.visibility = if (isChecked) View.VISIBLE else View.GONE
            // The shared date-and-bind layout stays visible while either a bound program or a
            // batch course needs it.
            binding.layoutBindAndDate.visibility = if (isChecked || viewModel.isbatch) View.VISIBLE else View.GONE
            binding.txtInputBindDuration.visibility = if (isChecked) View.VISIBLE else View.GONE
            // Turning binding off clears the parent, its name and its days, so stale values cannot
            // keep the bind check in checkRequirements satisfied.
            if (!isChecked) {
                binding.spinnerBindCourse.setSelection(0)
                viewModel.bindCourseID = 0
                viewModel.bindCourseName = ""
                binding.etBindDuration.setText("")
            }
            checkRequirements()
        }
        binding.spinnerBindCourse.onSelectedItem {
            // Position 0, the placeholder, maps to id 0, which checkRequirements reads as no
            // parent chosen.
            viewModel.bindCourseID = bindCourseIdList[it]
            viewModel.bindCourseName = if (it == 0) "" else bindCourseNameList[it]
            checkRequirements()
        }
        binding.etBindDuration.afterChanges {
            viewModel.bindCourseDuration = it.trim().toIntOrNull() ?: 0
            checkRequirements()
        }
        binding.layoutSelectLevel.setOnClickListener { openLevelDialog() }
        binding.tvLevelName.setOnClickListener { openLevelDialog() }
        binding.layoutSelectDanceStyle.setOnClickListener { openStyleDialog() }
        binding.tvDanceStyle.setOnClickListener { openStyleDialog() }
        binding.ivTempCover.setOnClickListener {
            val intent = Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
            intent.type = "image/*"
            // Request code 1000 is the one onActivityResult checks for the cover photo.
            startActivityForResult(intent, 1000)
        }
        binding.btnClearCover.setOnClickListener {
            // An empty coverBase64 makes validateCourse stop at its cover check until a new photo
            // is picked.
            viewModel.coverBase64 = ""
            viewModel.courseCoverPhoto = null
            binding.ivCoverContainer.visibility = View.GONE
            binding.ivTempCover.visibility = View.VISIBLE
            binding.ivCover.setImageBitmap(null)
        }
        binding.rgCourseDetail.setOnCheckedChangeListener { _, checkedId ->
            // Switching the description type drops what was entered for the other type.
            viewModel.descriptionList.clear()
            binding.etAddText.setText("")
            if (checkedId == R.id.rbTextOnly) getTextView() else getTextVideoView()
            // The list was just cleared, so this hides the description list and leaves an empty
            // adapter.
            setUpDescriptions()
            checkRequirements()
        }
        // The text-only check reads etAddText directly, so every edit must re-run the
        // requirements.
        binding.etAddText.afterChanges { checkRequirements() }
        binding.btnAddTextVideo.setOnClickListener { openAddTextVideoDialog() }
        binding.btnNextCourse.setOnClickListener { validateCourse() }
    }

    /**
     * Leaves only the single text field showing; text-and-video entries appear only after a switch
     * back to getTextVideoView.
     */
    private fun getTextView() {
        binding.rbTextOnly.typeface = Typeface.DEFAULT_BOLD
        binding.rbTextVideo.typeface = null
        binding.rvDescription.visibility = View.GONE
        binding.btnAddTextVideo.visibility = View.GONE
        binding.txtInputText.visibility = View.VISIBLE
    }

    /**
     * Does not show rvDescription itself; setUpDescriptions shows it once the list has entries.
     */
    private fun getTextVideoView() {
        binding.rbTextOnly.typeface = null
        binding.rbTextVideo.typeface = Typeface.DEFAULT_BOLD
        binding.btnAddTextVideo.visibility = View.VISIBLE
        binding.txtInputText.visibility = View.GONE
    }

    /**
     * The next button is enabled once every required field holds a value: a batch course also
     * needs a student limit and both dates, a bound program its parent and days.
     */
    private fun checkRequirements() {
        val description = if (binding.rbTextOnly.isChecked) binding.etAddText.text.toString().trim().isNotEmpty()
        else viewModel.descriptionList.isNotEmpty()
        // Worked case: name "Salsa", duration 4, price 20000, a chosen level, one style and the
        // text "Intro" make ready true for a normal course that is not bound.
        var ready = viewModel.courseName.isNotEmpty() && viewModel.courseDuration != 0 &&
                viewModel.coursePrice != 0 && viewModel.selectedLevel.name != "" &&
                viewModel.selectedStyle.isNotEmpty() && description
        // The batch rules win: when isbatch is set, the bind rules are skipped even if the bind
        // switch is on. A batch course with no dates stays disabled.
        if (viewModel.isbatch)
            ready = ready && viewModel.stuLimit != 0 && viewModel.batchFromDate != "" && viewModel.batchToDate != ""
        else if (viewModel.isBindCourse)
            ready = ready && viewModel.bindCourseID != 0 && viewModel.bindCourseDuration != 0
        binding.btnNextCourse.isEnabled = ready
    }

    /**
     * Runs the checks the button state does not cover: the cover photo and the promotion bounds.
     * Either can stop the save after the button is enabled.
     */
    private fun validateCourse() {
        if (viewModel.coverBase64.isEmpty()) {
            binding.root.showSnackBar("Need to select Course Cover Photo!")
            return
        }
        // A promotion in percent is at most 99, and an amount off must stay below the price.
        if (viewModel.percent && viewModel.coursePromotion > 99 ||
            !viewModel.percent && viewModel.coursePromotion >= viewModel.coursePrice) {
            binding.txtInputPromotion.error = "Invalid promotion"
            return
        }
        if (binding.rbTextOnly.isChecked) {
            // A text-only course has one description whose clipId is -1.
            viewModel.descriptionList = arrayListOf(
                CreateDanceCourse.DescriptionInfo(-1, "", 0, binding.etAddText.text.toString().trim())
            )
        }
        // Loading shows the dialog; an error hides it and shows the server message; a success
        // hides it and moves on to creating the days.
        viewModel.createCourseDetail().observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.LOADING -> loadingDialog.showDialog()
                Resource.Status.ERROR -> {
                    loadingDialog.hideDialog()
                    binding.root.showSnackBar(it.errorMsg.toString(), false)
                }
                Resource.Status.SUCCESS -> {
                    loadingDialog.hideDialog()
                    // Stored before createDay runs, because every ExerciseByDay row carries this
                    // courseId.
                    viewModel.courseId = (it.data as CourseMessageResponse).courseId
                    binding.root.showSnackBar("Successfully Created")
                    // Day numbers start at 1 and run up to courseDuration.
                    createDay(1)
                }
            }
        }
    }

    /**
     * Gives each day of the new course its exercise row, one day after another, with what was
     * added for it. A day the server refuses is kept in unSaveExerciseList, which the activity
     * posts again on leaving. The lessons are then filled on the edit screen.
     */
    private fun createDay(daySerNo: Int) {
        // With a duration of 3, days 1, 2 and 3 are posted and the call for day 4 navigates. A
        // duration of 0 cannot get here, since the button needs a non-zero duration.
        if (daySerNo > viewModel.courseDuration) {
            loadingDialog.hideDialog()
            findNavController().navigate(DanceCourseEntryFragmentDirections.actionCourseEntryFragmentToCourseEditFragment())
            return
        }
        // "Day N" is the key for the text, video and image maps read below and for the id maps
        // written on success.
        val day = "Day $daySerNo"
        val exerciseByDay = ExerciseByDay(
            courseId = viewModel.courseId, day = day, daySerNo = daySerNo, name = day,
            exerciseText = viewModel.exerciseHashTextList[day] ?: arrayListOf(),
            exerciseClip = viewModel.exerciseHashVideoList[day] ?: arrayListOf(),
            imageList = viewModel.exerciseHashImageList[day] ?: arrayListOf()
        )
        viewModel.createExerciseByDay(exerciseByDay).observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.LOADING -> loadingDialog.showDialog()
                Resource.Status.ERROR -> {
                    // A failed day does not stop the chain; it is recorded and the next day is
                    // still posted. Both branches recurse, so days go out strictly one after
                    // another.
                    viewModel.unSaveExerciseList.add(day)
                    binding.root.showSnackBar("$day: ${it.errorMsg}", false)
                    createDay(daySerNo + 1)
                }
                Resource.Status.SUCCESS -> {
                    // Each saved day's server id and created flag go into the view model for later
                    // screens.
                    viewModel.exerciseIdHashList[day] = (it.data as ExerciseMessageResponse).exerciseId
                    viewModel.exerciseCreatedHash[day] = true
                    createDay(daySerNo + 1)
                }
            }
        }
    }

    override fun onDateSelect(dateTextFormat: String, serverDateFormat: String, sdf: Long) {
        when (type) {
            0 -> {
                // The server-format string is stored for the request, and formatDate shows it in
                // the field's own display form.
                viewModel.batchFromDate = serverDateFormat
                formatDate(binding.tvFromDate, serverDateFormat)
            }
            1 -> {
                viewModel.batchToDate = serverDateFormat
                formatDate(binding.tvToDate, serverDateFormat)
            }
        }
        // Dates are required for batch courses, so picking one can enable the button.
        checkRequirements()
    }

    /**
     * Single choice: SelectAdapter gets levelList and the "level" tag, and a tap comes back
     * through onLevelClick.
     */
    private fun openLevelDialog() {
        val dialogBinding = DialogSelectDanceCourseBinding.inflate(layoutInflater)
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(dialogBinding.root)
        dialogBinding.tvSelectTitle.text = "Select Dance Level"
        dialogBinding.layoutAddNew.visibility = View.GONE
        dialogBinding.layoutButton.visibility = View.GONE
        dialogBinding.selectCheckBox.visibility = View.GONE
        dialogBinding.radioSelectGroup.visibility = View.GONE
        dialogBinding.rvSelect.layoutManager = LinearLayoutManager(requireContext())
        dialogBinding.rvSelect.adapter = SelectAdapter(arrayListOf(), viewModel.levelList, arrayListOf(), "level", this)
        dialogBinding.btnSelectClose.setOnClickListener { dialog.dismiss() }
        levelDialog = dialog
        dialog.show()
    }

    private fun openStyleDialog() {
        val dialogBinding = DialogSelectDanceCourseBinding.inflate(layoutInflater)
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(dialogBinding.root)
        dialogBinding.tvSelectTitle.text = "Select Dance Styles"
        dialogBinding.layoutAddNew.visibility = View.GONE
        dialogBinding.rvSelect.visibility = View.GONE
        dialogBinding.radioSelectGroup.visibility = View.GONE
        // The copy means checkbox changes do not touch selectedStyle until Save; Close and Cancel
        // drop them.
        val checked = ArrayList(viewModel.selectedStyle)
        viewModel.styleList.forEach { style ->
            val checkBox = CheckBox(context)
            checkBox.text = style.name
            // Matching is by id, not by object, so a reloaded styleList still shows the earlier
            // picks as checked.
            checkBox.isChecked = checked.any { it.id == style.id }
            checkBox.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) checked.add(style) else checked.removeAll { it.id == style.id }
            }
            dialogBinding.selectCheckBox.addView(checkBox, LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT))
        }
        dialogBinding.btnSelectClose.setOnClickListener { dialog.dismiss() }
        dialogBinding.btnSelectCancel.setOnClickListener { dialog.dismiss() }
        dialogBinding.btnSelectSave.setOnClickListener {
            onStyleClick(checked)
            dialog.dismiss()
        }
        dialog.show()
    }

    override fun onLevelClick(position: Int) {
        // position indexes levelList as it was when the dialog opened.
        viewModel.selectedLevel = viewModel.levelList[position]
        binding.tvLevelName.text = viewModel.selectedLevel.name
        levelDialog?.dismiss()
        checkRequirements()
    }

    override fun onStyleClick(list: ArrayList<DanceStyle>) {
        viewModel.selectedStyle = list
        // For example, Salsa and Tango show as "Salsa , Tango".
        binding.tvDanceStyle.text = list.joinToString(" , ") { it.name }
        checkRequirements()
    }

    /**
     * The adapter interfaces require these callbacks, but this screen does nothing on delete or
     * batch clicks.
     */
    override fun onLevelDelete(id: Int, pos: Int) {}
    override fun onStyleDelete(id: Int, pos: Int) {}
    override fun onBatchClick(position: Int) {}

    /** Shows the text-and-video descriptions added so far. */
    private fun setUpDescriptions() {
        // Converts each entry to the preview Description shape that the edit list adapter takes;
        // the two fields this form does not have are passed as 0.
        val list = viewModel.descriptionList.map {
            PreviewCourseDetail.Description(it.clipId, it.clipUrl, 0, 0, it.seqNo, it.text)
        }
        binding.rvDescription.visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
        binding.rvDescription.layoutManager = LinearLayoutManager(requireContext())
        // Builds a new adapter each time, so positions passed back always match descriptionList as
        // it is now.
        binding.rvDescription.adapter = EditCourseDescriptionListAdapter(ArrayList(list), this)
    }

    /**
     * A position of -1 adds a new description; 0 or more edits the entry at that index.
     */
    private fun openAddTextVideoDialog(position: Int = -1) {
        val pcDialog = CourseLinkDialogBinding.inflate(layoutInflater)
        val dialog = AlertDialog.Builder(requireContext()).setView(pcDialog.root).create()
        // Both holders go to DanceCourseEntryAddVideoHandler, which gets them along with the
        // dialog binding; the save button reads whatever url and id they hold.
        val url = Ref.ObjectRef<String>().apply { element = "" }
        val id = Ref.ObjectRef<String>().apply { element = "" }
        pcDialog.etVideoLink.afterChanges(DanceCourseEntryAddVideoHandler(pcDialog, url, id))
        // Filling the link field for an edit fires the link listener, the same as typing it.
        if (position >= 0) {
            pcDialog.etDialogAddText.setText(viewModel.descriptionList[position].text)
            pcDialog.etVideoLink.setText(viewModel.descriptionList[position].clipUrl)
        }
        pcDialog.ivClose.setOnClickListener { dialog.dismiss() }
        pcDialog.btnDialogCancel.setOnClickListener { dialog.dismiss() }
        pcDialog.imgBtnDialogPlayVideo.setOnClickListener { pcDialog.vvDialogThumbnail.play() }
        pcDialog.btnDialogSave.setOnClickListener {
            val text = pcDialog.etDialogAddText.text.toString().trim()
            val link = pcDialog.etVideoLink.text.toString().trim()
            // Text or a video link is needed, and a link must be a Vimeo link.
            if (text.isEmpty() && link.isEmpty()) {
                pcDialog.txtInputText.error = "Text or video link required"
                return@setOnClickListener
            }
            // When the link field is showing an error, save does nothing and gives no new message.
            if (link.isNotEmpty() && pcDialog.txtInputVideoLink.isErrorEnabled) return@setOnClickListener
            // An id that is not a number becomes 0.
            val clipId = id.element.toIntOrNull() ?: 0
            if (position >= 0) {
                // Editing changes text, link and clip id in place and keeps the entry's seqNo.
                viewModel.descriptionList[position].apply { this.text = text; clipUrl = url.element; this.clipId = clipId }
            } else {
                // New entries get 1, 2, 3 and so on; deleting one does not renumber the rest.
                viewModel.descSeqNo = viewModel.descSeqNo.plus(1)
                viewModel.descriptionList.add(CreateDanceCourse.DescriptionInfo(clipId, url.element, viewModel.descSeqNo, text))
            }
            setUpDescriptions()
            checkRequirements()
            dialog.dismiss()
        }
        dialog.show()
    }

    override fun onEditClick(position: Int, description: PreviewCourseDetail.Description) {
        openAddTextVideoDialog(position)
    }

    override fun onDeleteClick(position: Int) {
        // Removes the entry and rebuilds the list; if it was the last one, the list hides and the
        // button can turn off.
        viewModel.descriptionList.removeAt(position)
        setUpDescriptions()
        checkRequirements()
    }

    /**
     * Not used on this screen.
     */
    override fun onItemClick(position: Int, productID: Int) {}
    override fun onVideoItemClick(position: Int, link: String) {}

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a picker result with request code 1000, RESULT_OK and a non-null Uri changes the
        // cover.
        if (requestCode == 1000 && resultCode == RESULT_OK && data?.data != null) {
            viewModel.courseCoverPhoto = data.data
            // The Uri is kept for the preview, and its Base64 form is what validateCourse checks
            // before saving.
            viewModel.coverBase64 = ImageUtil.base64Encoder(requireContext(), viewModel.courseCoverPhoto!!)
            binding.ivTempCover.visibility = View.GONE
            binding.ivCoverContainer.visibility = View.VISIBLE
            Glide.with(requireContext()).load(viewModel.courseCoverPhoto).centerCrop().into(binding.ivCover)
        }
    }
}
