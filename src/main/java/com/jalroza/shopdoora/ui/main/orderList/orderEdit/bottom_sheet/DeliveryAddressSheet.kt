/*
 * Bottom sheet for choosing a delivery address that offers two actions: adding a new address or
 * cancelling. setBinding inflates its layout. The click handlers are attached in onClick, after
 * the base class's own setup runs through super.
 */
package com.jalroza.shopdoora.ui.main.orderList.orderEdit.bottom_sheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController

import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.databinding.BottomSheetSelectAddressBinding
import com.jalroza.shopdoora.ui.base.BaseBottomSheetFragment
import com.jalroza.shopdoora.ui.main.orderList.orderEdit.viewModel.OrderEditorViewModel

class DeliveryAddressSheet : BaseBottomSheetFragment<BottomSheetSelectAddressBinding>() {

    val TAG = "DeliveryAddressSheet"

    /**
     * Comes from activityViewModels, so it is the same instance other fragments in the same
     * activity get.
     */
    private val viewModel : OrderEditorViewModel by activityViewModels()

    override fun setBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): BottomSheetSelectAddressBinding {
         return BottomSheetSelectAddressBinding.inflate(inflater,container,false)
    }

    override fun inits(binding: BottomSheetSelectAddressBinding) {

    }

    override fun onViewCreate(view: View, savedInstanceState: Bundle?) {
    }

    override fun onClick() {
        super.onClick()

        binding.btnAddNew.setOnClickListener {
            dismiss()
            // The sheet is closed first, then this fragment's nav controller follows the action to
            // the new-address screen. navigate throws if that action isn't reachable from the
            // current destination.
            findNavController().navigate(R.id.action_basketFragment_to_newAddressFragment)
        }

        // Cancel only dismisses the sheet, with no navigation and nothing stored.
        binding.tvCancel.setOnClickListener {
            dismiss()
        }
    }
}
