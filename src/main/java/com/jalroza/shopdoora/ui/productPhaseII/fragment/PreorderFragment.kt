/*
 * A fragment whose add-pre-order button asks the activity-scoped ProductPhaseIIViewModel for the
 * variant list and opens an AddPre_OrderFragment bottom sheet. The sheet is built once each time
 * the view is created, with this fragment as its target. Variant results come back through the
 * variantStatus observer, which only logs successful data.
 */
package com.jalroza.shopdoora.ui.productPhaseII.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.jalroza.shopdoora.databinding.FragmentPreorderBinding
import com.jalroza.shopdoora.network.Resource
import com.jalroza.shopdoora.ui.productPhaseII.bottomsheet.AddPre_OrderFragment
import com.jalroza.shopdoora.ui.productPhaseII.viewModels.ProductPhaseIIViewModel

class PreorderFragment : Fragment() {
private var preOrderBottomDialog :AddPre_OrderFragment? = null
private lateinit var binding: FragmentPreorderBinding
    private val viewModel: ProductPhaseIIViewModel by activityViewModels()
        override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
         binding = FragmentPreorderBinding.inflate(layoutInflater, container, false)
            // The listener can be registered before setupBottomSheets runs, because the dialog is
            // only dereferenced on a tap, and by then onCreateView has created it.
            onClick()
        fetchData()
        setupBottomSheets()
        return binding.root
    }

    private fun fetchData() {
        viewModel.variantStatus.observe(viewLifecycleOwner){
            when (it.status) {
                Resource.Status.SUCCESS -> {
                    Log.i("TAGAGAGAGAA", "fetchData: ${it.data}")
                }
                else -> {
                }
            }
        }
    }

    private fun setupBottomSheets() {
        preOrderBottomDialog = AddPre_OrderFragment()
        preOrderBottomDialog?.setTargetFragment(this@PreorderFragment, 1000)
    }

    private fun onClick(){
        binding.btnAddPreOrder.setOnClickListener {
            viewModel.getVariantList()

            // Stops the same sheet from being shown twice when the button is tapped again while
            // the sheet is still attached.
            if (!preOrderBottomDialog!!.isAdded) {
                preOrderBottomDialog?.show(parentFragmentManager, preOrderBottomDialog?.TAG)
            }
        }
    }

}
