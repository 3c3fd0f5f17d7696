/*
 * Lets the buyer narrow the order list by order status, payment status, order id and order or
 * payment date. Every choice goes straight into the activity-scoped OrderListBuyerViewModel, which
 * the list screen shares. onViewCreate reads the app name from shared preferences first, because
 * setupSpinner and the status mapping both depend on it. It then builds the spinners, restores
 * their selections from the view model and installs a back handler. The date frames open a picker
 * and record in type which date is being picked, so onDateSelect knows which fields to fill.
 */
package com.jalroza.shopdoora.ui.main.orderList

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.data.local.AppSharedPreference
import com.jalroza.shopdoora.databinding.FragmentOrderListFilterBinding
import com.jalroza.shopdoora.ui.base.BaseFragment
import com.jalroza.shopdoora.util.DatePickerUtil
import com.jalroza.shopdoora.util.create
import com.jalroza.shopdoora.util.onSelectedItem

class OrderListFilterFragment :
    BaseFragment<FragmentOrderListFilterBinding>(),
    DatePickerUtil.IDateAction {

    private lateinit var sharedPref: AppSharedPreference
    /**
     * Tells onDateSelect which date the open picker is for: ORDER_TYPE or PAYMENT_TYPE. It is 0
     * until a date frame is tapped, and onDateSelect ignores any other value.
     */
    private var type: Int = 0

    /**
     * Scoped to the activity, so the filter values are shared with the order list and outlive this
     * fragment being popped.
     */
    private val vm: OrderListBuyerViewModel by activityViewModels()

    companion object {
        const val ORDER_TYPE = 1
        const val PAYMENT_TYPE = 2
    }
    private var isChange = false
    private var applicationName = ""

    override fun onViewCreate(view: View, savedInstanceState: Bundle?) {

        sharedPref = AppSharedPreference(requireContext())
        // Must be read before setupSpinner, since the extra Tyre78 entries and the id mapping
        // depend on it.
        applicationName = sharedPref.getValueString("app_name").toString()

        setupSpinner()

        // The Tyre78 spinner has two extra entries at positions 1 and 2, so stored ids are shifted to spinner positions
        if (applicationName == "Tyre78") {
            // Example: stored id 6 becomes position 1, 7 becomes 2, id 3 becomes position 5, and 0
            // (All) stays 0. From here vm.filterOrderStatusId holds a spinner position until the
            // order-status selection handler writes an id back.
            vm.filterOrderStatusId = if (vm.filterOrderStatusId == 6 || vm.filterOrderStatusId == 7) {
                vm.filterOrderStatusId - 5
            } else {
                if (vm.filterOrderStatusId > 0) {
                    vm.filterOrderStatusId + 2
                } else {
                    vm.filterOrderStatusId
                }
            }
        }

        binding.spinnerOrderStatus.setSelection(
            vm.filterOrderStatusId
        )

        // Payment status ids are used directly as positions in ary_paymentStatus, with no
        // app-specific shift.
        binding.spinnerPaymentStatus.setSelection(
            vm.filterPaymentStatusId
        )

        // Server-format dates are cleared each time the view is created, so only dates picked in
        // this visit are sent. The display strings filterShowOrderDate and filterShowPayDate are
        // not reset here.
        vm.filterPayDate = ""
        vm.filterOrderDate = ""

        // System back returns to the list through the navigation action. Unlike the back image and
        // the apply button, it leaves vm.filter unchanged. It is registered with this fragment as
        // lifecycle owner.
        val callback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                findNavController().navigate(
                    R.id.action_orderListFilterFragment_to_fragmentOrderList
                )
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)



    }

    private fun setupSpinner() {
        // Position 0 is always All. For Tyre78 the two extra entries take positions 1 and 2, which
        // pushes the five common statuses to positions 3 to 7 instead of 1 to 5.
        val orderStatusList = arrayListOf(
            "All"
        )
        if (applicationName == "Tyre78") {
            orderStatusList.add("ဈေးညှိနေသည်")
            orderStatusList.add("ဈေးသတ်မှတ်ပြီး")
        }
        val orderStatus = arrayListOf(
            "မှာယူပြီး",
            "ထုပ်ပိုးပြီး",
            "Delivery အပ်ပြီး",
            "ပို့ပြီး",
            "ပယ်ဖျက်သည်"
        )
        orderStatusList.addAll(orderStatus)

        binding.spinnerOrderStatus.create(
            orderStatusList,
            R.layout.spinner_item_order_filter
        )

        val paymentStatusId = resources.getStringArray(R.array.ary_paymentStatus).toMutableList()

        binding.spinnerPaymentStatus.create(
            paymentStatusId,
            R.layout.spinner_item_payment_filter
        )

        binding.spinnerPaymentStatus.onSelectedItem {
            isChange = true
            vm.filterPaymentStatusId = it
        }
        binding.spinnerOrderStatus.onSelectedItem {
            isChange = true
            // Reverse of the mapping in onViewCreate: position 5 gives id 3, position 1 gives id
            // 6, and position 0 stays 0.
            var select = it
            // Map Tyre78 spinner positions back to the stored order status ids
            if (applicationName == "Tyre78") {
                if (select > 2) {
                    select -= 2
                } else if (select == 1 || select == 2) {
                    select += 5
                }
            }
            vm.filterOrderStatusId = select
        }
    }

    override fun onClickEvents() {
        super.onClickEvents()
        binding.filEtOrderId.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Each edit replaces the order id filter with the whole current text; clearing the
            // field stores an empty string.
            override fun afterTextChanged(s: Editable?) {
                isChange = true
                vm.filterOrderId = s.toString()
            }

        })
        // type must be set before the picker opens, because onDateSelect has no other way to tell
        // which frame started it.
        binding.framPayDate.setOnClickListener {
            type = PAYMENT_TYPE
            DatePickerUtil.openDatePicker("yyyy-MM-dd", this, requireContext())
        }
        binding.framDate.setOnClickListener {
            type = ORDER_TYPE
            DatePickerUtil.openDatePicker("yyyy-MM-dd", this, requireContext())
        }
        binding.imgBackFilter.setOnClickListener {
            vm.filter = true
            findNavController().navigateUp()
        }
        // Apply and the back image behave the same way: both mark the filter as set and then
        // navigate up.
        binding.btnApply.setOnClickListener {
            vm.filter = true
            findNavController().navigateUp()
        }
    }

    override fun setBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentOrderListFilterBinding.inflate(inflater, container, false)

    override fun inits(binding: FragmentOrderListFilterBinding) {
    }

    /**
     * Stores the server-format string in the view model for the query, and the text-format string
     * both in the view model and in the on-screen label.
     */
    override fun onDateSelect(dateTextFormat: String, serverDateFormat: String, sdf: Long) {
        when (type) {
            ORDER_TYPE -> {
                isChange = true
                vm.filterOrderDate = serverDateFormat
                vm.filterShowOrderDate = dateTextFormat
                binding.txtOrderDate.text = dateTextFormat
            }
            PAYMENT_TYPE -> {
                isChange = true
                vm.filterPayDate = serverDateFormat
                vm.filterShowPayDate = dateTextFormat
                binding.tvPaymentDate.text = dateTextFormat
            }
        }
    }
}
