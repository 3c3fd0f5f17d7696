package com.jalroza.shopdoora.ui.productPhaseII.fragment

import android.graphics.Typeface
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.RadioGroup
import androidx.fragment.app.Fragment
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.databinding.FragmentVariationPhaseIIBinding
import com.jalroza.shopdoora.ui.productPhaseII.adapter.AddVariationAdapter
import com.jalroza.shopdoora.ui.productPhaseII.adapter.SizeChartAdapter
import com.jalroza.shopdoora.util.showToast

class VariationFragment : Fragment(), AddVariationAdapter.ItemEventListener,
    SizeChartAdapter.ItemClickListener {
    private lateinit var binding: FragmentVariationPhaseIIBinding

    private fun setUpVariation() {

        binding.layoutSelectVariation.chkNoVariation.setOnClickListener { view: View ->
            if (binding.layoutSelectVariation.chkNoVariation.isChecked) {
                // Ticking "no variation" checks the switch and swaps the variant checkboxes for
                // the no-variation layout.
                binding.switchNoVariation.isChecked = true
                viewModel.defaultVariantionForMypet = true
                viewModel.noVariation = true
                viewModel.selectVariantStep1 = true
                // The switch only mirrors the checkbox, so it stays disabled in both branches.
                binding.switchNoVariation.isEnabled = false
                binding.layoutNoVariation.visibility = View.VISIBLE
                binding.layoutSelectVariation.layoutCheckBox.visibility = View.GONE
                checkRequirements(binding.btnNext)
            } else {
                binding.switchNoVariation.isChecked = false
                viewModel.noVariation = false
                viewModel.defaultVariantionForMypet = false
                binding.switchNoVariation.isEnabled = false
                binding.layoutNoVariation.visibility = View.GONE
                binding.layoutSelectVariation.layoutCheckBox.visibility = View.VISIBLE
                // Unchecking keeps the step-1 selection when any variant box is still flagged.
                if (viewModel.checkVariant.contains(true)) {
                    viewModel.selectVariantStep1 = true
                } else {
                    requireContext().showToast("Please select one variant")
                }

            }

        }

        // Listeners on the child CheckBoxes are attached only when the RadioGroup reports a
        // checked change, and each report replaces them, so boxes have no listener before the
        // first report.
        binding.layoutSelectVariation.rdVariantLayout.setOnCheckedChangeListener { group: RadioGroup?, checkedId: Int ->
            for (i in 0 until binding.layoutSelectVariation.rdVariantLayout.childCount) {
                val box = binding.layoutSelectVariation.rdVariantLayout.getChildAt(i)
                if (box is CheckBox) {
                    // Keeps the checked flags and the step-1 selection in sync with the variant's box
                    box.setOnCheckedChangeListener { button: CompoundButton, isChecked: Boolean ->
                        if (isChecked) {
                            for (index in viewModel.variationList.indices) {
                                // A box is tied to a variation by its label text matching the
                                // variation name, and the first match wins. With no match, no flag
                                // changes. checkVariant is indexed in step with variationList.
                                if (box.text == viewModel.variationList[index].name) {
                                    viewModel.checkVariant[index] = true
                                    viewModel.checkedVariationListInStep1.add(viewModel.variationList[index])
                                    break
                                }

                            }
                            // This is false only when the box label matched no variation.
                            if (viewModel.checkVariant.contains(true)) {
                                viewModel.selectVariantStep1 = true
                            } else {
                                requireContext().showToast("Please select one variant")
                            }
                            checkRequirements(binding.btnNext)

                        } else {
                            for (index in viewModel.variationList.indices) {
                                if (box.text == viewModel.variationList[index].name) {
                                    viewModel.checkVariant[index] = false
                                    viewModel.checkedVariationListInStep1.remove(viewModel.variationList[index])
                                    break
                                }

                            }
                            if (viewModel.checkVariant.contains(true)) {
                                viewModel.selectVariantStep1 = true
                            } else {
                                // Only unchecking can clear the step-1 selection, and only once no
                                // variant is flagged.
                                viewModel.selectVariantStep1 = false
                                requireContext().showToast("Please select one variant")
                            }
                            checkRequirements(binding.btnNext)
                        }
                    }
                }
            }

        }

    }


    /**
     * Steps 1 to 4 each set the step indicator and visible sections. Any other value leaves the
     * views unchanged.
     */
    private fun hideShowState() {
        requireActivity().showToast("msg" + viewModel.addVariationStep)
        when (viewModel.addVariationStep) {
            1 -> {
                binding.layoutSelectVariation.rootLayout.visibility = View.VISIBLE
                binding.layoutNoVariation.visibility = View.GONE
                binding.layoutStep.visibility = View.VISIBLE
                binding.layoutAddDataView.mainLayout.visibility = View.GONE
                binding.rvAddVariation.visibility = View.GONE

                // Step 1 resets the step 2 and 3 indicators to uncoloured, so going back from a
                // later step clears their highlight.
                binding.line1.setBackgroundColor(resources.getColor(R.color.bgGrayLight))
                binding.rdAddVariation.setBackgroundResource(R.drawable.ic_two_non_color)
                binding.line2.setBackgroundColor(resources.getColor(R.color.bgGrayLight))
                binding.rdAddData.setBackgroundResource(R.drawable.ic_three_non_color)

            }
            2 -> {
                // In step 2 only the first connector and the second marker are coloured. The third
                // marker keeps its previous background.
                binding.line1.setBackgroundColor(resources.getColor(R.color.textBlue))
                binding.rdAddVariation.setBackgroundResource(R.drawable.ic_two_color)
                binding.layoutSelectVariation.rootLayout.visibility = View.GONE
                binding.layoutNoVariation.visibility = View.GONE
                binding.layoutStep.visibility = View.VISIBLE
                binding.rvAddVariation.visibility = View.VISIBLE
                binding.layoutAddDataView.mainLayout.visibility = View.GONE
                // A null typeface falls back to the default face, so only the current step's label
                // is bold.
                binding.lbSelectVariation.typeface =null
                binding.lbAddVariation.typeface = Typeface.DEFAULT_BOLD
                binding.lbAddData.typeface = null
                binding.lbAddData.visibility = View.VISIBLE

            }
            // Steps 3 and 4 show the same data-entry layout. The add button and extra view are
            // hidden in both.
            3, 4 -> {
                binding.line1.setBackgroundColor(resources.getColor(R.color.textBlue))
                binding.rdAddVariation.setBackgroundResource(R.drawable.ic_two_color)
                binding.line2.setBackgroundColor(resources.getColor(R.color.textBlue))
                binding.rdAddData.setBackgroundResource(R.drawable.ic_three_color)
                binding.layoutSku.visibility = View.VISIBLE
                binding.layoutAddDataView.mainLayout.visibility = View.VISIBLE
                binding.layoutAddDataView.viewAddition.visibility = View.GONE
                binding.layoutAddDataView.btnAdd.visibility = View.GONE
                binding.layoutThumbnail.visibility = View.GONE
                binding.layoutSelectVariationType.visibility = View.GONE
                binding.lbSelectVariation.typeface = null
                binding.lbAddVariation.typeface = null
                binding.lbAddData.typeface = Typeface.DEFAULT_BOLD
                binding.rvAddVariation.visibility = View.GONE
                binding.layoutNoVariation.visibility = View.GONE
                binding.layoutSelectVariation.rootLayout.visibility = View.GONE
            }

        }
    }

}
