package com.jalroza.shopdoora.ui.productPhaseII.fragment

import android.graphics.Typeface
import android.util.Log
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.jalroza.shopdoora.databinding.FragmentAddVariationBinding
import com.jalroza.shopdoora.ui.productPhaseII.adapter.AddVariationAdapter
import com.jalroza.shopdoora.ui.productPhaseII.adapter.FixedCurrencyInterface
import com.jalroza.shopdoora.ui.productPhaseII.adapter.SizeChartAdapter
import com.jalroza.shopdoora.util.LoadingDialog
import com.jalroza.shopdoora.util.showToast

class AddVariationFragment : Fragment(), AddVariationAdapter.ItemEventListener,
    SizeChartAdapter.ItemClickListener, FixedCurrencyInterface {

    lateinit var binding: FragmentAddVariationBinding
    lateinit var loadingDialog: LoadingDialog
    private var appName: String? = null

    /**
     * This chooses one of three layouts. An empty list means no variation, a leading "Default"
     * means a single default variant, and anything else shows the variant-selection step.
     */
    private fun setUpVariation() {
        if (viewModel.variationList.isNullOrEmpty()) {
            binding.switchNoVariation.isChecked = true
            binding.layoutSelectVariation.rootLayout.visibility = View.GONE
            binding.layoutAddDataView.mainLayout.visibility = View.VISIBLE
            binding.layoutStep.visibility = View.GONE

        } else {
            // Only the first entry is checked. A list whose first variation is named "Default" is
            // treated as a single default variant.
            if (viewModel.variationList[0].name == "Default") {
                viewModel.selectVariantStep1 = true
                // In EDIT mode, the switch and layouts are left as they are and only the progress
                // bar is hidden.
                if (viewModel.selectedMode == "EDIT") {
                    binding.progressBar.visibility = View.GONE
                } else {
                    binding.switchNoVariation.isChecked = true
                    viewModel.isNoVariation = true
                    binding.switchNoVariation.isEnabled = false
                    binding.layoutNoVariation.visibility = View.VISIBLE
                    binding.progressBar.visibility = View.GONE
                    binding.layoutSelectVariation.rootLayout.visibility = View.GONE
                    checkRequirements(binding.btnNext)
                }
            } else {
                binding.switchNoVariation.isChecked = false
                binding.layoutSelectVariation.rootLayout.visibility = View.VISIBLE
                binding.layoutAddDataView.mainLayout.visibility = View.GONE
                binding.layoutStep.visibility = View.VISIBLE
                binding.layoutNoVariation.visibility = View.GONE
                binding.progressBar.visibility = View.GONE
                viewModel.isNoVariation = false
                if (viewModel.addVariationStep == 1) {
                    viewModel.skuList.clear()
                    // The no-variation checkbox is offered only for these app names.
                    if (appName == "MyPet_Dev" || appName == "MyPet" || appName == "ITBaby") {
                        binding.layoutSelectVariation.chkNoVariation.visibility = View.VISIBLE
                        binding.layoutSelectVariation.chkNoVariation.setOnClickListener {

                            if (binding.layoutSelectVariation.chkNoVariation.isChecked) {
                                binding.switchNoVariation.isChecked = true
                                viewModel.defaultVariantionForMypet = true
                                viewModel.isNoVariation = true
                                viewModel.selectVariantStep1 = true
                                binding.switchNoVariation.isEnabled = false
                                binding.layoutNoVariation.visibility = View.VISIBLE
                                binding.progressBar.visibility = View.GONE
                                binding.layoutSelectVariation.layoutCheckBox.visibility = View.GONE
                                checkRequirements(binding.btnNext)
                            } else {
                                binding.switchNoVariation.isChecked = false
                                viewModel.isNoVariation = false
                                viewModel.defaultVariantionForMypet = false
                                // The switch stays disabled whichever way the box is toggled.
                                // Here, the checkbox alone drives no-variation mode.
                                binding.switchNoVariation.isEnabled = false
                                binding.layoutNoVariation.visibility = View.GONE
                                binding.progressBar.visibility = View.GONE
                                binding.layoutSelectVariation.layoutCheckBox.visibility = View.VISIBLE
                                if (viewModel.checkVariant.contains(true)) {
                                    viewModel.selectVariantStep1 = true
                                } else {
                                    showToast(requireContext(), "Please select one variant")
                                }
                            }

                        }
                    }
                    // Step 1 rebuilds everything from scratch. The old boxes, flags and checked
                    // list are cleared first so the loop does not append duplicates and break the
                    // index alignment with variationList.
                    binding.layoutSelectVariation.layoutCheckBox.removeAllViews()
                    viewModel.checkVariant.clear()
                    binding.lbSelectVariation.typeface = Typeface.DEFAULT_BOLD
                    binding.lbAddVariation.typeface = null
                    binding.lbAddData.typeface = null
                    viewModel.checkedVariationListInStep1.clear()

                    for (variationItem in viewModel.variationList) {
                        // One false is appended per variation, so checkVariant[i] always refers to
                        // variationList[i]. The lookups in the listener depend on this.
                        viewModel.checkVariant.add(false)

                        val checkBox = CheckBox(context)
                        val layoutParam = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        )
                        checkBox.layoutParams = layoutParam
                        checkBox.text = variationItem.name
                        binding.layoutSelectVariation.layoutCheckBox.addView(checkBox)

                        checkBox.setOnCheckedChangeListener { box, isChecked ->

                            if (isChecked) {
                                for (i in viewModel.variationList.indices) {
                                    // The box is matched to its variation by label text, and the
                                    // loop stops at the first match. If two variations share a
                                    // name, both boxes update the first one's index.
                                    if (checkBox.text == viewModel.variationList[i].name) {
                                        viewModel.checkVariant[i] = true
                                        // checkedVariationListInStep1 is kept in the order boxes
                                        // are ticked, not in the order of variationList.
                                        viewModel.checkedVariationListInStep1.add(viewModel.variationList[i]) //only for checked ones
                                        break
                                    }
                                }
                                if (viewModel.checkVariant.contains(true)) {
                                    viewModel.selectVariantStep1 = true
                                } else {
                                    showToast(requireContext(), "Please select one variant")
                                }
                                checkRequirements(binding.btnNext)
                            } else {
                                for (i in viewModel.variationList.indices) {
                                    if (checkBox.text == viewModel.variationList[i].name) {
                                        viewModel.checkVariant[i] = false
                                        viewModel.checkedVariationListInStep1.remove(viewModel.variationList[i]) //only for checked ones
                                        break
                                    }
                                }
                                if (viewModel.checkVariant.contains(true)) {
                                    viewModel.selectVariantStep1 = true
                                } else {
                                    // selectVariantStep1 drops back to false only when the last
                                    // ticked box is cleared.
                                    viewModel.selectVariantStep1 = false
                                    showToast(requireContext(), "Please select one variant")
                                }
                                checkRequirements(binding.btnNext)
                            }
                        }
                    }
                }

            }

        }
    }

    private fun populateSku(skuId: Int = 0) {
        // The observer is tied to the view lifecycle, so results that arrive after the view is
        // destroyed are not delivered.
        viewModel.populateSku().observe(viewLifecycleOwner) {
            when (it.status) {
                com.jalroza.shopdoora.network.Resource.Status.SUCCESS -> {
                    loadingDialog.hideDialog()
                    Log.i("TAGFDAFAFDA", "populateSku: ${it.data}")
                    // A null or empty result only hides the dialog. No SKU is created or prepared,
                    // and productId keeps its previous value.
                    if (!it.data.isNullOrEmpty()) {
                        viewModel.populateSkuList = it.data
                        // The product id is taken from the first populated SKU.
                        viewModel.productId = viewModel.populateSkuList[0].productId.toString()
                        // With no variation, a SKU is created. Otherwise the existing ones are
                        // prepared, and skuId is used only on that path.
                        when (viewModel.isNoVariation) {
                            true -> createSku()
                            false -> prepareSku(skuId)
                        }
                    }
                }
                com.jalroza.shopdoora.network.Resource.Status.ERROR -> {
                    loadingDialog.hideDialog()
                    showToast(requireContext(), it.errorMsg.toString())
                }
                else -> {}
            }

        }
    }

}
