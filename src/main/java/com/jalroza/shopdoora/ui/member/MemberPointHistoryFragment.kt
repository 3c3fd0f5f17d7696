/*
 * Shows a member's point history as a list. Once the view exists it observes
 * MemberViewModel.getMemberPointHistory and toggles the progress indicator by status. On success
 * it copies the rows into History objects stored on the view model, then builds the list adapter
 * from them. The view model is scoped to the activity, so the stored list outlives this fragment's
 * view. The empty-state label starts hidden and appears only after a successful load with no rows;
 * errors appear in a short snackbar.
 */
package com.jalroza.shopdoora.ui.member

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.google.android.material.snackbar.Snackbar
import com.jalroza.shopdoora.databinding.FragmentMemberPointHistoryBinding
import com.jalroza.shopdoora.network.Resource
import com.jalroza.shopdoora.ui.member.adapter.MemberPointHistoryListAdapter
import com.jalroza.shopdoora.ui.member.data.MemberViewModel
import com.jalroza.shopdoora.ui.member.model.History
import com.jalroza.shopdoora.util.AlertBox
import com.jalroza.shopdoora.util.LoadingDialog

class MemberPointHistoryFragment: Fragment() {

    private lateinit var binding: FragmentMemberPointHistoryBinding
    /**
     * Obtained from the activity's scope, so this fragment and any other fragment in the same
     * activity that uses activityViewModels get the same instance.
     */
    private val viewModel   : MemberViewModel by activityViewModels()
    private var loadingDialog: LoadingDialog? = null
    private var alertBox: AlertBox? = null
    private lateinit var memberPointHistoryListAdapter: MemberPointHistoryListAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMemberPointHistoryBinding.inflate(inflater, container, false)
        loadingDialog = LoadingDialog(requireActivity())
        alertBox = AlertBox(requireActivity())

        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The order matters: the empty label is hidden before observation begins, so it stays
        // hidden while loading.
        setupView()
        getMemberPointHistoryList()

    }

    private fun setupView() {
        binding.tvEmpty.visibility = View.GONE
    }

    private fun validateView() {
        // This is only meaningful after the SUCCESS branch has assigned the list; a response with
        // zero rows shows the empty label.
        if(viewModel.memberPointHistoryList.isEmpty()) {
            binding.tvEmpty.visibility = View.VISIBLE
        } else {
            binding.tvEmpty.visibility = View.GONE
        }
    }

    private fun getMemberPointHistoryList() {
        // Observing with viewLifecycleOwner ties updates to the view's lifecycle, so callbacks
        // stop once the view is destroyed rather than when the fragment is.
        viewModel.getMemberPointHistory().observe(viewLifecycleOwner) {
            when(it.status) {
                Resource.Status.SUCCESS -> {
                    binding.progress.visibility = View.GONE
                    // The history rows are kept in viewModel.memberPointHistoryList, which the
                    // adapter is built from.
                    viewModel.memberPointHistoryList = ArrayList(it.data!!.map { h -> History(h.id, h.userId, h.pointTypeName, h.levelName, h.point, h.createdDate, h.createdByName, h.url, h.timeAgo) })
                    // A new adapter is created on every success and replaces any earlier one on
                    // the RecyclerView.
                    setupHistoryAdapter()
                    validateView()
                }
                Resource.Status.ERROR -> {
                    binding.progress.visibility = View.GONE
                    val snackBar =
                        Snackbar.make(binding.root, it.errorMsg.toString(), Snackbar.LENGTH_SHORT)
                    snackBar.show()
                }
                Resource.Status.LOADING -> binding.progress.visibility = View.VISIBLE
                else -> {}
            }
        }
    }

    private fun setupHistoryAdapter() {
        memberPointHistoryListAdapter = MemberPointHistoryListAdapter(viewModel.memberPointHistoryList)
        binding.rvPointHistory.apply {
            adapter = memberPointHistoryListAdapter
        }

    }


}
