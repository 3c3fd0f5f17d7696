/*
 * Builds and handles a modal dialog that adds a new course description, made of text plus a video
 * link, or edits an existing one. It reads and writes the fragment view model's descriptionList,
 * and when courseId is non-zero it also updates previewDescriptionList and newDescriptionList.
 * Input is checked when the add button is pressed, and only a passing check saves, refreshes
 * through setUpData and closes the dialog. The page's add button stays disabled while the dialog
 * is open.
 */
package com.jalroza.shopdoora.ui.dWM

import android.content.Intent
import android.view.View
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import com.jalroza.moe.util.PermissionHandler
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.databinding.CourseLinkDialogBinding
import com.jalroza.shopdoora.databinding.FragmentDanceCourseEntryBinding
import com.jalroza.shopdoora.model.CreateDanceCourse
import com.jalroza.shopdoora.model.response.PreviewCourseDetail
import com.jalroza.shopdoora.ui.base.BaseFragment
import com.jalroza.shopdoora.ui.yutaYoga.adapter.DaysAdapter
import com.jalroza.shopdoora.ui.yutaYoga.adapter.EditCourseDescriptionListAdapter
import com.jalroza.shopdoora.ui.yutaYoga.editPage.EditExerciseAdapter
import com.jalroza.shopdoora.util.DatePickerUtil

/**
 * Also serves as the click listener for the exercise, days and description adapters and as the
 * date picker's callback.
 */
