/*
 * A bottom sheet for editing an order's price breakdown (subtotal, delivery, handling, tax and
 * discount) that recomputes the running total in viewModel.tempTotalPr after every edit. inits
 * fills the fields from the activity-scoped OrderEditorViewModel, and onClick wires the clear
 * buttons, text watchers, discount chips and the Select and Cancel actions. Handling fee, tax and
 * discount are kept in local fields until Select pushes them to the view model, while the delivery
 * fee is written to the view model as it is typed. Each watcher rebuilds the total from the
 * subtotal plus the other components' current values, so those values must match what the fields
 * show.
 */
package com.jalroza.shopdoora.ui.main.orderList.orderEdit.bottom_sheet

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.jalroza.shopdoora.databinding.BottomAllPriceChangeBinding
import com.jalroza.shopdoora.ui.base.BaseBottomSheetFragment
import com.jalroza.shopdoora.ui.main.orderList.orderEdit.viewModel.OrderEditorViewModel
import com.jalroza.shopdoora.util.getSuffixKsFormat
import com.jalroza.shopdoora.util.getFinalFormat

class FullPriceDetailSheet : BaseBottomSheetFragment<BottomAllPriceChangeBinding>() {
    val TAG = "AllPriceSheet"
    /**
     * Scoped to the activity, so values written here, such as deliFee and tempTotalPr, are shared
     * with the screen that opened the sheet.
     */
    private val viewModel: OrderEditorViewModel by activityViewModels()
    /**
     * Local copies of the handling fee, discount amount and tax; only the watchers and clear
     * buttons below change them, and they start at 0.0.
     */
    private var handleFee: Double = 0.0
    private var tempDis: Double = 0.0
    private var tempTax: Double = 0.0
    /**
     * Percent of the last chip chosen, 0.0 when none; Select uses it to tell whether the discount
     * amount still equals that percent of the subtotal.
     */
    private var pendingPercent = 0.0

    override fun onViewCreate(view: View, savedInstanceState: Bundle?) {}

    override fun inits(binding: BottomAllPriceChangeBinding) {
        binding.etSubTotal.setText(getSuffixKsFormat(viewModel.subTotal.getFinalFormat()))
        binding.etDeliPr.setText(viewModel.deliFee.toString())
        pendingPercent = viewModel.disCountPercent
        // Each emission calls setText, which also fires etHandlePr's watcher if it is registered
        // by then, updating handleFee and the total.
        viewModel.handleFee.observe(viewLifecycleOwner) {
            binding.etHandlePr.setText(it.toString())
        }

        // Preselect the matching discount chip, otherwise show the stored discount amount
        when (viewModel.disCountPercent) {
            // Exact Double match, so a stored percent such as 7.5 goes to the else branch.
            5.0 -> {
                binding.chip1.isChecked = true
            }

            10.0 -> {
                binding.chip2.isChecked = true
            }

            30.0 -> {
                binding.chip3.isChecked = true
            }

            50.0 -> {
                binding.chip4.isChecked = true
            }

            else -> {
                // No chip fits the percent, so the stored discount amount is shown as is.
                getDiscountPrice()
            }
        }
        viewModel.tax.observe(viewLifecycleOwner) {
            binding.etTaxPr.setText(it.toString())
        }
        // Shows the stored total unchanged; it is recomputed only once a field is edited.
        binding.txtTotal.text = getSuffixKsFormat(viewModel.tempTotalPr.getFinalFormat())

    }

