/*
 * Bottom sheet where the user enters one order price adjustment, chosen by viewModel.priceType,
 * for the shared OrderEditorViewModel. The pending amount lives in viewModel.oPr. It is cleared
 * when the view is created, kept in step with etTotal by a text watcher, and overwritten by the
 * discount chips as a percentage of viewModel.subTotal. Pressing txtSelect passes oPr to the
 * setter for the current type and dismisses the sheet. For discounts, pendingPercent records the
 * chip choice, so a percentage is stored only if the amount was not edited afterwards.
 */
package com.jalroza.shopdoora.ui.main.orderList.orderEdit.bottom_sheet

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.google.android.material.chip.ChipGroup
import com.jalroza.shopdoora.databinding.BottomSheetPriceChangeBinding
import com.jalroza.shopdoora.ui.base.BaseBottomSheetFragment
import com.jalroza.shopdoora.ui.main.orderList.orderEdit.viewModel.OrderEditorViewModel

class PriceSheet : BaseBottomSheetFragment<BottomSheetPriceChangeBinding>() {
    val TAG = "PriceSheet"

    /**
     * Scoped to the activity, so the sheet reads and writes the same editor state as the screen
     * that opened it.
     */
    private val viewModel: OrderEditorViewModel by activityViewModels();

    /**
     * Percentage of the last chip picked, seeded from the saved discount percent; 0.0 means none.
     */
    private var pendingPercent = 0.0

    override fun onViewCreate(view: View, savedInstanceState: Bundle?) {
        // Resetting oPr means an amount left unconfirmed by an earlier opening of the sheet is
        // never applied.
        viewModel.oPr = 0.0
        pendingPercent = viewModel.disCountPercent
    }

    override fun onResume() {
        super.onResume()

        // tempPr is compared with the integer 0, so a zero value leaves the field blank instead of
        // showing 0.
        if (viewModel.tempPr == 0) {
            binding.etTotal.setText("")
        } else {
            binding.etTotal.setText(viewModel.tempPr.toString())
        }

    }

    override fun onClick() {
        super.onClick()


        binding.etTotal.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                text: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(
                text: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {

            }

            override fun afterTextChanged(s: Editable?) {

                // Empty or unparseable text, such as a lone ".", yields 0.0, so oPr never keeps an
                // older value.
                if (s.toString().isEmpty()) {
                    viewModel.oPr = 0.0
                } else {
                    viewModel.oPr = s.toString().toDoubleOrNull() ?: 0.0

                }

            }

        })

        binding.tvCancel.setOnClickListener {
            dismiss()

        }



        // Example: with subTotal 200.0, chip2 gives 200.0 * 10 / 100 = 20.0. The setText also
        // fires the text watcher, which parses "20.0" back into the same oPr. Any other id, such
        // as a cleared selection, resets the percent, the amount and the field.
        binding.lyDiscount.setOnCheckedChangeListener { _: ChipGroup, position: Int ->
            if (position == binding.chip1.id) {
                pendingPercent = 5.0
                val res = (viewModel.subTotal * 5) / 100
                viewModel.oPr = res
                binding.etTotal.setText(res.toString())

            } else if (position == binding.chip2.id) {
                pendingPercent = 10.0
                val res = (viewModel.subTotal * 10) / 100
                viewModel.oPr = res
                binding.etTotal.setText(res.toString())


            } else if (position == binding.chip3.id) {
                pendingPercent = 30.0
                val res = (viewModel.subTotal * 30) / 100
                viewModel.oPr = res
                binding.etTotal.setText(res.toString())

            } else if (position == binding.chip4.id) {
                pendingPercent = 50.0
                val res = (viewModel.subTotal * 50) / 100
                viewModel.oPr = res
                binding.etTotal.setText(res.toString())
            } else {
                pendingPercent = 0.0
                viewModel.oPr = 0.0
                binding.etTotal.setText("")

            }
        }

        binding.txtSelect.setOnClickListener {
            // priceType: 0 handling fee, 1 tax, 2 discount, 3 take cash
            when(viewModel.priceType){
                2 ->{

                    binding.tvHeader.text = "Discount"
                    binding.lyDiscount.visibility = View.VISIBLE
                    // Exact equality holds only while oPr is still the chip's computed amount.
                    // After chip2 on subTotal 200.0, oPr 20.0 stores 10.0, but typing 25 stores
                    // 0.0.
                    viewModel.disCountPercent =
                        if (viewModel.oPr == (viewModel.subTotal * pendingPercent) / 100) pendingPercent else 0.0
                    viewModel.setDiscount(viewModel.oPr)


                }
                0 ->{

                    binding.tvHeader.text = "Handling Fee"
                    binding.lyDiscount.visibility = View.GONE
                    viewModel.setHandleFee(viewModel.oPr)

                }
                1 ->{



                    binding.tvHeader.text = "Tax"
                    binding.lyDiscount.visibility = View.GONE
                    viewModel.setTax(viewModel.oPr)

                }
                3 ->{


                    binding.tvHeader.text = "Take Cash"
                    binding.lyDiscount.visibility = View.GONE


                    viewModel.setTakeCash(viewModel.oPr)


                }


            }

            dismiss()
        }
    }

    override fun inits(binding: BottomSheetPriceChangeBinding) {
        // priceType: 0 handling fee, 1 tax, 2 discount, 3 take cash
        when(viewModel.priceType){
            2 ->{
                binding.tvHeader.text = "Discount"
                binding.lyDiscount.visibility = View.VISIBLE

            }
            0 ->{
                binding.tvHeader.text = "Handling Fee"
                binding.lyDiscount.visibility = View.GONE

            }
            1 ->{

                binding.tvHeader.text = "Tax"
                binding.lyDiscount.visibility = View.GONE

            }
            3 ->{


                binding.tvHeader.text = "Take Cash"
                binding.lyDiscount.visibility = View.GONE



            }


        }
    }

    override fun setBinding(inflater: LayoutInflater, container: ViewGroup?):
            BottomSheetPriceChangeBinding = BottomSheetPriceChangeBinding.inflate(inflater, container, false)
}
