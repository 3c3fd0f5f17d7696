/*
 * Shows an order's history list using the activity-scoped PhaseIIOrderViewModel, the same instance
 * other fragments of this activity get through activityViewModels. The back button pops the
 * navigation stack. The note button calls observe, which subscribes to getOrderActivity and
 * handles each Resource status: LOADING shows the dialog, ERROR shows the message in a toast, and
 * SUCCESS either fills the list or sets an empty-state title.
 */
package com.jalroza.shopdoora.ui.phasellorderdetail.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.jalroza.shopdoora.databinding.FragmentOrderActivitiesBinding
import com.jalroza.shopdoora.model.response.OrderHistory
import com.jalroza.shopdoora.network.Resource
import com.jalroza.shopdoora.ui.base.BaseFragment
import com.jalroza.shopdoora.ui.phasellorderdetail.PhaseIIOrderViewModel
import com.jalroza.shopdoora.ui.phasellorderdetail.adapter.OrderActivityAdapter
import com.jalroza.shopdoora.util.LoadingDialog
import com.jalroza.shopdoora.util.showToast

class OrderActivitiesFragment : BaseFragment<FragmentOrderActivitiesBinding>() {

    private val viewModel: PhaseIIOrderViewModel by activityViewModels()
    /**
     * Built on first use, so requireActivity runs only once the dialog is actually shown or
     * hidden.
     */
    private val loadingDialog by lazy { LoadingDialog(requireActivity()) }

    override fun onViewCreate(view: View, savedInstanceState: Bundle?) {
    }

    override fun onClickEvents() {
        super.onClickEvents()
        binding.imgBtnBack.setOnClickListener { findNavController().navigateUp() }
        binding.imgBtnNote.setOnClickListener {
            observe()
        }
    }

    override fun observe() {
        super.observe()
        // Tied to the view lifecycle, so updates stop once the fragment's view is destroyed.
        viewModel.getOrderActivity().observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.SUCCESS -> {
                    loadingDialog.hideDialog()
                    // Null and empty data both land here and leave the list untouched, so an
                    // adapter set by an earlier success stays in place.
                    if (it.data.isNullOrEmpty()) {
                        binding.txtTitle.text = "No Order History"
                    } else {
                        @Suppress("NAME_SHADOWING")
                        val it = it.data as List<OrderHistory>
                        setupView(it)
                    }
                }
                Resource.Status.ERROR -> {
                    requireContext().showToast(it.errorMsg.toString())
                    loadingDialog.hideDialog()
                }
                Resource.Status.LOADING -> loadingDialog.showDialog()
            }
        }
    }

    private fun setupView(data: List<OrderHistory>) {
        binding.txtTitle.text = "Order Activities"
        binding.recOrderHisList.apply {
            // Lets RecyclerView skip re-measuring itself when the adapter's contents change.
            setHasFixedSize(true)
            // A new adapter is built on every successful result and replaces any earlier one.
            adapter = OrderActivityAdapter(data)
        }
    }

    override fun setBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentOrderActivitiesBinding =
        FragmentOrderActivitiesBinding.inflate(inflater, container, false)

    override fun inits(binding: FragmentOrderActivitiesBinding) {

    }
}
