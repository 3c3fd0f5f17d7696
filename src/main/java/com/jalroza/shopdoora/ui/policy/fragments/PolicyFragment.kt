/*
 * Edits one policy's title and description, then creates, updates or deletes it through a view
 * model shared with the host activity. onCreateView inflates the binding and builds the loading
 * and alert helpers. onViewCreated attaches the click and text listeners before filling the
 * fields, so setText fires the watchers, which copy the same values back into the view model. The
 * view model's mode string, "ADD" or "EDIT", decides whether delete is shown and which save call
 * runs. Each call's observed status drives the loading dialog, an error snackbar, or navigating
 * back.
 */
package com.jalroza.shopdoora.ui.policy.fragments

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.google.android.material.snackbar.Snackbar
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.databinding.FragmentPolicyBinding
import com.jalroza.shopdoora.network.Resource
import com.jalroza.shopdoora.ui.policy.data.PolicyViewModel
import com.jalroza.shopdoora.util.AlertBox
import com.jalroza.shopdoora.util.LoadingDialog

class PolicyFragment : Fragment() {

    private lateinit var binding: FragmentPolicyBinding
    private lateinit var loadingDialog: LoadingDialog
    private lateinit var alertBox: AlertBox
    /**
     * Scoped to the activity, so mode, title and description live beyond this fragment's view and
     * are the single source the fields are filled from and written back to.
     */
    private val viewModel: PolicyViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentPolicyBinding.inflate(inflater, container, false)
        loadingDialog = LoadingDialog(requireActivity())
        alertBox = AlertBox(requireActivity())
        return binding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupClickEvents()
        setupInputEvents()
        setupView()
    }

    private fun setupView() {
        // With a mode other than "ADD" or "EDIT", the delete button keeps whatever visibility the
        // layout gives it.
        if (viewModel.mode == "ADD") {
            binding.btnDelete.visibility = View.GONE
        } else if (viewModel.mode == "EDIT") {
            binding.btnDelete.visibility = View.VISIBLE
        }
        binding.etTitle.setText(viewModel.policyTitle)
        binding.etDescription.setText(viewModel.policyDescription)
    }

    private fun setupClickEvents() {
        binding.btnBack.setOnClickListener { findNavController().navigateUp() }
        binding.btnDelete.setOnClickListener {
            val builder = AlertDialog.Builder(requireContext())
            builder.setTitle("Are you sure?")
            builder.setIcon(R.drawable.ic_info)
            builder.setMessage("Delete this item.")
            // Not cancelable, so the dialog closes only through YES, which deletes, or No, which
            // does nothing.
            builder.setCancelable(false)
            builder.setPositiveButton("YES") { _, _ -> deletePolicy() }
            builder.setNegativeButton("No") { _, _ -> }
            val alertDialog: AlertDialog = builder.create()
            alertDialog.show()
        }
        binding.btnCancel.setOnClickListener { findNavController().navigateUp() }
        binding.btnSave.setOnClickListener { validation() }
    }

    private fun setupInputEvents() {
        binding.etTitle.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(input: Editable?) {
                // Typing clears the error marker that validation may have set on this field.
                binding.tilTitle.isErrorEnabled = false
                viewModel.policyTitle = input.toString()
            }
        })

        binding.etDescription.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(input: Editable?) {
                binding.tilDescription.isErrorEnabled = false
                viewModel.policyDescription = input.toString()
            }
        })
    }

    private fun validation() {
        // Checks run in order and stop at the first failure, so only one field is marked per
        // press. The error text is a single space, which shows the error styling without a
        // message. A mode other than "ADD" or "EDIT" makes a valid press do nothing.
        if (viewModel.policyTitle.isNullOrEmpty()) binding.tilTitle.error = " "
        else if (viewModel.policyDescription.isNullOrEmpty()) binding.tilDescription.error = " "
        else if (viewModel.mode == "ADD") createPolicy()
        else if (viewModel.mode == "EDIT") updatePolicy()
    }

    private fun createPolicy() {
        // Each save press starts a new call and a new observer bound to the view's lifecycle, so
        // updates stop once the view is destroyed. An absent errorMsg is shown as the text "null"
        // because of the string template.
        viewModel.createPolicy().observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.LOADING -> loadingDialog.showDialog()
                Resource.Status.ERROR -> {
                    loadingDialog.hideDialog()
                    Snackbar.make(binding.root, "${it.errorMsg}", Snackbar.LENGTH_SHORT).show()
                }
                Resource.Status.SUCCESS -> {
                    loadingDialog.hideDialog()
                    findNavController().navigateUp()
                }
                else -> { }
            }
        }
    }

    /**
     * Same status handling as createPolicy: the dialog shows while loading and hides on error or
     * success, and success navigates back.
     */
    private fun updatePolicy() {
        viewModel.updatePolicy().observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.LOADING -> loadingDialog.showDialog()
                Resource.Status.ERROR -> {
                    loadingDialog.hideDialog()
                    Snackbar.make(binding.root, "${it.errorMsg}", Snackbar.LENGTH_SHORT).show()
                }
                Resource.Status.SUCCESS -> {
                    loadingDialog.hideDialog()
                    findNavController().navigateUp()
                }
                else -> { }
            }
        }
    }

    /**
     * Runs only after YES in the confirmation dialog, and on success navigates back.
     */
    private fun deletePolicy() {
        viewModel.deletePolicy().observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.LOADING -> loadingDialog.showDialog()
                Resource.Status.ERROR -> {
                    loadingDialog.hideDialog()
                    Snackbar.make(binding.root, "${it.errorMsg}", Snackbar.LENGTH_SHORT).show()
                }
                Resource.Status.SUCCESS -> {
                    loadingDialog.hideDialog()
                    findNavController().navigateUp()
                }
                else -> { }
            }
        }
    }
}
