package com.jalroza.shopdoora.ui.dWM

import android.view.View
import android.view.animation.LinearInterpolator
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.TransitionManager
import com.github.florent37.viewanimator.ViewAnimator
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.databinding.FragmentDanceCourseEntryBinding
import com.jalroza.shopdoora.ui.base.BaseFragment
import com.jalroza.shopdoora.ui.yutaYoga.adapter.DaysAdapter
import com.jalroza.shopdoora.ui.yutaYoga.adapter.EditCourseDescriptionListAdapter
import com.jalroza.shopdoora.ui.yutaYoga.editPage.EditExerciseAdapter
import com.jalroza.shopdoora.util.DatePickerUtil
import com.jalroza.shopdoora.util.hideKeyboard

@Suppress("DEPRECATION", "SpellCheckingInspection")
class DanceCourseEditFragment() : BaseFragment<FragmentDanceCourseEntryBinding>(), EditExerciseAdapter.ItemClickListener, DaysAdapter.IOnDaysClick, DatePickerUtil.IDateAction, EditCourseDescriptionListAdapter.ItemClickListener {

    private var type = 0
    private var isTextOnly = true
    private lateinit var linearItemDecoration: RecyclerView.ItemDecoration
    private lateinit var gridItemDecoration: RecyclerView.ItemDecoration
    private var isGrid: Boolean = false
    /**
     * 1 means the course detail tab and 2 means the lesson tab. The next button's label follows
     * this value.
     */
    private var currentTag = 0

    private var isCheckedText = false
    private var isCheckedVideo = false

    private fun onClickEvents() {
        binding.toggleCourseDetail.addOnButtonCheckedListener { group, checkedId, isChecked ->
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

        binding.etDurValue.setOnEditorActionListener { view, actionId, keyEvent ->
            if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {
                hideKeyboard()
                true
            } else {
                false
            }
        }

        binding.etStartDate.setOnClickListener {
            // Set before the picker opens to mark which field is being picked: 0 for the start
            // date, 1 for the end date.
            type = 0
            DatePickerUtil.openDatePicker("yyyy-MM-dd'T'HH:mm:ss.SSS", this, requireContext())
        }

        binding.etEndDate.setOnClickListener {
            type = 1
            DatePickerUtil.openDatePicker("yyyy-MM-dd'T'HH:mm:ss.SSS", this, requireContext())
        }

        binding.btnLimitDecrease.setOnClickListener {
            // The decrease button stops at zero, so it never makes the limit negative.
            if (viewModel.stuLimit != 0) {
                viewModel.stuLimit -= 1
                binding.etLimit.setText(viewModel.stuLimit.toString())
            }
        }

        binding.btnLimitIncrease.setOnClickListener {
            viewModel.stuLimit += 1
            binding.etLimit.setText(viewModel.stuLimit.toString())
        }

        binding.btnBack.setOnClickListener { backPressDialog() }

        binding.swPromotion.setOnCheckedChangeListener { _, isChecked ->
            binding.layoutPromotion.visibility = if (isChecked) View.VISIBLE else View.GONE
            // Turning the promotion off resets it to zero in percent mode and hides both price
            // rows, so no earlier discount is kept.
            if (!isChecked) {
                viewModel.coursePromotion = 0
                viewModel.percent = true
                binding.layoutOriginalPrice.visibility = View.GONE
                binding.layoutDiscountPrice.visibility = View.GONE
            }
        }

        binding.btnPromotionPercent.addOnButtonCheckedListener { group, checkedId, isChecked ->
            if (isChecked) {
                when (checkedId) {
                    binding.btnPromotionPercent.id -> {
                        binding.layoutAmount.hint = "Promotion"
                        viewModel.percent = true
                    }
                    binding.btnPromotionDollar.id -> {
                        binding.layoutAmount.hint = "Promotion ($)"
                        viewModel.percent = false
                    }
                }
            }
        }

        binding.swBindProgram.setOnCheckedChangeListener { _, isChecked ->
            binding.layoutBindProgram.visibility = if (isChecked) View.VISIBLE else View.GONE
            checkRequirements(binding.btnNextCourse)
        }

        binding.etBindProgram.addTextChangedListener {
            if (!it.isNullOrEmpty()) {
                viewModel.program = it.toString().trim()
            }
            checkRequirements(binding.btnNextCourse)
        }

        binding.etAmount.addTextChangedListener {
            if (!it.isNullOrEmpty()) {
                // toInt throws on input that is not a whole number. In percent mode, a price of
                // 200 with an amount of 15 gives a discount of 200 * 15 / 100 = 30. In dollar
                // mode, the amount is the discount itself.
                viewModel.amount = it.toString().trim().toInt()
                if (viewModel.percent) {
                    viewModel.discountPrice = viewModel.price * viewModel.amount / 100
                } else {
                    viewModel.discountPrice = viewModel.amount.toDouble()
                }
                // This setText shows the Double form, for example "30.0".
                binding.etDiscount.setText(viewModel.discountPrice.toString())
            } else {
                viewModel.amount = 0
                viewModel.discountPrice = 0.0
                binding.etDiscount.setText("")
            }
        }

        //check requirement

        binding.etTitle.addTextChangedListener { checkRequirements(binding.btnNextCourse) }
        binding.etStartDate.addTextChangedListener { checkRequirements(binding.btnNextCourse) }
        binding.etEndDate.addTextChangedListener { checkRequirements(binding.btnNextCourse) }
        binding.etTeacherCode.addTextChangedListener { checkRequirements(binding.btnNextCourse) }
        binding.etPrice.addTextChangedListener { checkRequirements(binding.btnNextCourse) }

        binding.btnNextCourse.setOnClickListener { validateCourse() }

        // The requirements are only re-checked once a course is loaded.
        binding.etIntro.addTextChangedListener { viewModel.course?.let { it1 -> checkRequirements(binding.btnNextCourse) } }

        binding.etDescription.addTextChangedListener { }

        binding.etLimit.addTextChangedListener {
            if (!it.isNullOrEmpty()) {
                // Typing in etLimit and tapping the plus or minus buttons both write stuLimit. The
                // buttons' setText calls come back through here with the same value.
                viewModel.stuLimit = it.toString().trim().toInt()
            } else {
                viewModel.stuLimit = 0
            }
        }
        // etPrice has two listeners, and both run on each change. This one stores the price in
        // viewModel.amount, the same field the promotion amount uses, and mirrors it into
        // etOriginal.
        binding.etPrice.addTextChangedListener {
            if (!it.isNullOrEmpty()) {
                viewModel.amount = it.toString().trim().toInt()
            } else {
                viewModel.amount = 0
            }
            binding.etOriginal.setText(viewModel.amount.toString())
        }

        // link

        binding.btnPermissionCourse.setOnClickListener {
            // Marks that this permission request comes from the course button, not from an
            // exercise.
            viewModel.fromExercise = false
            checkPermissions()
        }

        binding.rbVideo.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                // Choosing video hides the image and text panels before the link dialog opens.
                binding.layoutLesson.includeExercise.includeAddImage.root.visibility = View.GONE
                binding.layoutLesson.includeExercise.includeAddText.root.visibility = View.GONE

                openVideoLinkDialog()
            }
        }

