/*
 * Shows a bottom sheet of eight radio buttons for product sort order, saves the chosen one and
 * passes it back to the target fragment. inits creates the preference store that both other steps
 * use, so it must run before onViewCreate. onViewCreate checks the button whose index is stored
 * under "SORT", and the listener set in onClick sends each new choice to setSorting. setSorting
 * writes the index 1..8 under the same key, sends the matching code string through
 * onActivityResult and closes the sheet.
 */
package com.jalroza.shopdoora.ui.main.productList.bottomSheet

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jalroza.shopdoora.data.local.AppSharedPreference
import com.jalroza.shopdoora.databinding.ProductSortingBottomSheetBinding
import com.jalroza.shopdoora.ui.base.BaseBottomSheetFragment

class SortingListSheetDialog :
    BaseBottomSheetFragment<ProductSortingBottomSheetBinding>() {

    val TAG = "Sorting Dialog"

    private lateinit var sharedPreference: AppSharedPreference

    override fun onViewCreate(view: View, savedInstanceState: Bundle?) {
        // Restore the previously saved sort choice (1..8), defaulting to rbDM
        val sharedIndex = sharedPreference.getValueInt("SORT")

        Log.i(TAG, "onViewCreate: $sharedIndex")

        // These indices must match the values setSorting saves. An unset or unknown value such as
        // 0 falls through to rbDM. If the listener from onClick is already attached, checking a
        // button here also runs setSorting.
        when (sharedIndex) {
            1 -> binding.rbATZ.isChecked = true
            2 -> binding.rbZTA.isChecked = true
            3 -> binding.rbSkuAc.isChecked = true
            4 -> binding.rbSkuDc.isChecked = true
            5 -> binding.rbLP.isChecked = true
            6 -> binding.rbHP.isChecked = true
            7 -> binding.rbDA.isChecked = true
            8 -> binding.rbDM.isChecked = true
            else -> binding.rbDM.isChecked = true
        }


    }

    /**
     * Maps the checked button id to a stored index and a sort code. For example, rbLP saves 5 and
     * puts "lp" under SORT_TYPE, and onViewCreate turns 5 back into rbLP next time. An id that
     * matches no branch, such as -1 from a cleared group, saves nothing and still sends RESULT_OK
     * with no extra.
     */
    private fun setSorting(selectedId: Int) {
        val intent = Intent()
        when (selectedId) {
            binding.rbATZ.id -> {
                sharedPreference.save("SORT", 1)
                intent.putExtra(SORT_TYPE, ATOZ)
            }
            binding.rbZTA.id -> {
                sharedPreference.save("SORT", 2)
                intent.putExtra(SORT_TYPE, ZTOA)
            }
            binding.rbSkuAc.id -> {
                sharedPreference.save("SORT", 3)
                intent.putExtra(SORT_TYPE, SKUAS)
            }
            binding.rbSkuDc.id -> {
                sharedPreference.save("SORT", 4)
                intent.putExtra(SORT_TYPE, SKUDS)
            }
            binding.rbLP.id -> {
                sharedPreference.save("SORT", 5)
                intent.putExtra(SORT_TYPE, LOWPR)
            }
            binding.rbHP.id -> {
                sharedPreference.save("SORT", 6)
                intent.putExtra(SORT_TYPE, HIGHPR)
            }
            binding.rbDA.id -> {
                sharedPreference.save("SORT", 7)
                intent.putExtra(SORT_TYPE, DA)
            }
            binding.rbDM.id -> {
                sharedPreference.save("SORT", 8)
                intent.putExtra(SORT_TYPE, DM)
            }
        }
        // With no target fragment the result is dropped, but the sheet is still dismissed.
        targetFragment?.onActivityResult(
            targetRequestCode,
            Activity.RESULT_OK, intent
        )
        dismiss()

    }

    override fun onClick() {
        super.onClick()
        binding.rgCustomer.setOnCheckedChangeListener { _, _ ->
            setSorting(
                binding.rgCustomer.checkedRadioButtonId
            )
        }
        binding.rbATZ.setOnClickListener { }
    }

    /**
     * The receiver reads these code strings from the result intent under SORT_TYPE.
     */
    companion object {
        const val SORT_TYPE = "sort_type"
        const val ATOZ = "a_z"
        const val ZTOA = "z-a"
        const val SKUAS = "as"
        const val SKUDS = "ds"
        const val LOWPR = "lp"
        const val HIGHPR = "hp"
        const val DA = "da"
        const val DM = "dm"
    }


    override fun inits(binding: ProductSortingBottomSheetBinding) {
        sharedPreference = AppSharedPreference(requireContext())
        Log.i(TAG, "onViewCreate:")

    }

    override fun setBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ProductSortingBottomSheetBinding {
        return ProductSortingBottomSheetBinding.inflate(inflater, container, false)
    }

}
