package com.jalroza.shopdoora.ui.productPhaseII.fragment

import android.graphics.Typeface
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.jalroza.shopdoora.databinding.FragmentVariationPhaseIIBinding
import com.jalroza.shopdoora.model.VariantBody
import com.jalroza.shopdoora.network.Resource
import com.jalroza.shopdoora.ui.phaseII.model.Variation
import com.jalroza.shopdoora.ui.productPhaseII.adapter.AddVariationAdapter
import com.jalroza.shopdoora.ui.productPhaseII.adapter.SizeChartAdapter

class VariationFragment : Fragment(), AddVariationAdapter.ItemEventListener,
        SizeChartAdapter.ItemClickListener {

    private lateinit var binding : FragmentVariationPhaseIIBinding
    private var skuOptionFlag: ArrayList<Boolean> = ArrayList()
    private var appName: String? = null

    // Switches between the "no variation" data view and the variation selection steps.
    private fun onNoVariationCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        viewModel.setNoVariation(isChecked)
        if (isChecked) {
            binding.layoutSelectVariation.rootLayout.visibility = View.GONE
            binding.layoutAddDataView.mainLayout.visibility = View.VISIBLE
            binding.layoutStep.visibility = View.GONE
        } else {
            binding.layoutSelectVariation.rootLayout.visibility = View.VISIBLE
            binding.layoutAddDataView.mainLayout.visibility = View.GONE
            binding.layoutStep.visibility = View.VISIBLE
        }
    }

    private fun getVariationList(productId: Int) {
        viewModel.getVariationList(productId).observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.SUCCESS -> {
                    // Cleared first so each SUCCESS emission replaces the list rather than
                    // appending to entries from an earlier load.
                    viewModel.getVariationList().clear()
                    loadingDialog.hideDialog()
                    // With no variations on the server, a "Default" variant is created so the
                    // product always ends up with at least one variation entry.
                    if (it.data.isNullOrEmpty()) {
                        createVariant(productId)
                    } else {
                        if (it.data!!.size == 0) {
                            createVariant(productId)
                        } else {
                            viewModel.setVariationList(it.data!!)
                            // Keeps a copy of the loaded variations; setUpVariation refills the
                            // working list from it when the list has been emptied.
                            variationViewModel.getSavedUnBindVariationList().addAll(viewModel.getVariationList())
                            // Only step 1 builds the selection checkboxes; other steps keep the
                            // loaded list without touching the UI.
                            if (viewModel.getAddVariationStep() == 1) {
                                setUpVariation()
                            }
                        }
                    }
                }
                Resource.Status.ERROR -> {
                    loadingDialog.hideDialog()
                }
                Resource.Status.LOADING -> {
                    loadingDialog.showDialog()
                }
            }
        }
    }

    private fun createVariant(productId: Int) {
        // The name "Default" is what setUpVariation checks on the first entry to treat the product
        // as having no variations.
        val createVariantBody = VariantBody(productId = productId, name = "Default")
        viewModel.createVariant(createVariantBody).observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.SUCCESS -> {
                    loadingDialog.hideDialog()
                    viewModel.getVariationList().clear()
                    if (it.data != null) {
                        viewModel.getVariationList().add(
                            Variation(
                                variationId = it.data!!.variantId,
                                name = "Default",
                                optionValue = ArrayList()
                            ))
                        if (viewModel.getAddVariationStep() == 1) {
                            setUpVariation()
                        }
                    }
                }
                Resource.Status.ERROR -> {
                    loadingDialog.hideDialog()
                }
                Resource.Status.LOADING -> {
                    loadingDialog.showDialog()
                }
            }
        }
    }

    // Flags each SKU as complete when its required price fields are not zero.
    private fun getCheckEmpty() {
        // Rebuilt on every check with one flag per SKU, in SKU order. With no SKUs no flag is
        // false, so steps 3 and later pass.
        skuOptionFlag.clear()
        viewModel.getCreateSkuReq().sku.forEachIndexed {
                index, _ ->
            skuOptionFlag.add(false)
            // A ranged SKU needs both ends set: fromPrice 100 with toPrice 0 gives false.
            // Otherwise only price must be non-zero.
            skuOptionFlag[index] = if (viewModel.getCreateSkuReq().sku[index].hasFromToPrice) {
                !(viewModel.getCreateSkuReq().sku[index].fromPrice == 0 ||
                        viewModel.getCreateSkuReq().sku[index].toPrice == 0)
            } else {
                viewModel.getCreateSkuReq().sku[index].price != 0
            }
        }
    }

    private fun checkRequirements(button : Button) {
        var isValid = false
        // SKU flags are refreshed before the step branches, so steps 3 and later read the current
        // prices.
        getCheckEmpty()
        if (viewModel.getAddVariationStep() == 1) {
            // With variations, at least one must be checked. With no variations, the single price
            // or both range prices must be non-zero.
            isValid = if (!viewModel.isNoVariation()) {
                viewModel.getCheckVariant().contains(true)
            } else {
                if (viewModel.getNoVariationFromToPrice())
                    viewModel.getNoVariationFromPrice() != 0 && viewModel.getNoVariationToPrice() != 0
                else viewModel.getNoVariationPrice() != 0
            }
        } else if (viewModel.getAddVariationStep() == 2) {
            // Step 2 passes if the product already has variants, if the list is empty, or if the
            // first variation has at least one option value.
            isValid = if (!viewModel.getProductDetailData().variant.isNullOrEmpty()) {
                true
            } else if (viewModel.getVariationList().isNullOrEmpty() ||
                viewModel.getVariationList().size == 0 ||
                viewModel.getVariationList()[0].optionValue.size > 0
            ) {
                true
            } else {
                false
            }
        }
        else if (viewModel.getAddVariationStep() == 3) {
            isValid = !skuOptionFlag.contains(false)
        } else {
            isValid = !skuOptionFlag.contains(false)
        }
        button.isEnabled = isValid
    }

    private fun setUpVariation() {
        if (viewModel.getVariationList().isNullOrEmpty()) {
            binding.switchNoVariation.isChecked = true
            binding.layoutSelectVariation.rootLayout.visibility = View.GONE
            binding.layoutAddDataView.mainLayout.visibility = View.VISIBLE
            binding.layoutStep.visibility = View.GONE
        } else {
            // A first entry named "Default" comes from createVariant and marks a product without
            // variations.
            if (viewModel.getVariationList()[0].name == "Default") {
                viewModel.setSelectVariantStep1(true)
                // In EDIT mode the switch and layouts are left as they are.
                if (viewModel.getSelectedMode() != "EDIT") {
                    binding.switchNoVariation.isChecked = true
                    viewModel.setNoVariation(true)
                    // Disabled so a "Default"-only product cannot be switched over to the
                    // variation steps.
                    binding.switchNoVariation.isEnabled = false
                    binding.layoutNoVariation.visibility = View.VISIBLE
                    binding.layoutSelectVariation.rootLayout.visibility = View.GONE
                    checkRequirements(binding.btnNext)
                }
            } else {
                binding.switchNoVariation.isChecked = false
                binding.layoutSelectVariation.rootLayout.visibility = View.VISIBLE
                binding.layoutAddDataView.mainLayout.visibility = View.GONE
                binding.layoutStep.visibility = View.VISIBLE
                binding.layoutNoVariation.visibility = View.GONE
                viewModel.setNoVariation(false)
                if (viewModel.getAddVariationStep() == 1) {
                    viewModel.getSkuList().clear()
                    // The select-all checkbox is shown only for these two app names.
                    if (appName == "MyPet_Dev" || appName == "MyPet") {
                        binding.layoutSelectVariation.chkNoVariation.visibility = View.VISIBLE
                        binding.layoutSelectVariation.chkNoVariation.setOnClickListener {
                            if (binding.layoutSelectVariation.chkNoVariation.isChecked) {
                                viewModel.getCheckedVariationListInStep1()
                                    .addAll(viewModel.getVariationList())
                                viewModel.getCheckVariant().forEachIndexed { index, _ ->
                                    viewModel.getCheckVariant()[index] = true
                                }
                                for (i in 0 until viewModel.getAddVariationCheckBoxFrag1().size - 1) {
                                    viewModel.getAddVariationCheckBoxFrag1()[i]!!.isChecked =
                                        binding.layoutSelectVariation.chkNoVariation.isChecked
                                }
                            } else {
                                viewModel.getVariationList().clear()
                                viewModel.getCheckedVariationListInStep1().clear()
                                viewModel.getAddVariationCheckBoxFrag1().forEachIndexed { index, _ ->
                                    viewModel.getCheckVariant()[index] = false
                                    viewModel.getAddVariationCheckBoxFrag1()[index]!!.isChecked =
                                        false
                                }
                            }
                            checkRequirements(binding.btnNext)
                        }
                    }
                    // Old checkboxes and flags are dropped so repeated calls rebuild from the
                    // current list instead of stacking duplicates.
                    binding.layoutSelectVariation.layoutCheckBox.removeAllViews()
                    // Refilled below with one false per variation, so each flag index matches a
                    // checkbox position.
                    viewModel.getCheckVariant().clear()
                    binding.lbSelectVariation.typeface = Typeface.DEFAULT_BOLD
                    binding.lbAddVariation.typeface = null
                    binding.lbAddData.typeface = null
                    viewModel.getCheckedVariationListInStep1().clear()

                    // Unchecking select-all clears the working list, so it is restored from the
                    // saved copy before the boxes are drawn.
                    if (viewModel.getVariationList().isNullOrEmpty()) {
                        viewModel.getVariationList().addAll(variationViewModel.getSavedUnBindVariationList())
                    }

                    for (item: Variation in viewModel.getVariationList()) {
                        viewModel.getCheckVariant().add(false)
                        val box = CheckBox(context)
                        box.layoutParams = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        )
                        box.text = item.name
                        binding.layoutSelectVariation.layoutCheckBox.addView(box)
                        box.setOnCheckedChangeListener { buttonView, isChecked ->
                            if (isChecked) {
                                viewModel.getVariationList().forEach { variation ->
                                    if (variation.name == box.text) {
                                        viewModel.getCheckedVariationListInStep1().add(variation)
                                    }
                                }
                            } else {
                                viewModel.getVariationList().forEach { variation ->
                                    if (variation.name == box.text) {
                                        viewModel.getCheckedVariationListInStep1().remove(variation)
                                    }
                                }
                            }
                            viewModel.getCheckedVariationListInStep1().forEachIndexed {
                                    index, _ ->
                                viewModel.getCheckVariant()[index] = true
                            }
                            // Re-evaluated on each toggle so the Next button follows the current
                            // selection.
                            checkRequirements(binding.btnNext)
                        }
                    }
                }
            }

        }
    }

}