class DanceCourseEditFragment : BaseFragment<FragmentDanceCourseEntryBinding>(),
    EditExerciseAdapter.ItemClickListener, DaysAdapter.IOnDaysClick, DatePickerUtil.IDateAction,
    EditCourseDescriptionListAdapter.ItemClickListener {

    // Left out of DanceCourseEditFragment: an alternative add/edit description dialog whose
    // views (ibDialogPlay, ibDialogCancel, btnDialogAddText) are not in CourseLinkDialogBinding and
    // whose signature no caller uses; the fragment keeps the openAddTextVideoDialog(isEdited, index) version.
    private fun openAddTextVideoDialog(
        position: Int,
        newDesc: Boolean,
        editCourse: PreviewCourseDetail.Description? = null,
        isEdit: Boolean
    ) {
        // Disabling blocks a second dialog from opening. Only the cancel button or a successful
        // save re-enables it, so after a failed check it stays off while the dialog remains open.
        binding.btnAddTextVideo.isEnabled = false
        val dialogBuilder = AlertDialog.Builder(requireActivity())
        val pcDialog = CourseLinkDialogBinding.inflate(layoutInflater)
        dialogBuilder.setView(pcDialog.root)

        var id = ""
        var url = ""

        // Fields are prefilled from descriptionList[position] when editing, or from editCourse
        // when newDesc is set. Otherwise they start blank and id stays empty.
        if (isEdit) {
            id =
                viewModel.descriptionList[position].clipId.toString()
            val imageUrl =
                viewModel.descriptionList[position].clipUrl
            val text = viewModel.descriptionList[position].text
            pcDialog.etDialogAddText.setText(text)
            pcDialog.etVideoLink.setText(imageUrl)
        } else {
            if (newDesc) {
                id = editCourse?.clipId.toString()
                val imageUrl = editCourse?.clipUrl
                val text = editCourse?.text
                pcDialog.etDialogAddText.setText(text)
                pcDialog.etVideoLink.setText(imageUrl)
            }
        }

        // Starts the thumbnail video and hides the overlay play button.
        pcDialog.ibDialogPlay.setOnClickListener {
            pcDialog.vvDialogThumbnail.play()
            pcDialog.imgBtnDialogPlayVideo.visibility = View.GONE
        }
        val dialog = dialogBuilder.create()
        pcDialog.ibDialogCancel.setOnClickListener {
            binding.btnAddTextVideo.isEnabled = true
            dialog.dismiss()
        }

        pcDialog.btnDialogAddText.setOnClickListener {

            // The text is trimmed but the link is not. Text of only spaces with an empty link
            // fails here, while a link of only spaces counts as filled.
            if (pcDialog.etDialogAddText.text.toString().trim().isEmpty() && pcDialog.etVideoLink.text.toString().isEmpty()) {
                pcDialog.txtInputText.isErrorEnabled = true
                // An empty error string turns on each field's error state without showing any
                // message.
                pcDialog.txtInputText.error = ""
                pcDialog.txtInputVideoLink.isErrorEnabled = true
                pcDialog.txtInputVideoLink.error = ""

            } else {
                val check = if (pcDialog.etDialogAddText.text.toString().trim().isNotEmpty()) {
                    // A valid text alone passes, so any link error left from an earlier attempt is
                    // cleared first.
                    pcDialog.txtInputVideoLink.isErrorEnabled = false
                    val videoLinkValid = if (pcDialog.txtInputVideoLink.isErrorEnabled) {
                        pcDialog.etVideoLink.text.toString().isNotEmpty()
                    } else true
                    pcDialog.txtInputText.isErrorEnabled = false
                    videoLinkValid
                } else {
                    // With no text, the text field is always flagged. The result then depends on
                    // the link: it fails only when the link is empty and the link field is already
                    // in an error state.
                    pcDialog.txtInputText.isErrorEnabled = true
                    pcDialog.txtInputText.error = ""
                    if (pcDialog.etVideoLink.text.toString()
                            .isEmpty() && pcDialog.txtInputVideoLink.isErrorEnabled
                    ) {
                        pcDialog.txtInputVideoLink.isErrorEnabled = true
                        pcDialog.txtInputVideoLink.error = ""
                        false
                    } else {
                        pcDialog.txtInputVideoLink.isErrorEnabled = false
                        true
                    }
                }

                if (check) {
                    pcDialog.txtInputText.isErrorEnabled = false
                    pcDialog.txtInputVideoLink.isErrorEnabled = false
                    if (isEdit) {
                        val item = viewModel.descriptionList[position]
                        // An empty id becomes 0 in descriptionList but -1 in the preview lists
                        // below, so "" gives 0 and -1, while "12" gives 12 in every list.
                        item.clipId = if (id.isNullOrEmpty()) 0 else id.toInt()
                        item.clipUrl = pcDialog.etVideoLink.text.toString()
                        item.text = pcDialog.etDialogAddText.text.toString()

                        // A non-zero courseId means the course already exists, so the matching
                        // preview entry is kept in step with the edit.
                        if (viewModel.courseId != 0) {
                            val editItem = viewModel.previewDescriptionList[position]
                            editItem.clipId = if (id.isNullOrEmpty()) -1 else id.toInt()
                            editItem.clipUrl = pcDialog.etVideoLink.text.toString()
                            editItem.text = pcDialog.etDialogAddText.text.toString()

                            // The edit is mirrored onto the entry in newDescriptionList that
                            // equals the preview item, if one exists, so pending additions carry
                            // the new values.
                            val newItem =
                                viewModel.newDescriptionList.firstOrNull { it == viewModel.previewDescriptionList[position] }

                            newItem?.let {
                                it.clipId = if (id.isNullOrEmpty()) -1 else id.toInt()
                                it.clipUrl = pcDialog.etVideoLink.text.toString()
                                it.text = pcDialog.etDialogAddText.text.toString()
                            }

                        }

                        setUpData(false)
                    } else {
                        // The counter is raised before use, so with descSeqNo at 0 the first added
                        // item gets seqNo 1.
                        viewModel.descSeqNo = viewModel.descSeqNo.plus(1)
                        val item = CreateDanceCourse.DescriptionInfo()

                        item.clipId = if (id.isNullOrEmpty()) 0 else id.toInt()
                        item.clipUrl = pcDialog.etVideoLink.text.toString()
                        item.seqNo = viewModel.descSeqNo
                        item.text = pcDialog.etDialogAddText.text.toString()

                        viewModel.descriptionList.add(item)

                        // For an existing course the new entry is also queued in
                        // newDescriptionList and shown through setUpData. When courseId is 0, only
                        // descriptionList changes here.
                        if (viewModel.courseId != 0) {
                            val editItem = PreviewCourseDetail.Description()
                            editItem.clipId = if (id.isNullOrEmpty()) -1 else id.toInt()
                            editItem.clipUrl = pcDialog.etVideoLink.text.toString()
                            editItem.courseId = viewModel.courseId
                            editItem.id = 0
                            editItem.text = pcDialog.etDialogAddText.text.toString()
                            // The preview sequence continues from the last preview entry. If the
                            // last seqNo is 4, this item gets 5; an empty list starts at 0.
                            editItem.seqNo = if (viewModel.previewDescriptionList.isNotEmpty()) {
                                viewModel.previewDescriptionList[viewModel.previewDescriptionList.size - 1].seqNo!!.plus(1)

                            } else 0

                            viewModel.newDescriptionList.add(editItem)

                            setUpData(false, true, newCourse = editItem)
                        }
                    }

                    // Runs after every successful save, for both the edit and the add path, and
                    // before the dialog closes.
                    binding.btnNextCourse.checkRequirements()
                    binding.btnAddTextVideo.isEnabled = true
                    dialog.dismiss()
                }
            }
        }
        // Making the dialog non-cancelable means back or outside taps cannot close it, leaving the
        // add button disabled.
        dialog.setCancelable(false)
        dialog.show()
    }
}
