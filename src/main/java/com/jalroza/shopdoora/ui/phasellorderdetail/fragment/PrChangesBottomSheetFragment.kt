/*
 * Shows a bottom sheet where the user edits an order's delivery fee, handling fee, tax and
 * discount, with the total recomputed as they type. inits copies the shared view model's price
 * fields into local snapshots and fills the inputs. The watchers added in onClick parse each field
 * into the view model and rebuild totalPrice from subTotal plus fees and tax minus discount. A
 * discount chip writes a percentage-based amount into the discount field, which then flows through
 * that field's watcher. Confirm sends an UpdateOrderPrice only when something changed and reports
 * the result through viewModel.change; Cancel, Back or a tap outside put the snapshots back.
 */
package com.jalroza.shopdoora.ui.phasellorderdetail.fragment

import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.jalroza.shopdoora.databinding.BottomAllPriceChangeBinding
import com.jalroza.shopdoora.model.UpdateOrderPrice
import com.jalroza.shopdoora.network.Resource
import com.jalroza.shopdoora.ui.base.BaseBottomSheetFragment
import com.jalroza.shopdoora.ui.phasellorderdetail.PhaseIIOrderViewModel
import com.jalroza.shopdoora.util.getSuffixKsFormat
import com.jalroza.shopdoora.util.getFinalFormat
import com.jalroza.shopdoora.util.showSnackBar

class PrChangesBottomSheetFragment : BaseBottomSheetFragment<BottomAllPriceChangeBinding>(){

   /**
    * Scoped to the activity, so every value written here is seen by the order screen at once,
    * which is why cancelling has to undo the writes.
    */
   private val viewModel: PhaseIIOrderViewModel by activityViewModels()

    override fun onViewCreate(view: View, savedInstanceState: Bundle?) {
        // Both flags start false on each opening, so a true left from an earlier sheet is not read
        // as this sheet's result.
        isChange = false
        viewModel.change = false
    }

    // Set once the user edits any price field, so the update is sent on confirm
    private var isChange = false

    /**
     * Snapshot of totalPrice at open; confirm compares against it to spot a changed total, and
     * restoreOpenValues writes it back.
     */
    private var total = 0

    // Values on open, put back into the shared view model when the sheet is cancelled
    private var openDeliFee = 0
    private var openHandleFee = 0
    private var openTax = 0
    private var openDiscountPr = 0
    private var openDiscountPercent = 0

    /**
     * Snapshots are taken before any field is filled, so they hold the view model's values as they
     * were before this sheet touched them.
     */
    override fun inits(binding: BottomAllPriceChangeBinding) {

        openDeliFee = viewModel.deliFee
        openHandleFee = viewModel.handleFee
        openTax = viewModel.tax
        openDiscountPr = viewModel.discountPr
        openDiscountPercent = viewModel.discountPercent

        // Subtotal is only displayed; nothing in this sheet writes viewModel.subTotal, so every
        // total below uses it unchanged.
        binding.etSubTotal.setText(viewModel.subTotal.getFinalFormat().getSuffixKsFormat())

        binding.etDeliPr.setText(viewModel.deliFee.toString())

        binding.etHandlePr.setText(viewModel.handleFee.toString())

        total = viewModel.totalPrice
        // Only 5, 10, 30 and 50 match a chip; any other percentage, including 0, leaves all chips
        // unchecked.
        when(viewModel.discountPercent) {
            5 -> {
                binding.chip1.isChecked = true
            }
            10 -> {
                binding.chip2.isChecked = true
            }
            30 -> {
                binding.chip3.isChecked = true
            }
            50 -> {
                binding.chip4.isChecked = true
            }
        }

        binding.etDiscountPr.setText(viewModel.discountPr.toString())

        binding.etTaxPr.setText(viewModel.tax.toString())

        binding.txtTotal.setText(viewModel.totalPrice.getFinalFormat().getSuffixKsFormat())

    }

