package com.jalroza.shopdoora.ui.productPhaseII.fragment

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.android.material.chip.Chip
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.databinding.FragmentVariationPhaseIIBinding
import com.jalroza.shopdoora.model.CreateSku
import com.jalroza.shopdoora.network.Resource
import com.jalroza.shopdoora.ui.productPhaseII.adapter.AddVariationAdapter
import com.jalroza.shopdoora.ui.productPhaseII.adapter.SizeChartAdapter
import com.jalroza.shopdoora.util.hideKeyboard
import com.jalroza.shopdoora.util.showToast
import java.util.ArrayList

class VariationFragment : Fragment(), AddVariationAdapter.ItemEventListener,
    SizeChartAdapter.ItemClickListener {

    interface OnBackClick {
        fun onBackClick()
        fun onVariationNextClick()
    }

    private var backClick: OnBackClick? = null
    private lateinit var binding: FragmentVariationPhaseIIBinding
    private var skuOptionFlag: ArrayList<Boolean> = ArrayList()
    private var appName: String? = null

    private fun onCreatedSku(it: Resource) {
        when (it.status) {
            Resource.Status.SUCCESS -> {
                loadingDialog.hideDialog()
                viewModel.isVariantAdd = true
                viewModel.selectedMode = "EDIT"
                // A productInfoId of 0 means it has not been set yet, so refNo is used in its
                // place.
                if (viewModel.productInfoId == 0) {
                    viewModel.productInfoId = viewModel.refNo
                }
                // Throws if no OnBackClick has been assigned.
                backClick!!.onVariationNextClick()
            }
            Resource.Status.ERROR -> {
                requireContext().showToast(it.errorMsg.toString())
                loadingDialog.hideDialog()
            }
            Resource.Status.LOADING -> {
                loadingDialog.showDialog()
            }
            else -> {}
        }
    }

    private fun prepareSku(skuId: Int) {
        val skuList = viewModel.populateSkuList
        if (!skuList.isNullOrEmpty()) {
            viewModel.addVariationStep = 4
            hideShowState()
            // Clears chips from an earlier call so that calling this again does not leave
            // duplicate chips.
            if (binding.skuChipGroup.childCount != 0) {
                binding.skuChipGroup.removeAllViews()
            }
            for ((skuIndex, sku) in skuList.withIndex()) {

                skuOptionFlag.add(false)
                viewModel.skuPosition = 0
                val skuData: CreateSku.Sku
                if (skuId == 0) {
                    skuData = CreateSku.Sku()
                    skuData.skuId = sku.skuId
                    viewModel.skuList.add(skuData)
                    viewModel.createSkuReq.productId = viewModel.refNo
                } else {
                    skuData = CreateSku.Sku()
                    skuData.skuId = sku.skuId
                    viewModel.skuList.add(skuData)
                    viewModel.createSkuReq.productId = viewModel.refNo
                }
                viewModel.createSkuReq.trnProductId = viewModel.productId
                viewModel.createSkuReq.variantIdForImage = viewModel.variantIdForImage
                // createSkuReq.sku is the same list as viewModel.skuList, so later edits to either
                // list show up in both.
                viewModel.createSkuReq.sku = viewModel.skuList

                val chip = Chip(getContext())
                chip.text = sku.variantOptions
                chip.isCloseIconVisible = false
                chip.isCheckable = true
                chip.isCheckedIconVisible = false
                chip.chipBackgroundColor = ContextCompat.getColorStateList(
                    requireContext(), R.color.bg_chip_state_list
                )
                chip.setTextColor(
                    ContextCompat.getColorStateList(
                        requireContext(), R.color.text_toggle_button
                    )
                )
                // Only a check fires this listener, not an uncheck. The captured skuIndex is this
                // chip's position in populateSkuList, which validateView uses as an index into
                // createSkuReq.sku.
                chip.setOnCheckedChangeListener { _, checked ->
                    if (checked) {
                        viewModel.skuPosition = skuIndex
                        hideKeyboard()
                        validateView()
                    }
                }
                binding.skuChipGroup.addView(chip)
                // Checking the first chip after its listener is attached fires that listener,
                // which sets skuPosition to 0 and fills the form through validateView for the
                // first SKU.
                if (skuIndex == 0) chip.isChecked = true
            }
        }
    }

    private fun validateView() {
        binding.btnNext.checkRequirements()
        binding.layoutAddDataView.etDisplayPrice.requestFocus()
        // Throws if skuPosition is past the end of createSkuReq.sku, so every chip needs a
        // matching entry in that list.
        val skuData = viewModel.createSkuReq.sku[viewModel.skuPosition]
        if (skuData.hasFromToPrice) {
            // For a SKU with a from/to price, the switch is on only when appName is "Tyre78".
            if (appName == "Tyre78") {
                binding.layoutAddDataView.switchFromToPrice.isChecked = true
            } else {
                binding.layoutAddDataView.switchFromToPrice.isChecked = false
            }
            // A price of 0 counts as not entered: the field is cleared and the error is enabled
            // with an empty message.
            if (skuData.fromPrice == 0) {
                binding.layoutAddDataView.etFromPrice.setText("")
                binding.layoutAddDataView.txtInputLayoutFromPrice.error = ""
                binding.layoutAddDataView.txtInputLayoutFromPrice.isErrorEnabled = true
            } else {
                binding.layoutAddDataView.etFromPrice.setText(skuData.fromPrice.toString())
                binding.layoutAddDataView.txtInputLayoutFromPrice.isErrorEnabled = false
            }

            if (skuData.toPrice == 0) {
                binding.layoutAddDataView.etToPrice.setText("")
                binding.layoutAddDataView.txtInputLayoutToPrice.error = ""
                binding.layoutAddDataView.txtInputLayoutToPrice.isErrorEnabled = true
            } else {
                binding.layoutAddDataView.etToPrice.setText(skuData.toPrice.toString())
                binding.layoutAddDataView.txtInputLayoutToPrice.isErrorEnabled = false
            }

        } else {
            binding.layoutAddDataView.switchFromToPrice.isChecked = false
            if (skuData.price == 0) {
                binding.layoutAddDataView.etDisplayPrice.setText("")
                binding.layoutAddDataView.txtInputLayoutPrice.error = "Plz Enter Price"
                binding.layoutAddDataView.txtInputLayoutPrice.isErrorEnabled = true

            } else {
                binding.layoutAddDataView.etDisplayPrice.setText(skuData.price.toString())
                binding.layoutAddDataView.txtInputLayoutPrice.isErrorEnabled = false

            }
        }
        binding.layoutAddDataView.switchFixPrice.isChecked = skuData.isFixedCurrencyPrice
        // A purchase price of 0 clears the field but leaves the error state as it was.
        if (skuData.purchasePrice == 0) {
            binding.layoutAddDataView.etPurchasedPrice.setText("")
        } else {
            binding.layoutAddDataView.etPurchasedPrice.setText(skuData.purchasePrice.toString())
            binding.layoutAddDataView.txtInputLayoutPurchased.isErrorEnabled = false
        }
        // A null weight counts as 0. When the amount is not above 0, the weight fields keep
        // whatever the previous SKU left in them. A missing symbol falls back to "kg".
        if ((skuData.weight?.amount ?: 0.0) > 0.0) {
            binding.layoutAddDataView.autoWeight.setText(skuData.weight?.symbol ?: "kg")
            viewModel.selectWeightUnitId = skuData.weight?.weightId ?: 0
            viewModel.selectSymbol = skuData.weight?.symbol ?: "kg"
            binding.layoutAddDataView.txtInputLayoutWeight.suffixText =
                skuData.weight?.symbol ?: "kg"
            binding.layoutAddDataView.etDisplayWeight.setText("${skuData.weight?.amount}")
        }
        if (skuData.qty == 0) {
            binding.layoutAddDataView.etQty.setText("")
            binding.layoutAddDataView.txtInputLayoutQty.error = "Plz Enter Qty"
            binding.layoutAddDataView.txtInputLayoutQty.isErrorEnabled = true
        } else {
            binding.layoutAddDataView.etQty.setText(skuData.qty.toString())
            binding.layoutAddDataView.txtInputLayoutQty.isErrorEnabled = false
        }
    }

}
