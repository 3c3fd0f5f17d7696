/*
 * Sets up the listeners of the dance course entry screen and routes user input into the shared
 * viewModel, which holds the course name, limit, price, promotion, bind data and lesson lists.
 * Text watchers parse the fields and then call checkRequirements on btnNextCourse, so that
 * button's state follows each edit. The price and promotion watchers both read coursePrice,
 * coursePromotion and isPercent to fill the original and discounted price rows, and the promotion
 * watcher alone decides whether those rows are shown. Several handlers launch coroutines on
 * lifecycleScope and wait a fixed number of milliseconds before they navigate, save or reset the
 * scroll position.
 */
package com.jalroza.shopdoora.ui.dWM

import android.content.res.ColorStateList
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.lifecycleScope
import com.github.florent37.viewanimator.ViewAnimator
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.databinding.FragmentDanceCourseEntryBinding
import com.jalroza.shopdoora.ui.base.BaseFragment
import com.jalroza.shopdoora.ui.yutaYoga.adapter.DaysAdapter
import com.jalroza.shopdoora.ui.yutaYoga.adapter.EditCourseDescriptionListAdapter
import com.jalroza.shopdoora.ui.yutaYoga.editPage.EditExerciseAdapter
import com.jalroza.shopdoora.util.DatePickerUtil
import com.jalroza.shopdoora.util.NumberInputFilter
import com.jalroza.shopdoora.util.onSelectedItem
import com.jalroza.shopdoora.util.showSnackBar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The class implements the adapter and date picker callback interfaces, so it can pass itself to
 * DatePickerUtil.showDatePicker as the IDateAction that receives the chosen date.
 */
