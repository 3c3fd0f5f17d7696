/*
 * Lets the user add or edit one of six info sections, each a title plus a rich-text body, and
 * sends it through the shared InfoSetupViewModel to a matching create or update call. onCreateView
 * reads the section index and mode from the view model, sets the header, hides some editor toolbar
 * buttons, and either prefills the fields through setUpView or clears the stored title and
 * description. A title watcher and an editor listener keep viewModel.title and chkText current,
 * and checkRequirements uses them to enable or disable the save button. On save, the editor HTML
 * is encoded into viewModel.desc and validated, then the section and mode pick a view-model call
 * whose result is observed for the view's lifetime, navigating up on success.
 */
package com.jalroza.shopdoora.ui.main.infoSetup

import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.github.irshulx.EditorListener
import com.github.irshulx.models.EditorTextStyle
import com.google.android.material.snackbar.Snackbar
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.databinding.FragmentInfoEntryBinding
import com.jalroza.shopdoora.model.CreateInfoSetup
import com.jalroza.shopdoora.model.response.UpdateInfoSetup
import com.jalroza.shopdoora.network.Resource
import com.jalroza.shopdoora.util.showSnackBar
import com.jalroza.shopdoora.util.showToast

/**
 * Holds no saved-state handling of its own; everything that must survive comes from or goes into
 * the activity-scoped view model.
 */
class InfoEntryFragment : Fragment() {
    /**
     * Assigned in onCreateView; any access before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentInfoEntryBinding
    /**
     * Scoped to the activity, so info, mode, title, desc, id and seqNo set by other fragments are
     * visible here, and this fragment's writes stay after it is popped.
     */
    private val viewModel: InfoSetupViewModel by activityViewModels()
    /**
     * Section index: 0 terms, 1 pre-order, 2 shipping, 3 return, 4 warranty, 5 installation. Any
     * other value matches no branch, so the header keeps its layout text and save does nothing
     * after validation.
     */
    private var info: Int = 0
    /**
     * onCreateView prefills only for "EDIT"; the save handler separately checks viewModel.mode
     * against "ADD" and treats anything else as an update.
     */
    private var mode: String = "ADD"
    /**
     * Latest editor text, used only to gate the save button; it is not what gets saved.
     */
    private var chkText: String = ""

    override fun onResume() {
        super.onResume()
        // Re-reads the index so the save handler uses the current value after a pause; the header
        // set in onCreateView is not recomputed.
        info = viewModel.info
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment framework adds the returned root to the
        // container itself.
        binding = FragmentInfoEntryBinding.inflate(inflater, container, false)
        // These toolbar actions are hidden, so their editor features cannot be reached from this
        // screen; actionBody still gets a click listener below but cannot be tapped while gone.
        binding.editorLayout.actionInsertImage.visibility = View.GONE
        binding.editorLayout.actionVideo.visibility = View.GONE
        binding.editorLayout.actionBody.visibility = View.GONE
        binding.editorLayout.actionBlockquote.visibility = View.GONE
        binding.editorLayout.actionInsertLink.visibility = View.GONE

        // Both values must be read before the header and prefill choices below, which depend on
        // them.
        info = viewModel.info
        mode = viewModel.mode

        // Only "EDIT" takes this branch; "ADD" or any other string takes the else branch.
        if (mode == "EDIT") {
            when (info) {
                0 -> {
                    binding.txtTitle.text = "Edit Term & Privacy Policy"
                }
                1 -> {
                    binding.txtTitle.text = "Edit Pre-orderT&C"
                }
                2 -> {
                    binding.txtTitle.text = "Edit Shipping Informations"
                }
                3 -> {
                    binding.txtTitle.text = "Edit Return Policy"
                }
                4 -> {
                    binding.txtTitle.text = "Edit Warranty"
                }
                5 -> {
                    binding.txtTitle.text = "Edit Installations"
                }
            }
            // Runs before setUpInputEvents and setUpClickEvents, so prefilling the title and
            // rendering the body fire neither the title watcher nor the editor listener; that is
            // why setUpView sets chkText itself.
            setUpView()
        } else {
            // Clears what a previous edit left in the shared view model, so an add starts empty;
            // id and seqNo are not reset, and the add paths do not read them.
            viewModel.title = ""
            viewModel.desc = ""

            when (info) {
                0 -> {
                    binding.txtTitle.text = "Term & Privacy Policy"
                }
                1 -> {
                    binding.txtTitle.text = "Pre-orderT&C"
                }
                2 -> {
                    binding.txtTitle.text = "Shipping Informations"
                }
                3 -> {
                    binding.txtTitle.text = "Return Policy"
                }
                4 -> {
                    binding.txtTitle.text = "Warranty"
                }
                5 -> {
                    binding.txtTitle.text = "Installations"
                }
            }
        }

        // Listeners are attached after the prefill so prefilled values do not pass through the
        // watchers.
        setUpInputEvents()
        setUpClickEvents()
        return binding.root
    }