    override fun setBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): BottomAllPriceChangeBinding = BottomAllPriceChangeBinding.inflate(inflater,container,false)

    override fun onClick() {
        super.onClick()

        binding.imgHandleClear.setOnClickListener {
            binding.etHandlePr.setText("")
            isChange = true
            // Clearing the text already runs the handling watcher's empty branch, which zeroes the
            // fee and rebuilds the same total, so these steps repeat that result. Example:
            // subTotal 10000, delivery 1000, tax 500, discount 2000 gives 9500.
            viewModel.totalPrice = viewModel.subTotal + viewModel.deliFee + viewModel.tax - viewModel.discountPr + 0
            binding.txtTotal.setText(viewModel.totalPrice.getFinalFormat().getSuffixKsFormat())
            viewModel.handleFee = 0
        }

        binding.imgDiscountClear.setOnClickListener {
            binding.etDiscountPr.setText("")
            isChange = true
            // Unchecking the chips as well as clearing the amount keeps a checked chip from
            // disagreeing with an empty discount field.
            binding.chip1.isChecked = false
            binding.chip2.isChecked = false
            binding.chip3.isChecked = false
            binding.chip4.isChecked = false
            viewModel.totalPrice = viewModel.subTotal + viewModel.deliFee +  viewModel.tax + viewModel.handleFee
            binding.txtTotal.setText(viewModel.totalPrice.getFinalFormat().getSuffixKsFormat())
            viewModel.discountPr = 0
        }

        binding.imgTaxClear.setOnClickListener {
            binding.etTaxPr.setText("")
            isChange = true
            // Same total without tax; for example subTotal 10000, delivery 1000, handling 500,
            // discount 2000 gives 9500.
            viewModel.totalPrice = viewModel.subTotal + viewModel.deliFee + viewModel.handleFee - viewModel.discountPr
            binding.txtTotal.setText(viewModel.totalPrice.getFinalFormat().getSuffixKsFormat())
            viewModel.tax = 0
        }

        binding.etDeliPr.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun afterTextChanged(it: Editable?) {
                // The comparison runs before deliFee is overwritten below; after the write the
                // text would always match. Refilling the field with the value it already holds
                // does not count as an edit.
                if (!isChange) {
                     if (it.toString() != viewModel.deliFee.toString()) isChange = true
                }
                // An empty field counts as 0, so the total leaves out delivery instead of failing
                // to parse.
                if (it.isNullOrEmpty()) {
                    viewModel.deliFee = 0
                    viewModel.totalPrice = viewModel.subTotal + viewModel.handleFee + viewModel.tax  - viewModel.discountPr + 0
                    binding.txtTotal.setText(viewModel.totalPrice.getFinalFormat().getSuffixKsFormat())
                } else {
                    viewModel.deliFee = it.toString().toInt()
                    // Example: subTotal 10000, handling 500, tax 0, discount 1000 and text "2000"
                    // give 11500.
                    viewModel.totalPrice = viewModel.subTotal + viewModel.handleFee + viewModel.tax  - viewModel.discountPr + it.toString().toInt()
                    binding.txtTotal.setText(viewModel.totalPrice.getFinalFormat().getSuffixKsFormat())
                }

            }
        })


        binding.etHandlePr.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun afterTextChanged(it: Editable?) {
                // Same edit check as delivery, made against handleFee before it is replaced.
                if (!isChange) {
                    if (it.toString() != viewModel.handleFee.toString()) isChange = true
                }
                if (it.isNullOrEmpty()) {
                    viewModel.handleFee = 0
                    viewModel.totalPrice = viewModel.subTotal + viewModel.deliFee + viewModel.tax - viewModel.discountPr + 0
                    binding.txtTotal.setText(viewModel.totalPrice.getFinalFormat().getSuffixKsFormat())

                } else {
                    viewModel.handleFee = it.toString().toInt()
                    // The typed value is added to the other parts; for example subTotal 8000,
                    // delivery 1000, tax 200, discount 0 and text "300" give 9500.
                    viewModel.totalPrice = viewModel.subTotal + viewModel.deliFee + viewModel.tax - viewModel.discountPr + it.toString().toInt()
                    binding.txtTotal.setText(viewModel.totalPrice.getFinalFormat().getSuffixKsFormat())
                }

            }
        })

        binding.etTaxPr.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun afterTextChanged(it: Editable?) {
                if (!isChange) {
                    if (it.toString() != viewModel.tax.toString()) isChange = true
                }
                // Empty tax counts as 0 and drops out of the total, matching the tax clear button.
                if (it.isNullOrEmpty()) {
                    viewModel.tax = 0
                    viewModel.totalPrice = viewModel.subTotal + viewModel.deliFee + viewModel.handleFee - viewModel.discountPr
                    binding.txtTotal.setText(viewModel.totalPrice.getFinalFormat().getSuffixKsFormat())

                } else {
                    viewModel.tax = it.toString().toInt()
                    viewModel.totalPrice = viewModel.subTotal + viewModel.deliFee + viewModel.handleFee - viewModel.discountPr + it.toString().toInt()
                    binding.txtTotal.setText(viewModel.totalPrice.getFinalFormat().getSuffixKsFormat())
                }

            }
        })

        binding.etDiscountPr.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            // This watcher also runs when a chip or the clear button sets the text, so the amount
            // from either one reaches discountPr and the total through here.
            override fun afterTextChanged(it: Editable?) {
                if (!isChange) {
                    if (it.toString() != viewModel.discountPr.toString()) isChange = true
                }
                if (it.isNullOrEmpty()) {
                    viewModel.discountPr = 0
                    viewModel.totalPrice = viewModel.subTotal + viewModel.deliFee + viewModel.tax + viewModel.handleFee
                    binding.txtTotal.setText(viewModel.totalPrice.getFinalFormat().getSuffixKsFormat())

                } else {
                    viewModel.discountPr = it.toString().toInt()
                    // The discount is the only part subtracted; subTotal 10000, delivery 1000, tax
                    // 0, handling 0 and text "500" give 10500.
                    viewModel.totalPrice = viewModel.subTotal + viewModel.deliFee + viewModel.tax + viewModel.handleFee - it.toString().toInt()
                    binding.txtTotal.setText(viewModel.totalPrice.getFinalFormat().getSuffixKsFormat())
                }

            }
        })

        // Each chip turns subTotal into an amount with integer division, dropping any fraction:
        // subTotal 12345 at 5% is 61725 / 100 = 617. Setting that text runs the discount watcher,
        // which stores discountPr and updates the total. Any other id sets the percentage to 0 and
        // empties the field.
        binding.lyDiscount.setOnCheckedChangeListener { radioGroup, id ->
            if (id == binding.chip1.id) {
                viewModel.discountPercent = 5
                val amount = viewModel.subTotal * 5 / 100
                binding.etDiscountPr.setText(amount.toString())
            } else if (id == binding.chip2.id) {
                viewModel.discountPercent = 10
                val amount = viewModel.subTotal * 10 / 100
                binding.etDiscountPr.setText(amount.toString())
            } else if (id == binding.chip3.id) {
                viewModel.discountPercent = 30
                val amount = viewModel.subTotal * 30 / 100
                binding.etDiscountPr.setText(amount.toString())
            } else if (id == binding.chip4.id) {
                viewModel.discountPercent = 50
                val amount = viewModel.subTotal * 50 / 100
                binding.etDiscountPr.setText(amount.toString())
            } else {
                viewModel.discountPercent = 0
                binding.etDiscountPr.setText("")
            }
        }

        binding.txtSelect.setOnClickListener {
            // A total that differs from the opening one counts as a change even if no field
            // watcher set the flag.
            if (total != viewModel.totalPrice) isChange = true
            if (isChange) {
                // The confirm button is hidden while the request runs, so it cannot be pressed
                // again until the result arrives.
                binding.progressBar.visibility = View.VISIBLE
                binding.txtSelect.visibility = View.GONE
                val updatePrice = UpdateOrderPrice(
                    viewModel.orderId, viewModel.deliFee, viewModel.handleFee,
                    viewModel.tax, viewModel.discountPercent, viewModel.discountPr
                )
                // The observer is tied to the view's lifecycle, so it stops when the sheet's view
                // is destroyed; states other than success and error leave the progress bar
                // showing.
                viewModel.updatePriceOrder(updatePrice).observe(viewLifecycleOwner) { res ->
                    when (res.status) {
                        Resource.Status.SUCCESS -> {
                            binding.progressBar.visibility = View.GONE
                            viewModel.change = true
                            binding.txtSelect.visibility = View.VISIBLE
                            // dismiss() does not call onCancel, so the edited values stay in the
                            // view model after a successful update.
                            dismiss()
                        }
                        Resource.Status.ERROR -> {
                            binding.progressBar.visibility = View.GONE
                            // On error the sheet stays open with the user's edits kept, so they
                            // can try again or cancel.
                            viewModel.change = false
                            binding.txtSelect.visibility = View.VISIBLE
                            binding.root.showSnackBar("Update Failed.")
                        }
                        else -> {

                        }
                    }
                }

            } else {
                // With nothing changed, no request is sent and the sheet closes, reporting no
                // change.
                viewModel.change = false
                dismiss()
            }
        }

        binding.tvCancel.setOnClickListener {
            // Cancelling reports no change, even if fields were edited. The view model gets back
            // the values it held when the sheet opened.
            restoreOpenValues()
            viewModel.change = false
            dialog?.dismiss()
        }

    }

    // A tap outside or Back cancels the sheet the same way.
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        restoreOpenValues()
    }

    /**
     * Puts back every value this sheet writes, including totalPrice; subTotal is left alone
     * because the sheet never changes it.
     */
    private fun restoreOpenValues() {
        viewModel.deliFee = openDeliFee
        viewModel.handleFee = openHandleFee
        viewModel.tax = openTax
        viewModel.discountPr = openDiscountPr
        viewModel.discountPercent = openDiscountPercent
        viewModel.totalPrice = total
    }


    val TAG = "PriceChangeSheet"
}