class DanceCourseEditFragment : BaseFragment<FragmentDanceCourseEntryBinding>(),
    EditExerciseAdapter.ItemClickListener, DaysAdapter.IOnDaysClick, DatePickerUtil.IDateAction,
    EditCourseDescriptionListAdapter.ItemClickListener {

    /**
     * This list and bindCourseIdList are read at the same spinner position in the
     * spinnerBindCourse handler, so their entries must stay aligned.
     */
    private var bindCourseNameList = arrayListOf<String>()
    private var bindCourseIdList = arrayListOf<Int>()

    /**
     * addOnButtonCheckedListener and doAfterTextChanged add listeners instead of replacing them,
     * so each further call of this method stacks another handler on those views.
     */
    override fun onClickEvents() {
        super.onClickEvents()

        binding.apply {
            // The listener fires for both checking and unchecking. The rbCreate branch ignores
            // isChecked, so getTempInfo also runs when rbCreate is unchecked.
            toggleButton.addOnButtonCheckedListener { _, checkedId, isChecked ->
                when (checkedId) {
                    R.id.rbCreate -> {
                        viewModel.tempAction = true
                        viewModel.getTempInfo()
                    }
                    R.id.rbOpen -> {
                        viewModel.tempAction = false
                        // When rbOpen is checked, the create form is hidden and the lesson content
                        // is shown. When it is unchecked, the reverse happens.
                        layoutCreateCourse.visibility = if (isChecked) View.GONE else View.VISIBLE
                        layoutLessonContent.visibility = if (isChecked) View.VISIBLE else View.GONE
                        nestedScrollCourse.scrollTo(0, 0)
                    }
                }
            }
            // Both date rows open the same picker with this fragment as the callback.
            layoutFromDate.setOnClickListener { DatePickerUtil.showDatePicker(this@DanceCourseEditFragment) }
            layoutToDate.setOnClickListener { DatePickerUtil.showDatePicker(this@DanceCourseEditFragment) }

            ivReduceQty.setOnClickListener {
                // After the adapter changes the quantity, the playlist row is shown again only if
                // the viewModel still reports a non-empty playlist.
                daysAdapter.adjustQuantity(viewModel.playList, viewModel.selectedDaysPlayList)
                layoutPlayList.visibility =
                    if (viewModel.isPlayListEmpty()) View.GONE else View.VISIBLE
                onCheckLessonSize()
            }
            ivAddQty.setOnClickListener {
                daysAdapter.adjustQuantityPlus(viewModel.playList, viewModel.selectedDaysPlayList)
                layoutPlayList.visibility =
                    if (viewModel.isPlayListEmpty()) View.GONE else View.VISIBLE
                onCheckLessonSize()
            }
            // Clearing the field does not clear the stored name, because empty text is skipped,
            // but checkRequirements still runs.
            etProgramName.doAfterTextChanged {
                if (!it.isNullOrEmpty()) {
                    viewModel.setCourseName(it.toString())
                }
                checkRequirements(btnNextCourse)
            }
            etLimit.doAfterTextChanged {
                // Empty text and a literal "0" are ignored without calling checkRequirements.
                // toInt throws NumberFormatException for text that is not a plain Int, such as
                // 3000000000.
                if (!it.isNullOrEmpty() && it.toString() != "0") {
                    viewModel.setStuLimit(it.toString().toInt())
                    checkRequirements(btnNextCourse)
                }
            }
            imgBtnBack.setOnClickListener {
                // The 50 ms wait comes before resetting the temp info and opening the MY_COURSE
                // list.
                lifecycleScope.launch(Dispatchers.Main) {
                    delay(50)
                    viewModel.resetTempInfo()
                    openPage(DanceWishLishFragment.newInstance(DanceWishLishFragment.MY_COURSE))
                }
            }
            switchPromotion.setOnCheckedChangeListener { _, isChecked ->
                layoutCoursePromotion.visibility =
                    if (isChecked) View.VISIBLE else View.GONE
                // Clearing both fields runs their watchers. Empty price text skips storing and
                // only calls checkRequirements, while empty promotion text resets the stored
                // promotion to 0 and hides both price rows. requestFocus then moves focus off the
                // cleared fields.
                if (!isChecked) {
                    etPrice.setText("")
                    etPromotion.setText("")
                    nestedScrollCourse.requestFocus()
                }
            }
            switchBindProgram.setOnCheckedChangeListener { _, isChecked ->
                layoutBindingCourse.visibility = if (isChecked) View.VISIBLE else View.GONE
                // Turning binding off resets the spinner to its first item and empties the info
                // text. The stored bind ID is not touched here.
                if (!isChecked) {
                    spinnerBindCourse.setSelection(0)
                    tvBindInfo.text = ""
                } else
                    checkRequirements(btnNextCourse)
            }
            etBindDuration.doAfterTextChanged {
                // Follows the same rule as the limit field: empty text or "0" is skipped, and a
                // value outside Int range throws.
                if (!it.isNullOrEmpty() && it.toString() != "0") {
                    viewModel.setBindCourseDuration(it.toString().toInt())
                    checkRequirements(btnNextCourse)
                }
            }
            spinnerPromotion.onSelectedItem {
                when (it) {
                    // Position 0 selects percent mode. For example, a stored promotion of 150
                    // shows "0" here because it is above 99, and new input is limited by
                    // NumberInputFilter(0, 99).
                    0 -> {
                        etPromotion.setText(if (viewModel.coursePromotion > 99) "0" else viewModel.coursePromotion.toString())
                        txtInputPromotion.suffixText = "%"
                        viewModel.isPercent = true
                        etPromotion.filters = arrayOf(NumberInputFilter(0, 99))
                    }
                    else -> {
                        // Switching to a fixed amount keeps a stored promotion only if it is 100
                        // or more. The "0" shown otherwise makes the promotion listener reset the
                        // stored value to 0 and hide both price rows.
                        etPromotion.setText(if (viewModel.coursePromotion < 100) "0" else viewModel.coursePromotion.toString())
                        // In fixed amount mode, an empty filter array removes the percent range
                        // limit.
                        etPromotion.filters = arrayOf()
                        txtInputPromotion.suffixText = "Ks"
                        viewModel.isPercent = false
                    }
                }
            }
            etPrice.doAfterTextChanged {
                if (!it.isNullOrEmpty() && it.toString() != "0") {
                    viewModel.setCoursePrice(it.toString().toInt())
                    // In percent mode the rows update even when the promotion is 0. In fixed mode,
                    // the promotion must be above 0. This watcher only sets the texts, and the
                    // promotion watcher controls whether the rows are visible.
                    if (viewModel.isPercent || viewModel.coursePromotion > 0) {
                        tvOriginalPrice.text = "${viewModel.coursePrice} Ks"
                        val mPrice: Double = if (viewModel.isPercent) calculateDiscount(
                            viewModel.coursePrice,
                            viewModel.coursePromotion
                        ) else (viewModel.coursePrice - viewModel.coursePromotion).toDouble()
                        tvDiscountPrice.text = "${mPrice.toInt()} Ks"
                    }
                }
                // This runs for every edit, including empty text and "0", which do not update the
                // stored price.
                checkRequirements(btnNextCourse)

            }

            etPromotion.doAfterTextChanged {
                // Empty text and a literal "0" reset the stored promotion to 0 and hide the
                // original and discounted price rows.
                if (!it.isNullOrEmpty() && it.toString() != "0") {
                    viewModel.setCoursePromotion(it.toString().toInt())
                    layoutOriginalPrice.visibility = View.VISIBLE
                    tvOriginalPrice.text = "${viewModel.coursePrice} Ks"
                    // A promotion entered before any price cannot produce a discount. The price
                    // field is marked with an error that has an empty message, scrolled into view
                    // and shaken for 500 ms.
                    if (viewModel.coursePrice == 0) {
                        layoutDiscountPrice.visibility = View.GONE
                        txtInputPrice.isErrorEnabled = true
                        txtInputPrice.error = ""
                        nestedScrollCourse.smoothScrollTo(0, tvDetails.bottom)
                        ViewAnimator.animate(txtInputPrice)
                            .shake()
                            .interpolator(LinearInterpolator())
                            .duration(500)
                            .start()
                    } else {
                        layoutDiscountPrice.visibility = View.VISIBLE
                        // The result uses the same formula as the price watcher, so either field
                        // can be edited first and the shown discount matches.
                        val mPrice: Double = if (viewModel.isPercent) calculateDiscount(
                            viewModel.coursePrice,
                            viewModel.coursePromotion
                        ) else (viewModel.coursePrice - viewModel.coursePromotion).toDouble()
                        tvDiscountPrice.text = "${mPrice.toInt()} Ks"
                    }
                } else {
                    viewModel.setCoursePromotion(0)
                    layoutOriginalPrice.visibility = View.GONE
                    layoutDiscountPrice.visibility = View.GONE
                }
            }



            btnNextCourse.setOnClickListener {
                lifecycleScope.launch(Dispatchers.Main) {
                    // The back press runs before setTempInfo. After a further 50 ms, the form is
                    // scrolled back to the toolbar.
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                    viewModel.setTempInfo()
                    delay(50)
                    nestedScrollCourse.smoothScrollTo(0, toolBarCourse.top)
                }
            }

            ivTempCover.setOnClickListener {
                // The gallery picker is limited to image MIME types.
                getContentFromGallery.launch(arrayOf("image/*"))
            }

            spinnerBindCourse.onSelectedItem {
                // bindCourseIdList and bindCourseNameList must both be filled and indexed like the
                // spinner items before any selection fires. Picking the course being edited resets
                // the spinner to the first item.
                if (bindCourseIdList[it] != viewModel.courseId) {
                    // Both lists are read at the spinner position, and the stored name then
                    // decides whether the info line is shown. The placeholder text "Select Parent
                    // Program" and an empty name both hide it.
                    viewModel.bindCourseName = bindCourseNameList[it]
                    viewModel.setBindCourseID(bindCourseIdList[it])
                    tvBindInfo.visibility =
                        if (!(viewModel.bindCourseName == "Select Parent Program" || viewModel.bindCourseName.isNullOrEmpty()))View.VISIBLE else View.GONE
                    // The info text combines the course's available days from previewData with the
                    // chosen parent name.
                    tvBindInfo.text = getString(
                        R.string.bindCourseInfo,
                        viewModel.previewData.courseAvailableDays.toString(),
                        viewModel.bindCourseName
                    )
                    checkRequirements(btnNextCourse)
                } else {
                    spinnerBindCourse.setSelection(0)
                    root.showSnackBar("You can't bind own program!.")
                }
            }
            // Each content type radio button shows its own input layout only while it is checked.
            rbVideo.setOnCheckedChangeListener { _, isChecked ->
                layoutVideo.visibility = if (isChecked) View.VISIBLE else View.GONE
            }
            rbImage.setOnCheckedChangeListener { _, isChecked ->
                layoutImage.visibility = if (isChecked) View.VISIBLE else View.GONE
            }
            rbText.setOnCheckedChangeListener { _, isChecked ->
                layoutText.visibility = if (isChecked) View.VISIBLE else View.GONE
            }
            layoutLesson.includeExercise.apply {
                includeAddText.imgBtnSaveText.setOnClickListener {
                    val mList = viewModel.textList
                    // The new entry is marked EDIT_ACTION_ADD with the current lessonId. The
                    // adapter then gets the list without entries marked EDIT_ACTION_DELETE,
                    // ordered by sortOrder.
                    mList.add(
                        TextListItems(
                            lessonId = viewModel.lessonId,
                            text = includeAddText.etDescription.text.toString().trim(),
                            type = EDIT_ACTION_ADD
                        )
                    )
                    includeAddText.etDescription.setText("")
                    adapterTextList.apply {
                        updateCurrentList(mList.filterNot { it.type == EDIT_ACTION_DELETE }
                            .sortedBy { it.sortOrder })
                    }
                }
                includeAddImage.imgBtnSaveImage.setOnClickListener {
                    // The multipart part is built from the file path shown in tvImageName, under
                    // the part name "lessonImage", before the upload starts.
                    viewModel.tempImage = FileUtil.createMultipartFromFilePath(
                        includeAddImage.tvImageName.text.toString(),
                        "lessonImage"
                    )
                    uploadLessonImage()
                }
                includeAddImage.imgBtnExerciseAddPhoto.setOnClickListener {
                    lessonPicker.launch(arrayOf("image/*"))
                }
            }
            tvSave.setOnClickListener {
                // Saving goes ahead only when the trimmed name passes the viewModel's availability
                // check. Otherwise a snackbar reports a duplicate name.
                if (viewModel.checkCourseNameIsAvailable(etProgramName.text.toString().trim())) {
                    lifecycleScope.launch(Dispatchers.Default) {
                        // The waits are 300 ms before hiding the keyboard, then 1000 ms before
                        // setCourseInfo runs.
                        delay(300)
                        requireActivity().hideKeyboard()
                        delay(1000)
                        viewModel.setCourseInfo()
                    }
                } else {
                    root.showSnackBar("Course Name Already Exist!", false)
                }
            }

            tvReset.setOnClickListener {
                // The scroll view stays hidden for one second while the temp info is reset and
                // reloaded. It is then scrolled to the top and shown again on the main thread.
                nestedScrollCourse.apply {
                    visibility = View.GONE
                    lifecycleScope.launch(Dispatchers.Default) {
                        delay(1000)
                        withContext(Dispatchers.Main) {
                            scrollTo(0, 0)
                            visibility = View.VISIBLE
                        }
                    }
                }
                viewModel.resetTempInfo()
                viewModel.getTempInfo()
            }
            btnClearCover.setOnClickListener {
                // Clearing the cover restores the tinted placeholder icon and empties all three
                // cover fields in the viewModel, so no old cover is kept.
                ivTempCover.imageTintList =
                    ColorStateList.valueOf(requireContext().getColor(R.color.txnBtnColor))
                ivTempCover.setImageResource(R.drawable.ic_add_image)
                btnClearCover.visibility = View.GONE
                viewModel.tempCover = null
                viewModel.courseCover = null
                viewModel.coursePhoto = null
            }

            layoutLesson.btnExpand.setOnClickListener {
                layoutLesson.includeExercise.root.visibility =
                    if (layoutLesson.includeExercise.root.isVisible) View.GONE else View.VISIBLE
                // The icon is picked after visibility has changed, so an expanded panel shows
                // ic_show_less.
                layoutLesson.btnExpand.setImageResource(
                    if (layoutLesson.includeExercise.root.isVisible) R.drawable.ic_show_less else R.drawable.ic_show_more
                )
            }
            tvDanceStyle.setOnClickListener {
                // The sheet is filled from the collected views before it slides up over the root
                // layout.
                val mViews = araayOfViewOnCheck()
                danceStyleSheet(mViews)
                binding.danceStyleSheet.root.slideUp(parent = binding.root)
            }
            btnAddTextVideo.setOnClickListener {
                // If a YouTube ID is set, it is cleared. The description video row is hidden in
                // both cases before the video picker opens.
                layoutDescriptionVideo.visibility =
                    if (viewModel.youtubeId.isNullOrEmpty()) View.GONE else {
                        viewModel.youtubeId = null
                        View.GONE
                    }
                lessonLink.launch(arrayOf("video/*"))
            }
            etAddText.doAfterTextChanged {
                // The extra text field stores nothing itself and only triggers checkRequirements
                // again.
                checkRequirements(btnNextCourse)
            }

            rgCourseDetail.setOnCheckedChangeListener { _, checkedId ->
                lifecycleScope.launch(Dispatchers.Main) {
                    viewModel.showDialogLoading()
                    delay(50)
                    viewModel.startLoading(true)

                    // The loading dialog and startLoading run first. rvLessonContent then gets the
                    // BlankFragmentUtils instance as its adapter until onRadioButtonChecked runs
                    // 700 ms later with the selected ID.
                    rvLessonContent.adapter = BlankFragmentUtils.getInstance(rvLessonContent)
                    delay(700)
                    onRadioButtonChecked(checkedId)
                }
            }
        }

    }

}