    /**
     * Enables save directly instead of calling checkRequirements. chkText is set to the stored,
     * still-encoded description, so an empty stored desc leaves chkText empty until the editor
     * reports a change.
     */
    private fun setUpView() {
        binding.btnSave.isEnabled = true
        chkText = viewModel.desc
        binding.etTitle.setText(viewModel.title)
        // desc is stored entity-encoded by the save handler. fromHtml decodes it, for example
        // "&lt;p&gt;Hi&lt;/p&gt;" back to "<p>Hi</p>". The single-argument overload is only used
        // below API 24, where the flag version does not exist.
        val text =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Html.fromHtml(
                viewModel.desc,
                Html.FROM_HTML_MODE_LEGACY
            ) else Html.fromHtml(viewModel.desc)
        // toString turns the decoded Spanned into a plain string of markup, which the editor then
        // renders as its blocks.
        binding.editor.render(text.toString())
    }

    /**
     * Both must be non-empty; for example, title "Warranty" with chkText "" disables the button,
     * and any character in chkText, even a space, enables it.
     */
    private fun checkRequirements(button: Button) {
        button.isEnabled = viewModel.title != "" && chkText.length > 0
    }

    private fun setUpInputEvents() {
        // Only afterTextChanged does work; the other two callbacks are required by the interface.
        binding.etTitle.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Kotlin's nullable toString would store the text "null" if s were null; every
                // edit also rechecks the save button.
                viewModel.title = s.toString()
                checkRequirements(binding.btnSave)
            }

        })
    }

    private fun setUpClickEvents() {
        binding.editorLayout.actionTitle.setOnClickListener {
            // H1 is applied through the title action; H2 goes through the heading action below.
            binding.editor.updateTextStyle(EditorTextStyle.H1)
        }
        binding.editorLayout.actionBody.setOnClickListener {
            // Registered although actionBody is hidden in onCreateView.
            binding.editor.updateTextStyle(EditorTextStyle.NORMAL)
        }
        binding.editorLayout.actionHeading.setOnClickListener {
            binding.editor.updateTextStyle(EditorTextStyle.H2)
        }
        binding.editorLayout.actionBold.setOnClickListener {
            binding.editor.updateTextStyle(EditorTextStyle.BOLD)
        }
        binding.editorLayout.actionItalic.setOnClickListener {
            binding.editor.updateTextStyle(EditorTextStyle.ITALIC)
        }
        binding.editorLayout.actionIndent.setOnClickListener {
            binding.editor.updateTextStyle(EditorTextStyle.INDENT)
        }
        binding.editorLayout.actionOutdent.setOnClickListener {
            binding.editor.updateTextStyle(EditorTextStyle.OUTDENT)
        }
        binding.editorLayout.actionBulleted.setOnClickListener {
            // false inserts a bulleted list and true a numbered one, matching the two action
            // buttons.
            binding.editor.insertList(false)
        }
        binding.editorLayout.actionUnorderedNumbered.setOnClickListener {
            binding.editor.insertList(true)
        }
        binding.editor.setEditorListener(object : EditorListener {
            // Called with the one EditText block that changed, so chkText holds only that block's
            // text. Clearing one block disables save even if other blocks still hold text.
            override fun onTextChanged(editText: EditText, text: Editable) {
                Log.i("TAGAGAGAGAGAGA", "onTextChanged: " + text)
                chkText = text.toString()
                checkRequirements(binding.btnSave)
            }

            // Image upload is not handled; the insert-image action is hidden, so the editor has no
            // way in this screen to start one.
            override fun onUpload(image: Bitmap, uuid: String) {

            }

            override fun onRenderMacro(
                name: String,
                props: Map<String, Any>,
                index: Int
            ): View {
                // Every macro, whatever its name, props or index, renders the same inflated
                // layout; the null parent means no parent layout params are applied.
                return layoutInflater.inflate(R.layout.layout_authored_by, null);
            }

        })

        binding.btnBack.setOnClickListener {
            // Leaves without saving; title and desc typed so far stay in the shared view model.
            findNavController().navigateUp()
        }

        binding.btnSave.setOnClickListener {
            // desc is entity-escaped before saving. For example, "<b>A&B</b>" becomes
            // "&lt;b&gt;A&amp;B&lt;/b&gt;", and setUpView reverses this when editing. The empty
            // check below therefore tests the encoded string, which is empty only when the HTML is
            // empty.
            val html = binding.editor.contentAsHTML
            // This runs before validation, so viewModel.desc is overwritten even when the save
            // then stops on a missing title.
            viewModel.desc = TextUtils.htmlEncode(html)
            // Title is checked first; only a non-empty title reaches the description check.
            if (viewModel.title.isNullOrEmpty()) {
                binding.tilTitle.isErrorEnabled = true
                // An empty error string puts the field in its error state without any message
                // text.
                binding.tilTitle.error = ""
            } else if (viewModel.desc.isNullOrEmpty()) {
                // Reached only when the encoded HTML is empty; the button is normally disabled in
                // that case, but it is enabled directly in edit mode.
                binding.root.showSnackBar("Enter Description")
            } else {
                // The section index picks the endpoint; each section has an add call and an update
                // call, chosen by viewModel.mode.
                when (info) {
                    0 -> {
                        if (viewModel.mode == "ADD") {
                            // Unlike the other sections, this call takes no arguments, so it
                            // relies on whatever the view model already holds, including the title
                            // and desc set above.
                            viewModel.createTerm()
                                .observe(viewLifecycleOwner) {
                                    when (it.status) {
                                        // No progress indicator is shown while loading.
                                        Resource.Status.LOADING -> {

                                        }
                                        Resource.Status.SUCCESS -> {
                                            // Adding terms navigates up with no toast, while
                                            // updating terms shows "Success" first.
                                            findNavController().navigateUp()
                                        }
                                        Resource.Status.ERROR -> {
                                            // String templating prints "null" if errorMsg is null.
                                            Snackbar.make(
                                                binding.root,
                                                "${it.errorMsg}",
                                                Snackbar.LENGTH_SHORT
                                            ).show()
                                        }
                                    }
                                }
                        } else {
                            // Also takes no arguments, so it reads its id and content from the
                            // view model's own state.
                            viewModel.updateTerm()
                                .observe(viewLifecycleOwner) {
                                    when (it.status) {
                                        Resource.Status.LOADING -> {}
                                        Resource.Status.SUCCESS -> {
                                            requireContext().showToast("Success")
                                            findNavController().navigateUp()
                                        }

                                        Resource.Status.ERROR -> {
                                            Snackbar.make(
                                                binding.root,
                                                "${it.errorMsg}",
                                                Snackbar.LENGTH_SHORT
                                            ).show()
                                        }
                                    }
                                }
                        }
                    }
                    1 -> {
                        if (viewModel.mode == "ADD") {
                            // Adds use a fixed 0 as the first CreateInfoSetup field instead of
                            // viewModel.id, so a stale id from an earlier edit is not sent.
                            viewModel.createPreOrderTC(
                                CreateInfoSetup(
                                    0,
                                    viewModel.title,
                                    viewModel.desc
                                )
                            ).observe(viewLifecycleOwner) {
                                when (it.status) {
                                    Resource.Status.LOADING -> {

                                    }
                                    Resource.Status.SUCCESS -> {
                                        // The server message is shown; the !! throws
                                        // NullPointerException if a SUCCESS result carries null
                                        // data.
                                        requireContext().showToast("${it.data!!.message}")
                                        findNavController().navigateUp()
                                    }
                                    Resource.Status.ERROR -> {
                                        // Unlike section 0, errors here show a fixed "Error" toast
                                        // instead of the returned message.
                                        requireContext().showToast("Error")
                                    }
                                }
                            }
                        } else {
                            // Updates send the id and seqNo already in the view model, which
                            // whoever opened this screen in EDIT mode must have set.
                            viewModel.updateProductPreOrderTC(
                                UpdateInfoSetup(
                                    viewModel.id,
                                    viewModel.seqNo,
                                    viewModel.title,
                                    viewModel.desc
                                )
                            ).observe(viewLifecycleOwner) {
                                when (it.status) {
                                    Resource.Status.LOADING -> {

                                    }
                                    Resource.Status.SUCCESS -> {
                                        requireContext().showToast("${it.data!!.message}")
                                        findNavController().navigateUp()
                                    }
                                    Resource.Status.ERROR -> {
                                        requireContext().showToast("Error")
                                    }
                                }
                            }
                        }
                    }
                    2 -> {
                        if (viewModel.mode == "ADD") {
                            // Same add pattern as section 1, with only the view-model call
                            // changed.
                            viewModel.createShippingInfo(
                                CreateInfoSetup(
                                    0,
                                    viewModel.title,
                                    viewModel.desc
                                )
                            ).observe(viewLifecycleOwner) {
                                when (it.status) {
                                    Resource.Status.LOADING -> {

                                    }
                                    Resource.Status.SUCCESS -> {
                                        requireContext().showToast("${it.data!!.message}")
                                        findNavController().navigateUp()
                                    }
                                    Resource.Status.ERROR -> {
                                        requireContext().showToast("Error")
                                    }
                                }
                            }
                        } else {
                            // Same update pattern: id, seqNo, title and the encoded desc are sent
                            // together.
                            viewModel.updateShippingInfo(
                                UpdateInfoSetup(
                                    viewModel.id,
                                    viewModel.seqNo,
                                    viewModel.title,
                                    viewModel.desc
                                )
                            ).observe(viewLifecycleOwner) {
                                when (it.status) {
                                    Resource.Status.LOADING -> {

                                    }
                                    Resource.Status.SUCCESS -> {
                                        requireContext().showToast("${it.data!!.message}")
                                        findNavController().navigateUp()
                                    }
                                    Resource.Status.ERROR -> {
                                        requireContext().showToast("Error")
                                    }
                                }
                            }
                        }
                    }
                    // Return-policy add; success and error handling match sections 1 and 2.
                    3 -> {
                        if (viewModel.mode == "ADD") {
                            viewModel.createReturnPolicy(
                                CreateInfoSetup(
                                    0,
                                    viewModel.title,
                                    viewModel.desc
                                )
                            ).observe(viewLifecycleOwner) {
                                when (it.status) {
                                    Resource.Status.LOADING -> {

                                    }
                                    Resource.Status.SUCCESS -> {
                                        requireContext().showToast("${it.data!!.message}")
                                        findNavController().navigateUp()
                                    }
                                    // For sections 3 to 5, ERROR shows a toast and the screen
                                    // stays open with its content.
                                    Resource.Status.ERROR -> {
                                        requireContext().showToast("Error")
                                    }
                                }
                            }
                        } else {
                            // Return-policy update; a null data on SUCCESS throws at the !! below.
                            viewModel.updateReturnPolicy(
                                UpdateInfoSetup(
                                    viewModel.id,
                                    viewModel.seqNo,
                                    viewModel.title,
                                    viewModel.desc
                                )
                            ).observe(viewLifecycleOwner) {
                                when (it.status) {
                                    Resource.Status.LOADING -> {

                                    }
                                    Resource.Status.SUCCESS -> {
                                        requireContext().showToast("${it.data!!.message}")
                                        findNavController().navigateUp()
                                    }
                                    Resource.Status.ERROR -> {
                                        requireContext().showToast("Error")
                                    }
                                }
                            }
                        }
                    }
                    4 -> {
                        if (viewModel.mode == "ADD") {
                            // Warranty add, sending the same three-field CreateInfoSetup as the
                            // other sections.
                            viewModel.createWarrant(
                                CreateInfoSetup(
                                    0,
                                    viewModel.title,
                                    viewModel.desc
                                )
                            ).observe(viewLifecycleOwner) {
                                when (it.status) {
                                    Resource.Status.LOADING -> {

                                    }
                                    Resource.Status.SUCCESS -> {
                                        requireContext().showToast("${it.data!!.message}")
                                        findNavController().navigateUp()
                                    }
                                    Resource.Status.ERROR -> {
                                        requireContext().showToast("Error")
                                    }
                                }
                            }
                        } else {
                            // Warranty update, reusing the view model's id and seqNo.
                            viewModel.updateWarrant(
                                UpdateInfoSetup(
                                    viewModel.id,
                                    viewModel.seqNo,
                                    viewModel.title,
                                    viewModel.desc
                                )
                            ).observe(viewLifecycleOwner) {
                                when (it.status) {
                                    Resource.Status.LOADING -> {

                                    }
                                    Resource.Status.SUCCESS -> {
                                        requireContext().showToast("${it.data!!.message}")
                                        findNavController().navigateUp()
                                    }
                                    Resource.Status.ERROR -> {
                                        requireContext().showToast("Error")
                                    }
                                }
                            }
                        }
                    }
                    5 -> {
                        if (viewModel.mode == "ADD") {
                            // Installation add; an index past 5 never gets here because the when
                            // has no else branch.
                            viewModel.createInstallation(
                                CreateInfoSetup(
                                    0,
                                    viewModel.title,
                                    viewModel.desc
                                )
                            ).observe(viewLifecycleOwner) {
                                when (it.status) {
                                    Resource.Status.LOADING -> {

                                    }
                                    Resource.Status.SUCCESS -> {

                                        // Shown before navigating up so the toast uses a context
                                        // that is still attached.
                                        requireContext().showToast("${it.data!!.message}")
                                        findNavController().navigateUp()
                                    }
                                    Resource.Status.ERROR -> {
                                        requireContext().showToast("Error")
                                    }
                                }
                            }
                        } else {
                            // Installation update, the last branch; like every update here, it
                            // navigates up only on SUCCESS.
                            viewModel.updateInstallation(
                                UpdateInfoSetup(
                                    viewModel.id,
                                    viewModel.seqNo,
                                    viewModel.title,
                                    viewModel.desc
                                )
                            ).observe(viewLifecycleOwner) {
                                when (it.status) {
                                    Resource.Status.LOADING -> {

                                    }
                                    Resource.Status.SUCCESS -> {
                                        requireContext().showToast("${it.data!!.message}")
                                        findNavController().navigateUp()
                                    }
                                    Resource.Status.ERROR -> {
                                        // On error the screen stays open, so the user can retry
                                        // with the same content.
                                        requireContext().showToast("Error")
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
