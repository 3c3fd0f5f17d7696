/*
 * Bottom sheet where the user picks which customers to show: all, by last use, or by last order.
 * It returns the choice to the fragment that opened it. The opener passes USER_COUNT in the
 * arguments, and the sheet puts that count on the All option when the view is created. Tapping
 * Okay turns the checked radio button into an Intent and delivers it to targetFragment's
 * onActivityResult with RESULT_OK, then closes the sheet. If no target fragment was set, the
 * result goes nowhere.
 */
package com.jalroza.shopdoora.ui.customers.bottomSheet

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.data.local.AppSharedPreference
import com.jalroza.shopdoora.databinding.CustomerSheetBottomSheetBinding
import com.jalroza.shopdoora.ui.base.BaseBottomSheetFragment
import com.jalroza.shopdoora.util.LoadingDialog
import com.jalroza.shopdoora.util.showSnackBar

class CustomerListSheetDialog : BaseBottomSheetFragment<CustomerSheetBottomSheetBinding>() {

    private var loadingDialog: LoadingDialog? = null
    private var sharedPreference: AppSharedPreference? = null

    /**
     * These keys are shared with the opener. USER_COUNT goes in through the arguments. USER_TYPE
     * and USER_VALUE come back in the result Intent, and USER_TYPE holds one of ALL, LAST_USE or
     * LAST_ORDER.
     */
    companion object{
        const val ALL = "all"
        const val LAST_USE = "last_use"
        const val LAST_ORDER = "last_order"
        const val USER_TYPE = "user_type"
        const val USER_VALUE = "user_value"
        const val USER_COUNT = "user_count"
    }

    val TAG = "Customer Dialog"

    override fun inits(binding: CustomerSheetBottomSheetBinding) {
        loadingDialog = LoadingDialog(requireActivity())
        sharedPreference = AppSharedPreference(requireContext())

    }

    override fun setBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): CustomerSheetBottomSheetBinding {
        return CustomerSheetBottomSheetBinding.inflate(inflater, container, false)
    }

    override fun onViewCreate(view: View, savedInstanceState: Bundle?) {
        setAllCount()
    }

    private fun setAllCount() {
        // A missing argument and a count of zero both give the plain All label. A count of 12
        // instead fills the allWithCount string with 12.
        val count = arguments?.getInt(USER_COUNT) ?: 0
        if(count != 0)
            binding.rbAll.text = getString(R.string.allWithCount,count)
        else
            binding.rbAll.text = getString(R.string.all)
    }

    override fun onClick() {
        super.onClick()
        binding.tvOkay.setOnClickListener {
            validate(binding.rgCustomer.checkedRadioButtonId)
        }
    }

    private fun validate(selectedId: Int) {

        // RadioGroup reports -1 when no button is checked.
        if(selectedId == -1){
            binding.root.showSnackBar("Choose one at least")
            return
        }

        // The label as shown, including any count, is sent back as USER_VALUE.
        val buttonText = binding.rgCustomer.findViewById<RadioButton>(selectedId).text.toString()

        val intent = Intent()
        when (selectedId) {
            binding.rbAll.id -> {
                intent.putExtra(USER_TYPE, ALL)
                intent.putExtra(USER_VALUE, buttonText)
            }
            binding.rbLastBuy.id -> {
                intent.putExtra(USER_TYPE, LAST_USE)
                intent.putExtra(USER_VALUE, buttonText)
            }
            binding.rbLastOrder.id -> {
                intent.putExtra(USER_TYPE, LAST_ORDER)
                intent.putExtra(USER_VALUE, buttonText)
            }
        }
        // The result goes through a direct call, so the target handles it before the sheet is
        // dismissed.
        targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_OK, intent)
        dismiss()
    }

}
