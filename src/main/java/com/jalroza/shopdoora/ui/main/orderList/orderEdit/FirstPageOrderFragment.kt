/*
 * Entry screen of the order-editing flow: it inflates its layout binding and wires four buttons,
 * one closing the hosting activity and three moving to other screens through navigation actions.
 * The scan and custom-product paths set the shared view model's fromBasketEdit flag to false
 * before navigating, while the add-from-list path leaves it unchanged.
 */
package com.jalroza.shopdoora.ui.main.orderList.orderEdit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.databinding.FragmentFirstPageOrderBinding
import com.jalroza.shopdoora.ui.base.BaseFragment
import com.jalroza.shopdoora.ui.main.orderList.orderEdit.viewModel.OrderEditorViewModel

class FirstPageOrderFragment :  BaseFragment<FragmentFirstPageOrderBinding>(){
    /**
     * activityViewModels scopes this view model to the hosting activity, so other fragments of
     * that activity that use activityViewModels share the same fromBasketEdit value.
     */
    private val viewModel : OrderEditorViewModel by activityViewModels()
    override fun setBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentFirstPageOrderBinding {
       return FragmentFirstPageOrderBinding.inflate(inflater,container,false)
    }

    override fun onViewCreate(view: View, savedInstanceState: Bundle?) {

    }

    override fun inits(binding: FragmentFirstPageOrderBinding) {

    }

    override fun onClickEvents() {
        super.onClickEvents()
        binding.imgOrderBack.setOnClickListener {
            // Finishing the activity leaves the whole editor, not just this screen.
            requireActivity().finish()
        }
        binding.btnAddfromList.setOnClickListener {
            findNavController().navigate(R.id.action_firstPageOrderFragment_to_createOrderFragment)
        }
        binding.btnScan.setOnClickListener {
            viewModel.fromBasketEdit = false
            findNavController().navigate(R.id.action_firstPageOrderFragment_to_barCodeScannerFragment)
        }
        binding.btnCustom.setOnClickListener {
            viewModel.fromBasketEdit = false
            findNavController().navigate(R.id.action_firstPageOrderFragment_to_customProductFragment)
        }
    }
}
