package com.jalroza.shopdoora.ui.dWM

import android.app.Dialog
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.databinding.FragmentDanceCourseEntryBinding
import com.jalroza.shopdoora.model.PreviewDanceCourseDetail
import com.jalroza.shopdoora.model.response.MessageResponse
import com.jalroza.shopdoora.network.Resource
import com.jalroza.shopdoora.network.Resource.Status
import com.jalroza.shopdoora.ui.base.BaseFragment
import com.jalroza.shopdoora.ui.yutaYoga.adapter.DaysAdapter
import com.jalroza.shopdoora.ui.yutaYoga.adapter.EditCourseDescriptionListAdapter
import com.jalroza.shopdoora.ui.yutaYoga.editPage.EditExerciseAdapter
import com.jalroza.shopdoora.util.DatePickerUtil
import com.jalroza.shopdoora.util.LoadingDialog
import com.jalroza.shopdoora.util.showLog
import com.jalroza.shopdoora.util.showSnackBar

class DanceCourseEditFragment : BaseFragment<FragmentDanceCourseEntryBinding>(),
    EditExerciseAdapter.ItemClickListener, DaysAdapter.IOnDaysClick,
    DatePickerUtil.IDateAction, EditCourseDescriptionListAdapter.ItemClickListener {

    private lateinit var loadingDialog: LoadingDialog
    /**
     * Maps each state of the update request to the loading dialog and a snackbar. LOADING shows
     * the dialog, and ERROR and SUCCESS both hide it.
     */
    private fun onUpdateCourseResult(resource: Resource<*>) {
        when (resource.status) {
            Status.ERROR -> {
                loadingDialog.hideDialog()
                // When the bound course id equals the course's own id, a fixed message replaces
                // the server's error text.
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
                // All four description lists are cleared on every SUCCESS, even when the message
                // below reports a failure.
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

                    // After a successful update the screen switches to the lesson tab.
                    binding.toggleButton.check(binding.toggleLesson.id)
                }

            }
        }
    }

    private fun openSelectDialog() {
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Not cancelable, so the dialog closes only through the close icon, the cancel and save
        // buttons, or "add new".
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_select_dance_course)
        // The layout is set after setContentView so the dialog spans the full screen width.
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

        // The selection is reset every time the dialog opens.
        viewModel.selectedStyle.clear()

        when (viewModel.type) {
            "style" -> {
                selectTitle.text = "Select Dance Styles"
                tvLabelAdd.text = "Add New Dance Style"
                layoutButton.visibility = View.VISIBLE
                recyclerView.visibility = View.GONE
                selectCheckBox.visibility = View.VISIBLE
                radioSelectGroup.visibility = View.GONE
                // Builds one checkbox per entry in styleList, in list order. The container comes
                // from a freshly inflated layout, so checkboxes never pile up across openings.
                repeat(viewModel.styleList.size) {
                    val index = it
                    val checkBox = CheckBox(context)
                    checkBox.layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    checkBox.text = viewModel.styleList[index].name

                    viewModel.editStyleList.clear()
                    // Matches by display name, so a style is added or removed for every styleList
                    // entry whose name equals the checkbox text.
                    checkBox.setOnCheckedChangeListener { _, isChecked ->

                        if (isChecked) {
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
                    for (item in viewModel.editStyleList.indices) {
                        if (viewModel.editStyleList[item].styleName == viewModel.styleList[index].name)
                            checkBox.isChecked = true
                    }

                    selectCheckBox.addView(checkBox)
                }
            }

        }
        // Only one dialog is visible at a time. The add dialog reopens this one when it closes.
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

        // Only "style" has a branch when the dialog is built. "batch" and "level" are handled here
        // on save.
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
                    // Joins the chosen names with " , ", for example ["Salsa", "Tango"] gives
                    // "Salsa , Tango". An empty selection leaves the field as an empty string.
                    var styleName = ""
                    for (item in viewModel.editStyleList.indices) {
                        styleName += viewModel.editStyleList[item].styleName
                        if (item != viewModel.editStyleList.size - 1) styleName += " , "
                    }
                    binding.tvDanceStyle.text = styleName
                    binding.tvDanceStyle.setTextColor(resources.getColor(R.color.textBlack))
                }

            }
            // Runs after every save so the next button reflects the new selection.
            checkRequirements(binding.btnNextCourse)
            dialog.dismiss()
        }

        dialog.window?.attributes?.windowAnimations = R.style.MyDialogAnimation
        dialog.show()
    }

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
        // Any edit hides the "Name required" error.
        etAddName.doAfterTextChanged {
            txtInputAddName.isErrorEnabled = false
        }


        // Every way out of this dialog except a failed save returns to the selection dialog.
        cancelBtn.setOnClickListener {
            dialog.dismiss()
            openSelectDialog()
        }
        addCancelIcon.setOnClickListener {
            dialog.dismiss()
            openSelectDialog()
        }
        saveBtn.setOnClickListener {
            // Only an empty field is rejected. A name of spaces alone passes.
            val isValid = etAddName.text.toString().isNotEmpty()
            if (!isValid) {
                txtInputAddName.error = "Name required"
                txtInputAddName.isErrorEnabled = true
                return@setOnClickListener
            } else {
                txtInputAddName.isErrorEnabled = true
            }
            when (viewModel.type) {
                "style" -> {
                    // A new observer is attached each time save is pressed, tied to the fragment's
                    // view lifecycle.
                    viewModel.createDanceStyle(
                        etAddName.text.toString()
                    ).observe(viewLifecycleOwner) { res ->
                        when (res.status) {
                            // On success the style list is reloaded and the selection dialog
                            // reopens so the new style can be picked. Other states leave this
                            // dialog open.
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
        // The animation is set before show() so the opening transition uses it.
        dialog.window?.attributes?.windowAnimations = R.style.MyDialogAnimation
        dialog.show()
    }
}
