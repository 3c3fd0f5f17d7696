/*
 * Shows one sent notification in full. It reads the entry at selectPosition from pushNotiList on
 * the activity-scoped view model, so both values must be set before this screen opens. The base
 * class hooks run the flow: setBinding inflates the layout, onViewCreate fills the views, and
 * onClickEvents wires the back and close buttons to navigate up.
 */
package com.jalroza.shopdoora.ui.sentNoti.notiDetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.jalroza.shopdoora.databinding.FragmentNotiDetailBinding
import com.jalroza.shopdoora.ui.base.BaseFragment
import com.jalroza.shopdoora.ui.sentNoti.viewModel.PushNotiViewModel
import com.jalroza.shopdoora.util.posLocalDateTimeFormat

class NotiDetailFragment : BaseFragment<FragmentNotiDetailBinding>() {

    override fun setBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = FragmentNotiDetailBinding.inflate(inflater, container, false)

    /**
     * This is shared with the activity, so the list and selected position set by an earlier screen
     * are visible here.
     */
    private val viewModel: PushNotiViewModel by activityViewModels()

    override fun inits(binding: FragmentNotiDetailBinding) {}

    override fun onViewCreate(view: View, savedInstanceState: Bundle?) {
        setData()
    }

    override fun onClickEvents() {
        super.onClickEvents()
        binding.imgBackBtn.setOnClickListener {
            findNavController().navigateUp()
            onDestroyView()
        }

        // Close does exactly what the back button does.
        binding.btnClose.setOnClickListener {
            findNavController().navigateUp()
            onDestroyView()
        }
    }

    private fun setData(){
        // If selectPosition is outside the list's bounds, this lookup throws instead of showing
        // anything.
        val dataVo = viewModel.pushNotiList[viewModel.selectPosition]
        binding.txtDateTime.posLocalDateTimeFormat(dataVo.notificationDate)
        binding.txtDes.text = dataVo.body
        binding.txtLable.text = dataVo.title
        // An empty redirect action hides the link rows and the SKU rows together.
        if(dataVo.redirectAction.isEmpty()){
            binding.txtLinkToPrd.visibility = View.GONE
            binding.txtLinkTo.visibility = View.GONE
            binding.txtSku.visibility = View.GONE
            binding.txtPrdSku.visibility = View.GONE
        }else{
            binding.txtLinkTo.visibility = View.VISIBLE
            binding.txtLinkToPrd.visibility = View.VISIBLE
            binding.txtLinkToPrd.text = dataVo.redirectAction
            // This is a substring match, so any redirect text containing "Product Detail" reveals
            // the SKU row. For other redirects, the SKU views keep their layout visibility.
            if(dataVo.redirectAction.contains("Product Detail")){
                binding.txtSku.visibility = View.VISIBLE
                binding.txtPrdSku.visibility = View.VISIBLE
                // A sku of "A12" and a productName of "Shoe" display as "A12 (Shoe)".
                binding.txtPrdSku.text = dataVo.sku + " (${dataVo.productName})"
            }
        }

    }



}
