/*
 * Shows the delivery home screen: it loads product types and then delivery types through the
 * activity-scoped view model, and displays how many of each exist. The two requests run in
 * sequence, because the delivery-type request is started only from the product-type success
 * branch. The counts are written only after both requests succeed. The loading dialog opened by
 * the first request stays up until the second finishes or either one fails. The buttons close the
 * activity or navigate to the product-type and delivery-type list screens.
 */
package com.jalroza.shopdoora.ui.delivery.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.google.android.material.snackbar.Snackbar
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.databinding.FragmentDeliveryHomeBinding
import com.jalroza.shopdoora.network.Resource
import com.jalroza.shopdoora.ui.delivery.data.DeliveryViewModel
import com.jalroza.shopdoora.util.AlertBox
import com.jalroza.shopdoora.util.LoadingDialog

class DeliveryHomeFragment : Fragment() {

    private lateinit var binding: FragmentDeliveryHomeBinding
    /**
     * Scoped to the host activity, so the lists stored on it are shared with the other fragments
     * of that activity.
     */
    private val viewModel: DeliveryViewModel by activityViewModels()

    private lateinit var loadingDialog:LoadingDialog
    private lateinit var alertBox: AlertBox

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding=FragmentDeliveryHomeBinding.inflate(inflater,container,false)
        loadingDialog= LoadingDialog(requireActivity())
        alertBox= AlertBox(requireActivity())
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupClickEvents()
        loadData()

    }

    private fun setupView(){
        binding.apply {
            // For example, a stored product list of 3 items shows "3 Product Types"; both counts
            // come from lists that the two observers store.
            tvTotalProductType.text="${viewModel.productTypeList.size} Product Types"
            tvTotalDeliveryType.text="${viewModel.deliveryTypeList.size} Delivery Options"
        }
    }

    private fun loadData(){
        getProductTypeList()
    }

    private fun setupClickEvents(){
        binding.btnBack.setOnClickListener {
            requireActivity().finish()
        }

        binding.btnProductType.setOnClickListener {
            findNavController().navigate(R.id.action_deliveryHomeFragment_to_productTypeListFragment)
        }

        binding.btnDeliveryType.setOnClickListener {
            findNavController().navigate(R.id.action_deliveryHomeFragment_to_deliveryTypeListFragment)
        }
    }

    private fun getProductTypeList() {
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so callbacks
        // do not reach a binding from an old view.
        viewModel.getProductTypeList().observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.LOADING -> {
                    // Nothing hides the dialog in this branch, so it stays open across the
                    // delivery-type request.
                    loadingDialog.showDialog()
                }
                Resource.Status.ERROR -> {
                    loadingDialog.hideDialog()
                    Snackbar.make(binding.root, it.errorMsg.toString(), Snackbar.LENGTH_SHORT)
                        .show()
                }
                Resource.Status.SUCCESS -> {
                    viewModel.productTypeList = it.data!!
                    // The delivery-type request starts only here; an ERROR in the product-type
                    // request stops the chain.
                    getDeliveryTypeList()
                }
                else -> {}
            }
        }
    }

    private fun getDeliveryTypeList() {
        viewModel.getDeliveryTypeList().observe(viewLifecycleOwner) {
            when (it.status) {
                // There is no LOADING branch because the dialog from the product-type request is
                // still showing.
                Resource.Status.ERROR -> {
                    loadingDialog.hideDialog()
                    Snackbar.make(binding.root, it.errorMsg.toString(), Snackbar.LENGTH_SHORT)
                        .show()
                }
                Resource.Status.SUCCESS -> {
                    loadingDialog.hideDialog()
                    viewModel.deliveryTypeList = it.data!!
                    setupView()
                }
                else -> {}
            }
        }
    }

}