    override fun onClick() {
        super.onClick()

        val mDeliFee = binding.etDeliPr.text.toString()
        val mHandleFee = binding.etHandlePr.text.toString()
        val mDiscount = binding.etDiscountPr.text.toString()
        val mTax = binding.etTaxPr.text.toString()

        // Builds the total with the handling fee as 0 before resetting handleFee. Clearing the
        // text also fires the handling watcher, which computes the same sum.
        binding.imgHandleClear.setOnClickListener {
            binding.etHandlePr.setText("")
            viewModel.tempTotalPr =
                viewModel.subTotal + viewModel.deliFee + tempTax - tempDis + 0
            binding.txtTotal.text = getSuffixKsFormat(viewModel.tempTotalPr.getFinalFormat())
            handleFee = 0.0
        }

        binding.imgDiscountClear.setOnClickListener {
            binding.etDiscountPr.setText("")
            binding.chip1.isChecked = false
            binding.chip2.isChecked = false
            binding.chip3.isChecked = false
            binding.chip4.isChecked = false
            viewModel.tempTotalPr =
                viewModel.subTotal + viewModel.deliFee + tempTax + handleFee
            binding.txtTotal.text = getSuffixKsFormat(viewModel.tempTotalPr.getFinalFormat())
            tempDis = 0.0
        }

        binding.imgTaxClear.setOnClickListener {
            binding.etTaxPr.setText("")
            viewModel.tempTotalPr =
                viewModel.subTotal + viewModel.deliFee + handleFee - tempDis
            binding.txtTotal.text = getSuffixKsFormat(viewModel.tempTotalPr.getFinalFormat())
            tempTax = 0.0
        }




        // Delivery is the only component written straight to viewModel.deliFee while typing. With
        // subtotal 10000, handling 500, tax 300 and discount 1000, typing 2000 gives 10000 + 500 +
        // 300 - 1000 + 2000 = 11800. Text that does not parse counts as 0.0.
        binding.etDeliPr.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                if (s.isNullOrEmpty()) {
                    viewModel.deliFee = 0.0
                    viewModel.tempTotalPr =
                        viewModel.subTotal + handleFee + tempTax - tempDis + 0
                    binding.txtTotal.text = getSuffixKsFormat(viewModel.tempTotalPr.getFinalFormat())

                } else {
                    viewModel.deliFee = s.toString().toDoubleOrNull() ?: 0.0
                    viewModel.tempTotalPr =
                        viewModel.subTotal + handleFee + tempTax - tempDis + (s.toString().toDoubleOrNull() ?: 0.0)
                    binding.txtTotal.text = getSuffixKsFormat(viewModel.tempTotalPr.getFinalFormat())
                }

            }
        })


        // Computes the total from the newly parsed value first and only then stores it in
        // handleFee, so the sum never uses the old fee.
        binding.etHandlePr.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (s.isNullOrEmpty()) {
                    viewModel.tempTotalPr =
                        viewModel.subTotal + viewModel.deliFee + tempTax - tempDis + 0
                    binding.txtTotal.text = getSuffixKsFormat(viewModel.tempTotalPr.getFinalFormat())
                    handleFee = 0.0
                } else {
                    viewModel.tempTotalPr =
                        viewModel.subTotal + viewModel.deliFee + tempTax - tempDis + (s.toString().toDoubleOrNull() ?: 0.0)
                    binding.txtTotal.text = getSuffixKsFormat(viewModel.tempTotalPr.getFinalFormat())
                    handleFee = s.toString().toDoubleOrNull() ?: 0.0
                }
            }
        })
        // Same pattern as the handling watcher: the tax is added and then stored in tempTax.
        binding.etTaxPr.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (s.isNullOrEmpty()) {
                    viewModel.tempTotalPr =
                        viewModel.subTotal + viewModel.deliFee + handleFee - tempDis
                    binding.txtTotal.text = getSuffixKsFormat(viewModel.tempTotalPr.getFinalFormat())
                    tempTax = 0.0
                } else {
                    viewModel.tempTotalPr =
                        viewModel.subTotal + viewModel.deliFee + handleFee - tempDis + (s.toString().toDoubleOrNull() ?: 0.0)
                    binding.txtTotal.text = getSuffixKsFormat(viewModel.tempTotalPr.getFinalFormat())
                    tempTax = s.toString().toDoubleOrNull() ?: 0.0
                }
            }
        })
        // The discount is subtracted instead of added. An empty field drops it from the total and
        // sets tempDis to 0.0.
        binding.etDiscountPr.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (s.isNullOrEmpty()) {
                    viewModel.tempTotalPr =
                        viewModel.subTotal + viewModel.deliFee + tempTax + handleFee
                    binding.txtTotal.text = getSuffixKsFormat(viewModel.tempTotalPr.getFinalFormat())
                    tempDis = 0.0
                } else {
                    viewModel.tempTotalPr =
                        viewModel.subTotal + viewModel.deliFee + tempTax + handleFee - (s.toString().toDoubleOrNull() ?: 0.0)
                    binding.txtTotal.text = getSuffixKsFormat(viewModel.tempTotalPr.getFinalFormat())
                    tempDis = s.toString().toDoubleOrNull() ?: 0.0

                }
            }
        })
        // Each chip writes a percent of the subtotal into etDiscountPr, and that field's watcher
        // then updates tempDis and the total. For example, a subtotal of 12000 with chip2 writes
        // 1200.0.
        binding.lyDiscount.setOnCheckedChangeListener { chipGroup, i ->
            if (i == binding.chip1.id) {
                pendingPercent = 5.0
                var disCountPr = viewModel.subTotal.times(5).div(100)
                binding.etDiscountPr.setText(disCountPr.toString())
            } else if (i == binding.chip2.id) {
                pendingPercent = 10.0
                var disCountPr = viewModel.subTotal.times(10) / 100
                binding.etDiscountPr.setText(disCountPr.toString())
            } else if (i == binding.chip3.id) {
                pendingPercent = 30.0
                var disCountPr = viewModel.subTotal.times(30) / 100
                binding.etDiscountPr.setText(disCountPr.toString())
            } else if (i == binding.chip4.id) {
                pendingPercent = 50.0
                var disCountPr = viewModel.subTotal.times(50) / 100
                binding.etDiscountPr.setText(disCountPr.toString())
            } else {
                // With no chip checked, the discount field is emptied, so the percent and the
                // amount both go back to zero.
                pendingPercent = 0.0
                binding.etDiscountPr.setText("")
            }
        }


        // Discount, its percent, handle fee and tax reach the view model only here, marked as
        // coming from this sheet.
        binding.txtSelect.setOnClickListener {
            viewModel.fromFullPriceDetail = true
            // Keeps the percent only if the amount still equals it exactly. With subtotal 12000
            // and percent 10, a discount of 1200.0 stores 10.0, but one edited to 1000 stores 0.0.
            viewModel.disCountPercent =
                if (tempDis == (viewModel.subTotal * pendingPercent) / 100) pendingPercent else 0.0
            viewModel.setDiscount(tempDis)
            viewModel.setHandleFee(handleFee)
            viewModel.setTax(tempTax)
            // Takes no argument; the delivery fee already sits in viewModel.deliFee from the
            // delivery watcher.
            viewModel.setDeliFee()
            dismiss()
        }

        // Only closes the sheet; deliFee and tempTotalPr, already written by the watchers, remain
        // as they were set.
        binding.tvCancel.setOnClickListener {
            dialog?.dismiss()
        }


    }

    /**
     * Each call adds another observer tied to the view lifecycle. It is called from inits only
     * when the stored percent matches no chip.
     */
    private fun getDiscountPrice(){
        viewModel.disCount.observe(viewLifecycleOwner) {
            binding.etDiscountPr.setText(it.toString())
        }
    }


    /**
     * Inflated with attachToParent false, so the binding's root is not added to the container
     * here.
     */
    override fun setBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): BottomAllPriceChangeBinding =
        BottomAllPriceChangeBinding.inflate(inflater, container, false)

}
