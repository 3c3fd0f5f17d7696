/*
 * Shows a single term held in the shared TermViewModel and lets the user add, edit or delete it.
 * When the view is created, it attaches the click handlers and then observes getTermList. On
 * success it stores the list in the view model and calls setupView. The add and edit handlers
 * write mode, id, title and description into the view model before navigating to the edit screen.
 * Delete asks for confirmation, observes deleteTerm, and on success clears the list and re-runs
 * setupView.
 */
package com.jalroza.shopdoora.ui.term.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.google.android.material.snackbar.Snackbar
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.databinding.FragmentTermBinding
import com.jalroza.shopdoora.network.Resource
import com.jalroza.shopdoora.ui.term.data.TermViewModel
import com.jalroza.shopdoora.ui.term.model.Term
import com.jalroza.shopdoora.util.AlertBox
import com.jalroza.shopdoora.util.LoadingDialog
import com.jalroza.shopdoora.util.localDateFormat

class TermFragment : Fragment() {
    private lateinit var binding: FragmentTermBinding
    /**
     * activityViewModels gives every fragment of the host activity the same instance, so values
     * written here before navigating are still there for the edit fragment.
     */
    private val viewModel : TermViewModel by activityViewModels()
    private lateinit var loadingDialog: LoadingDialog
    private lateinit var alertBox: AlertBox

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentTermBinding.inflate(inflater, container, false)
        // Both helpers are bound to the activity and are rebuilt each time the view is created.
        loadingDialog = LoadingDialog(requireActivity())
        alertBox = AlertBox(requireActivity())
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupClickEvents()
        loadData()
    }

    /**
     * Only the first element of the list is read. With an empty list, the edit and delete icons
     * are hidden, so their handlers, which index element 0, cannot be clicked.
     */
    private fun setupView(){
        if (viewModel.termList.isEmpty()){
            binding.viewBtn.visibility = View.VISIBLE
            binding.ivEdit.visibility = View.GONE
            binding.ivDelete.visibility = View.GONE
        }else{
            binding.viewBtn.visibility = View.GONE
            binding.ivEdit.visibility = View.VISIBLE
            binding.ivDelete.visibility = View.VISIBLE

            binding.tvDate.text = "Last updated on ${viewModel.termList[0].createdDate.localDateFormat()}"
            binding.tvTitle.text = viewModel.termList[0].title
            binding.tvBody.text = viewModel.termList[0].description
        }
    }

    private fun loadData() {
        getTermList()
    }

    private fun setupClickEvents() {
        binding.btnBack.setOnClickListener {
            requireActivity().finish()
        }
        binding.btnAdd.setOnClickListener {
            // A blank title and description clear any values left in the shared view model by an
            // earlier edit.
            viewModel.mode = "ADD"
            viewModel.termTitle = ""
            viewModel.termDescription = ""
            findNavController().navigate(R.id.action_termFragment_to_termEditFragment)
        }
        binding.ivEdit.setOnClickListener {
            viewModel.mode = "EDIT"
            // Copies the displayed term into the view model so the edit screen can read it from
            // there.
            viewModel.termId = viewModel.termList[0].id
            viewModel.termTitle = viewModel.termList[0].title
            viewModel.termDescription = viewModel.termList[0].description
            findNavController().navigate(R.id.action_termFragment_to_termEditFragment)
        }
        binding.ivDelete.setOnClickListener {
            // The id is stored before the dialog opens because deleteTerm takes no arguments and
            // works on the view model's termId.
            viewModel.termId = viewModel.termList[0].id
            val builder: AlertDialog.Builder = AlertDialog.Builder(requireContext())
            //set title for alert dialog
            builder.setTitle("Are you sure?")
            //set icon for alert dialog
            builder.setIcon(R.drawable.ic_info)
            //set message for alert dialog
            builder.setMessage("Delete this item.")
            // With cancelable set to false, only the YES or No button closes the dialog.
            builder.setCancelable(false)
            //performing positive action
            builder.setPositiveButton("YES"){dialogInterface, which ->
                deleteTerm()
            }
            //performing cancel action
            builder.setNegativeButton("No"){dialogInterface , which ->
                }
            // Create the AlertDialog
            val alertDialog: AlertDialog = builder.create()
            alertDialog.show()
        }
    }

    private fun getTermList() {
        // Each call adds an observer tied to viewLifecycleOwner, so it stops receiving results
        // when the view is destroyed.
        viewModel.getTermList().observe(viewLifecycleOwner) { result ->
            when (result.status) {
                Resource.Status.LOADING -> {
                    loadingDialog.showDialog()
                }

                Resource.Status.ERROR -> {
                    loadingDialog.hideDialog()
                    Snackbar.make(binding.root, result.errorMsg.toString(), Snackbar.LENGTH_SHORT).show()
                }

                Resource.Status.SUCCESS -> {
                    loadingDialog.hideDialog()
                    // The result is cast to ArrayList so that deleteTerm's success branch can
                    // clear the same list in place.
                    viewModel.termList = result.data as java.util.ArrayList<Term>
                    setupView()
                }
            }
        }
    }

    private fun deleteTerm() {
        viewModel.deleteTerm().observe(viewLifecycleOwner) { result ->
            when (result.status) {
                Resource.Status.LOADING -> {
                    loadingDialog.showDialog()
                }

                Resource.Status.ERROR -> {
                    loadingDialog.hideDialog()
                    Snackbar.make(binding.root, result.errorMsg.toString(), Snackbar.LENGTH_SHORT).show()
                }

                Resource.Status.SUCCESS -> {
                    loadingDialog.hideDialog()
                    // Clears the list locally instead of reloading it, so setupView switches to
                    // the empty state.
                    viewModel.termList.clear()
                    setupView()
                }
            }
        }
    }

}
