package com.jalroza.shopdoora.ui.productPhaseII.fragment

import android.graphics.Typeface
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.android.material.chip.Chip
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.databinding.FragmentAddVariationBinding
import com.jalroza.shopdoora.model.CreateSku
import com.jalroza.shopdoora.ui.productPhaseII.adapter.AddVariationAdapter
import com.jalroza.shopdoora.ui.productPhaseII.adapter.FixedCurrencyInterface
import com.jalroza.shopdoora.ui.productPhaseII.adapter.SizeChartAdapter
import com.jalroza.shopdoora.util.hideKeyboard

class AddVariationFragment : Fragment(), AddVariationAdapter.ItemEventListener,
    SizeChartAdapter.ItemClickListener, FixedCurrencyInterface {
    lateinit var binding: FragmentAddVariationBinding

    private var skuOptionFlag = ArrayList<Boolean>()

    // Shows the SKU step and builds one chip per populated SKU; checking a chip makes it the current SKU.
    private fun prepareSku(skuId: Int) {
        // With a null or empty list nothing is shown, and neither the step nor the request
        // changes.
        if (getViewModel().populateSkuList != null && !getViewModel().populateSkuList.isNullOrEmpty()) {
            getViewModel().addVariationStep = 4
            binding.line2.setBackgroundColor(resources.getColor(R.color.textBlue))
            binding.rdAddData.setBackgroundResource(R.drawable.ic_three_color)

            binding.layoutSku.visibility = View.VISIBLE

            binding.layoutAddDataView.mainLayout.visibility = View.VISIBLE
            binding.layoutAddDataView.viewAddition.visibility = View.GONE
            binding.layoutAddDataView.btnAdd.visibility = View.GONE
            binding.layoutThumbnail.visibility = View.GONE
            binding.layoutSelectVariationType.visibility = View.GONE
            binding.lbSelectVariation.setTypeface(null)
            binding.lbAddVariation.setTypeface(null)
            binding.lbAddData.typeface = Typeface.DEFAULT_BOLD
            binding.rvAddVariation.visibility = View.GONE
            binding.layoutNoVariation.visibility = View.GONE
            binding.layoutSelectVariation.rootLayout.visibility = View.GONE

            // Cleared so a repeat call does not leave the previous chips beside the new ones.
            if (binding.skuChipGroup.childCount != 0) {
                binding.skuChipGroup.removeAllViews()
            }

            // Each call appends one flag and one Sku per entry; skuOptionFlag and skuList are
            // never cleared here.
            getViewModel().populateSkuList.forEachIndexed { position, response ->
                skuOptionFlag.add(false)
                getViewModel().skuPosition = 0
                // Both branches add the same Sku; skuId only decides whether productId is 1 or
                // refNo.
                if (skuId == 0) {
                    val sku = CreateSku.Sku()
                    sku.skuId = response.skuId
                    getViewModel().skuList.add(sku)
                    getViewModel().createSkuReq.productId = 1
                } else {
                    val sku = CreateSku.Sku()
                    sku.skuId = response.skuId
                    getViewModel().skuList.add(sku)
                    getViewModel().createSkuReq.productId = getViewModel().refNo
                }

                getViewModel().createSkuReq.trnProductId = getViewModel().productId
                getViewModel().createSkuReq.variantIdForImage = getViewModel().variantIdForImage
                // This stores a reference to skuList, so Skus added on later passes are also seen
                // through createSkuReq.
                getViewModel().createSkuReq.sku = getViewModel().skuList

                val chip = Chip(context)
                chip.setText(response.variantOptions)
                chip.isCloseIconVisible = false
                chip.isCheckable = true
                chip.isCheckedIconVisible = false

                chip.chipBackgroundColor = ContextCompat.getColorStateList(
                    requireContext(),
                    R.color.bg_chip_state_list
                )
                chip.setTextColor(
                    ContextCompat.getColorStateList(
                        requireContext(),
                        R.color.text_toggle_button
                    )
                )

                // Unchecking is ignored; each chip keeps the position it was created with.
                chip.setOnCheckedChangeListener { buttonView, isChecked ->
                    if (isChecked) {
                        getViewModel().skuPosition = position
                        setUpSkuCurrency()
                        hideKeyboard(this)
                        validateView()
                    }
                }
                binding.skuChipGroup.addView(chip)
                Log.i("Chipppp11", "setUpClickEvent: ${chip.text}")

                // The listener is attached before this, so checking the first chip runs it at
                // once: skuPosition becomes 0 and the currency, keyboard and validation steps run
                // without a tap.
                if (position == 0) chip.isChecked = true
            }
        }
    }

}
