/*
 * Collects a name, price, SKU and quantity for a custom product and appends it as a Basket to the
 * activity-scoped OrderEditorViewModel. It also adds price times quantity to the view model's
 * subTotal, then returns to the previous screen. The quantity lives in the shared viewModel.qty,
 * so it is reset when the view is created and the plus and minus buttons change it directly.
 */
package com.jalroza.shopdoora.ui.main.orderList.orderEdit

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.jalroza.shopdoora.databinding.BottomSheetCustomProductBinding
import com.jalroza.shopdoora.ui.base.BaseFragment
import com.jalroza.shopdoora.ui.main.orderList.orderEdit.model.Basket
import com.jalroza.shopdoora.ui.main.orderList.orderEdit.viewModel.OrderEditorViewModel

class CustomProductFragment : BaseFragment<BottomSheetCustomProductBinding>() {

    /**
     * activityViewModels scopes this to the hosting activity, so addBasket, subTotal and qty
     * outlive this screen after it navigates up.
     */
    private val viewModel by activityViewModels<OrderEditorViewModel>()

    override fun setBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): BottomSheetCustomProductBinding {
        return BottomSheetCustomProductBinding.inflate(inflater, container, false)
    }

    override fun inits(binding: BottomSheetCustomProductBinding) {

    }

    override fun onViewCreate(view: View, savedInstanceState: Bundle?) {
        // Resets the shared counter each time the view is created, so a value left by an earlier
        // screen does not carry over.
        viewModel.qty = 1
    }

    override fun onClickEvents() {
        super.onClickEvents()
        binding.etName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(text: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun afterTextChanged(p0: Editable?) {
                // Save is visible only while the name field has text; clearing the name hides it
                // again.
                binding.btnSave.visibility =
                    if (p0.toString().isNullOrEmpty()) View.GONE else View.VISIBLE
            }
        })
        binding.imgBtnInc.setOnClickListener {
            viewModel.qty += 1
            binding.tvQtyCount.text = "x" + viewModel.qty
        }
        binding.imgBtnDes.setOnClickListener {
            // The guard stops qty at zero, and at zero the label reads x0; for example, qty 1
            // becomes 0 and shows x0.
            if (viewModel.qty > 0) viewModel.qty -= 1
            if (viewModel.qty == 0) {
                binding.tvQtyCount.text = "x" + 0
            } else {
                binding.tvQtyCount.text = "x" + viewModel.qty
            }
        }
        binding.imgBack.setOnClickListener {
            findNavController().navigateUp()
        }
        binding.btnSave.setOnClickListener {
            // A price that does not parse as a Double, such as an empty field, ends the click
            // without changing the basket or the total.
            val price = binding.etPr.text.toString().toDoubleOrNull() ?: return@setOnClickListener
            binding.progressLoad.visibility = View.VISIBLE
            binding.btnSave.visibility = View.GONE
            // For a price of 2.5 and qty 3, subTotal grows by 7.5.
            viewModel.subTotal += price * viewModel.qty
            // The Basket is built by position: name, qty, price and SKU come from the form, and
            // the remaining fields are empty strings, zeros or false.
            val basket = Basket(
                "",
                binding.etName.text.toString(),
                "",
                viewModel.qty,
                price,
                0,
                false,
                binding.etSku.text.toString(),
                0,
                0.0
            )
            viewModel.addBasket.add(basket)
            findNavController().navigateUp()
        }
    }
}
