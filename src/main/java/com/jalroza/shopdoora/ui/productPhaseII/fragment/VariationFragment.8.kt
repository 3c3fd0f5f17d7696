/*
 * Connects the variant-selection step's checkboxes to the shared viewModel state and the Next
 * button. One listener handles the no-variation box: it sets the no-variation flags, swaps which
 * layout is visible and locks the switch. The other listeners go on each variant CheckBox and keep
 * checkVariant, checkedVariationListInStep1 and selectVariantStep1 in step with what the user
 * ticks. Each path ends by passing btnNext to checkRequirements.
 */
package com.jalroza.shopdoora.ui.productPhaseII.fragment

// Left out of the build: this piece's other version of setUpVariation. VariationFragment.kt keeps
// the fuller one from VariationFragment.7.kt, which builds the step-1 variant checkboxes in
// select_variation_view's layoutCheckBox; this one only sets listeners on the boxes of an
// rdVariantLayout radio group, a view this app's select_variation_view has under no name. Its
// hideShowState is merged into VariationFragment.kt.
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
    /**
     * Must be assigned before setUpVariation runs, because reading a lateinit property before
     * assignment throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentVariationPhaseIIBinding

    /**
     * Walks rdVariantLayout's children once, at call time, so its boxes must already exist; a box
     * added afterwards gets no listener.
     */
    private fun setUpVariation() {

        binding.layoutSelectVariation.chkNoVariation.setOnClickListener { view: View ->
            if (binding.layoutSelectVariation.chkNoVariation.isChecked) {
                // Ticking no-variation marks step 1 as satisfied even when no variant box is
                // checked, and hides the variant boxes.
                binding.switchNoVariation.isChecked = true
                viewModel.defaultVariantionForMypet = true
                viewModel.noVariation = true
                viewModel.selectVariantStep1 = true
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
                // Step 1 is recomputed from the per-variant flags: checkVariant [false, true]
                // gives true, while all-false gives false plus a toast.
                if (viewModel.checkVariant.contains(true)) {
                    viewModel.selectVariantStep1 = true
                } else {
                    viewModel.selectVariantStep1 = false
                    requireContext().showToast("Please select one variant")
                }
                checkRequirements(binding.btnNext)

            }

        }

        // Listeners go on the group's child CheckBoxes here, as the RadioGroup reports checked
        // changes only for RadioButton children.
        binding.layoutSelectVariation.rdVariantLayout.let { group: RadioGroup ->
            for (i in 0 until binding.layoutSelectVariation.rdVariantLayout.childCount) {
                // Children that are not CheckBox are skipped, so other views can sit in the group.
                val box = binding.layoutSelectVariation.rdVariantLayout.getChildAt(i)
                if (box is CheckBox) {
                    // Keeps the checked flags and the step-1 selection in sync with the variant's box
                    box.setOnCheckedChangeListener { button: CompoundButton, isChecked: Boolean ->
                        if (isChecked) {
                            // Matches the box's label against variant names. checkVariant is read
                            // by the same index as variationList, and break stops at the first
                            // equal name; with no match, no flag or list entry changes.
                            for (index in viewModel.variationList.indices) {
                                if (box.text == viewModel.variationList[index].name) {
                                    viewModel.checkVariant[index] = true
                                    // Appends the matched variation so the checked list follows
                                    // the order in which boxes were ticked.
                                    viewModel.checkedVariationListInStep1.add(viewModel.variationList[index])
                                    break
                                }

                            }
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
                                    // Takes out the matched variation, the first equal element if
                                    // it occurs more than once.
                                    viewModel.checkedVariationListInStep1.remove(viewModel.variationList[index])
                                    break
                                }

                            }
                            // Unticking the last checked box leaves checkVariant all false, which
                            // clears step 1 and shows the toast.
                            if (viewModel.checkVariant.contains(true)) {
                                viewModel.selectVariantStep1 = true
                            } else {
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

}