        // change type

        binding.rbAddImage.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.layoutLesson.includeExercise.layoutAddExercise.visibility = View.VISIBLE
                binding.layoutLesson.includeExercise.includeAddImage.root.visibility = View.VISIBLE
                binding.layoutLesson.includeExercise.includeAddText.root.visibility = View.GONE
                // Scrolls the form into view just below the expand button, then shakes it to draw
                // the eye.
                binding.nestedScrollCourse.smoothScrollTo(0, binding.layoutLesson.btnExpand.bottom)
                ViewAnimator.animate(binding.layoutLesson.includeExercise.layoutAddExercise).shake().interpolator(LinearInterpolator()).duration(500).start()
            }
        }
        binding.rbAddText.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.layoutLesson.includeExercise.layoutAddExercise.visibility = View.VISIBLE
                binding.layoutLesson.includeExercise.includeAddImage.root.visibility = View.GONE
                binding.layoutLesson.includeExercise.includeAddText.root.visibility = View.VISIBLE
                binding.nestedScrollCourse.smoothScrollTo(0, binding.layoutLesson.btnExpand.bottom)
                ViewAnimator.animate(binding.layoutLesson.includeExercise.layoutAddExercise).shake().interpolator(LinearInterpolator()).duration(500).start()
            }
        }

        binding.layoutLesson.includeExercise.includeAddText.btnSave.setOnClickListener { onTextSave() }

        // Add Image Exercise

        binding.layoutLesson.includeExercise.includeAddImage.btnSave.setOnClickListener {
            onImageSave()
        }

        binding.layoutLesson.includeExercise.includeAddImage.btnExercisePermission.setOnClickListener {
            // Marks that this permission request comes from the exercise image button.
            viewModel.fromExercise = true
            checkPermissions()
        }

        // save per this exercise

        binding.layoutLesson.includeExercise.btnSavePerVideo.setOnClickListener {
            validateAndSavePerVideo()
        }

        binding.layoutLesson.includeExercise.btnReset.setOnClickListener { openResetConfirmDialog() }

        binding.removeCover.setOnClickListener {
            // Clearing the cover empties the stored Base64 and shows the placeholder in place of
            // the image.
            viewModel.coverBase64 = ""
            binding.ivCoverContainer.visibility = View.GONE
            binding.ivTempCover.visibility = View.VISIBLE
            binding.ivCover.setImageBitmap(null)
        }

        binding.layoutLesson.btnExpand.setOnClickListener {
            val rcDays = binding.layoutLesson.rcDays

            binding.layoutLesson.btnExpand.alpha = 0f

            // The layout manager swap runs in a post so it happens after the current layout pass.
            // The expand button stays at alpha 0 until the swap finishes, and each branch restores
            // it.
            rcDays.post {
                if (!isGrid) {
                    // beginDelayedTransition must come before the layout manager change so the
                    // switch between list and grid is animated.
                    TransitionManager.beginDelayedTransition(rcDays)
                    rcDays.layoutManager = GridLayoutManager(requireContext(), 4)
                    // Only one decoration is attached at a time. Both decorations are lateinit, so
                    // they must be set before this button can be tapped.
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

        binding.etStyle.setOnClickListener {
            viewModel.type = "style"
            openSelectDialog()
        }

        binding.btnAddTextVideo.setOnClickListener {
            // Disabled before the dialog opens so a second tap cannot open another.
            binding.btnAddTextVideo.isEnabled = false
            openAddTextVideoDialog(false, 0)
        }

        binding.rgType.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.rbTextOnly -> {
                    isTextOnly = true
                    hideKeyboard()
                    // With no description items yet, the view switches with no confirmation.
                    // Otherwise a dialog confirms the change unless it has already been confirmed.
                    if (viewModel.previewDescriptionList.isNullOrEmpty()) {
                        getTextView()
                    } else {
                        if (!isCheckedText) {
                            // Confirming one type clears the flag for the other, so switching back
                            // asks again.
                            isCheckedVideo = false
                            openChangeTypeConfirmDialog(true)
                        }
                    }
                }
                R.id.rbTextVideo -> {
                    isTextOnly = false
                    hideKeyboard()
                    // The trimmed text is checked, so whitespace alone counts as empty.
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
}
