/*
 * Shows the policy list and routes its actions. onViewCreated wires the back and add buttons, then
 * observes the list request. When that request succeeds, the list is stored on the shared view
 * model and the adapter is built over it. Add, row tap and edit each set mode, title and
 * description on the view model before navigating to the policy screen. Delete asks for
 * confirmation, runs the delete request and, on success, removes the row by position from both the
 * list and the adapter.
 */
package com.jalroza.shopdoora.ui.policy.fragments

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
import com.jalroza.shopdoora.databinding.FragmentPolicyListBinding
import com.jalroza.shopdoora.network.Resource
import com.jalroza.shopdoora.ui.policy.adapter.PolicyListAdapter
import com.jalroza.shopdoora.ui.policy.data.PolicyViewModel
import com.jalroza.shopdoora.util.AlertBox
import com.jalroza.shopdoora.util.LoadingDialog

class PolicyListFragment : Fragment() , PolicyListAdapter.ItemClickListener {

    private lateinit var binding: FragmentPolicyListBinding
    /**
     * Scoped to the host activity, so the fields written here stay on the same instance after
     * navigating to the policy screen.
     */
    private val viewModel by activityViewModels<PolicyViewModel>()
    private lateinit var policyListAdapter: PolicyListAdapter

    private lateinit var loadingDialog: LoadingDialog
    private lateinit var alertBox: AlertBox

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentPolicyListBinding.inflate(inflater, container, false)
        // Both helpers take the activity, so they can only be built once the fragment is attached.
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
     * Only reached from a successful list load, so the adapter is always built over fetched data.
     */
    private fun setupView()
    {
        setupPolicyListAdapter()
    }
    private fun loadData()
    {
        getPolicyList()
    }
    private fun setupClickEvents()
    {
        binding.btnBack.setOnClickListener {
            requireActivity().finish()
        }

        binding.btnAdd.setOnClickListener {
            viewModel.mode = "ADD"
            // Title and description are cleared so values left by an earlier edit are not carried
            // into add mode.
            viewModel.policyTitle = ""
            viewModel.policyDescription = ""

            findNavController().navigate(R.id.action_policyListFragment_to_policyFragment)
        }

    }
    private fun setupPolicyListAdapter()
    {
        // Each successful load replaces viewModel.policyList and calls this again, so a fresh
        // adapter is set every time.
        policyListAdapter = PolicyListAdapter(viewModel.policyList, this)
        binding.rvPolicy.adapter = policyListAdapter
    }
    //<-- OnItemClick -->
    override fun onItemClick(position: Int) {
        viewModel.mode = "EDIT"
        // The position indexes viewModel.policyList, the same list the adapter was built from.
        viewModel.policyId = viewModel.policyList[position].id
        viewModel.policyTitle = viewModel.policyList[position].title
        viewModel.policyDescription = viewModel.policyList[position].description
        findNavController().navigate(R.id.action_policyListFragment_to_policyFragment)
    }
    override fun onEditClick(position: Int) {
        viewModel.mode = "EDIT"
        viewModel.policyId = viewModel.policyList[position].id
        viewModel.policyTitle = viewModel.policyList[position].title
        viewModel.policyDescription = viewModel.policyList[position].description
        findNavController().navigate(R.id.action_policyListFragment_to_policyFragment)
    }
    override fun onDeleteClick(position: Int) {
        // The id is stored before the dialog opens, and the YES handler captures the tapped
        // position. Choosing No only closes the dialog, and the id stays set.
        viewModel.policyId = viewModel.policyList[position].id
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle("Are you sure?")
        builder.setIcon(R.drawable.ic_info)
        builder.setMessage("Delete this item.")
        // Not cancelable, so the dialog closes only through YES or No.
        builder.setCancelable(false)
        builder.setPositiveButton("YES") { _, _ ->
            deletePolicy(position)
        }
        builder.setNegativeButton("No") { _, _ ->

        }
        val alertDialog = builder.create()
        alertDialog.show()
    }

    //<-- API Get Policy List -->
    private fun getPolicyList() {
        // Tied to the view lifecycle, so updates stop when the view is destroyed.
        viewModel.getPolicyList().observe(viewLifecycleOwner) {
            when (it.status) {
                //<-- In case of Loading -->
                Resource.Status.LOADING -> {
                    // LOADING shows the dialog, and both ERROR and SUCCESS hide it, so a finished
                    // request never leaves it open.
                    loadingDialog.showDialog()
                }
                //<-- In case of Failed -->
                Resource.Status.ERROR -> {
                    loadingDialog.hideDialog()
                    Snackbar.make(
                        binding.root,
                        it.errorMsg.toString(), Snackbar.LENGTH_SHORT
                    ).show()
                }
                //<-- In case of Successful -->
                Resource.Status.SUCCESS -> {
                    loadingDialog.hideDialog()

                    //Here we are getting the data from API
                    //and Set it to Policy List
                    viewModel.policyList = it.data!!
                    // Rebuilds the adapter so the RecyclerView shows the newly stored list.
                    setupView()
                }
            }
        }
    }

    //<-- API Delete Policy -->
    private fun deletePolicy(position: Int) {
        viewModel.deletePolicy().observe(viewLifecycleOwner) {
            when (it.status) {
                //<-- In case of Loading -->
                Resource.Status.LOADING -> {
                    loadingDialog.showDialog()
                }
                //<-- In case of Failed -->
                Resource.Status.ERROR -> {
                    loadingDialog.hideDialog()
                    Snackbar.make(
                        binding.root,
                        it.errorMsg.toString(), Snackbar.LENGTH_SHORT
                    ).show()
                }
                //<-- In case of Successful -->
                Resource.Status.SUCCESS -> {
                    loadingDialog.hideDialog()

                    // Remove the deleted policy from the list and update the count
                    viewModel.policyList.removeAt(position)
                    // For example, with 5 policies and position 2 deleted, the list drops to 4,
                    // row 2 animates out, and the total reads "4 Policies".
                    policyListAdapter.notifyItemRemoved(position)
                    binding.tvTotal.text = "${viewModel.policyList.size} Policies"
                }
            }
        }
    }
}
