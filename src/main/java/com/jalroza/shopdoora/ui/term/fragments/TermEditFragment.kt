/*
 * Edit form for a single term, sharing TermViewModel with its host activity so that the title,
 * description, mode and id set before navigating here are available. When the view is created it
 * wires the buttons, then the text watchers, then fills the fields from the view model. Save
 * dispatches on mode to create or update. It then observes the returned LiveData to show a loading
 * dialog while the request runs, a snackbar on error, and to navigate back on success.
 */
package com.jalroza.shopdoora.ui.term.fragments

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.google.android.material.snackbar.Snackbar
import com.jalroza.shopdoora.databinding.FragmentTermEditBinding
import com.jalroza.shopdoora.network.Resource
import com.jalroza.shopdoora.ui.term.data.TermViewModel
import com.jalroza.shopdoora.util.AlertBox
import com.jalroza.shopdoora.util.LoadingDialog

class TermEditFragment : Fragment() {

    private lateinit var binding: FragmentTermEditBinding
    private lateinit var loadingDialog: LoadingDialog
    private lateinit var alertBox: AlertBox

    /**
     * Activity-scoped, so every fragment of the same activity sees this same instance and its
     * mode, termId and draft text.
     */
    private val viewModel: TermViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentTermEditBinding.inflate(inflater, container, false)

        loadingDialog = LoadingDialog(requireActivity())
        alertBox = AlertBox(requireActivity())

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupClickEvents()
        // Watchers are attached before the fields are filled, so the setText calls in setupView
        // fire afterTextChanged and write the same text back into the view model.
        setupInputEvents()
        setupView()
    }

    private fun setupView() {
        // Restores the draft from the view model, so the text survives the view being recreated.
        binding.etTitle.setText(viewModel.termTitle)
        binding.etDescription.setText(viewModel.termDescription)
    }

    private fun setupClickEvents() {

        binding.btnBack.setOnClickListener {
            findNavController().navigateUp()
        }

        // Leaving does not clear termTitle or termDescription; the draft stays in the shared view
        // model.
        binding.btnCancel.setOnClickListener {
            findNavController().navigateUp()
        }

        binding.btnSave.setOnClickListener {
            // Any mode other than "ADD" or "EDIT" makes save do nothing.
            when (viewModel.mode) {
                "ADD" -> createTerm()
                "EDIT" -> updateTerm()
            }
        }
    }

    private fun setupInputEvents() {
        binding.etTitle.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(input: Editable?) {
                // Every change copies the full text, so save uses the latest input without reading
                // the fields.
                viewModel.termTitle = input.toString()
            }

        })

        binding.etDescription.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(input: Editable?) {
                viewModel.termDescription = input.toString()
            }
        })
    }

    private fun createTerm() {
        // The observer is tied to the view lifecycle and stops when the view is destroyed; each
        // press of save starts a new request with its own observer.
        viewModel.createTerm().observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.LOADING -> loadingDialog.showDialog()

                Resource.Status.ERROR -> {
                    // The dialog is hidden before the error is shown, so the form is usable again
                    // for a retry.
                    loadingDialog.hideDialog()
                    Snackbar.make(binding.root, it.errorMsg.toString(), Snackbar.LENGTH_SHORT)
                        .show()
                }

                Resource.Status.SUCCESS -> {
                    loadingDialog.hideDialog()
                    // Goes back only once the server has confirmed the save.
                    findNavController().navigateUp()
                }
            }
        }
    }

    private fun updateTerm() {
        // Same flow as createTerm, except that the Term sent carries termId.
        viewModel.updateTerm().observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.LOADING -> loadingDialog.showDialog()
                Resource.Status.ERROR -> {
                    loadingDialog.hideDialog()
                    Snackbar.make(binding.root, it.errorMsg.toString(), Snackbar.LENGTH_SHORT)
                        .show()
                }

                Resource.Status.SUCCESS -> {
                    loadingDialog.hideDialog()
                    findNavController().navigateUp()
                }
            }
        }
    }
}
