package com.jalroza.shopdoora.ui.productPhaseII.fragment

// Left out of the build: setUpInputEvent's listener on switchNoVariation, which shows and hides a
// layoutSwitchNoVaritation this app's fragment_variation__phase_i_i has under no name. The rest of
// this piece is merged into VariationFragment.kt.
import android.view.View
import androidx.fragment.app.Fragment
import com.jalroza.shopdoora.databinding.FragmentVariationPhaseIIBinding
import com.jalroza.shopdoora.ui.productPhaseII.adapter.AddVariationAdapter
import com.jalroza.shopdoora.ui.productPhaseII.adapter.SizeChartAdapter

/**
 * Collects variation and no-variation pricing, quantity and weight into the view model. At step 4
 * it also writes each change into the selected SKU of createSkuReq.
 */
class VariationFragment : Fragment(),
    AddVariationAdapter.ItemEventListener, SizeChartAdapter.ItemClickListener {
    private lateinit var binding: FragmentVariationPhaseIIBinding

    private var typeNameList = ArrayList<String>()
    private var typeIdList = ArrayList<Int>()

    private fun setUpInputEvent() {

        // Both states clear the type lists. Entries are only valid for the mode that was active
        // when they were filled.
        binding.switchNoVariation.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                binding.layoutSwitchNoVaritation.visibility = View.VISIBLE
                typeNameList.clear()
                typeIdList.clear()

            } else {
                binding.layoutSwitchNoVaritation.visibility = View.GONE
                typeNameList.clear()
                typeIdList.clear()
            }
        }
    }
}
