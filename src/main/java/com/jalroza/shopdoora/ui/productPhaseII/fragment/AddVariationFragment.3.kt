package com.jalroza.shopdoora.ui.productPhaseII.fragment

import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.jalroza.shopdoora.databinding.FragmentAddVariationBinding
import com.jalroza.shopdoora.model.CreateSku
import com.jalroza.shopdoora.ui.productPhaseII.adapter.AddVariationAdapter
import com.jalroza.shopdoora.ui.productPhaseII.adapter.FixedCurrencyInterface
import com.jalroza.shopdoora.ui.productPhaseII.adapter.SizeChartAdapter
import com.jalroza.shopdoora.util.onSelectedItem
import com.jalroza.shopdoora.util.showToast

/**
 * Price, weight and quantity inputs write into the shared view model. At step 4 they also write
 * into createSkuReq.sku[skuPosition], the SKU being edited.
 */
class AddVariationFragment : Fragment(),
    AddVariationAdapter.ItemEventListener,SizeChartAdapter.ItemClickListener,
    FixedCurrencyInterface {

    lateinit var binding: FragmentAddVariationBinding
    var typeSelectedName: String? = null

    private var typeNameList = ArrayList<String>()
    private var typeIdList = ArrayList<Int>()
    private var firstTime = false
    private var colorPosition = 0

    /**
     * TextWatchers are added, not replaced, so calling this twice makes every field update the
     * view model twice.
     */
    private fun setUpInputEvent() {
        binding.layoutAddDataView.etPurchasedPrice.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Empty input and zero are both treated as missing, and the price is stored as 0.
                if (s.toString().isNullOrEmpty() || s.toString().toInt() == 0){
                    binding.layoutAddDataView.txtInputLayoutPurchased.isErrorEnabled = true
                    binding.layoutAddDataView.txtInputLayoutPurchased.error = "Enter Purchase Price"
                    viewModel.purchasePrice = 0
                }else{
                    binding.layoutAddDataView.txtInputLayoutPurchased.isErrorEnabled = false
                    viewModel.purchasePrice = s.toString().toInt()
                    // checkRequirements runs only for a valid price, so clearing the field does
                    // not re-evaluate the Next button here.
                    checkRequirements(binding.btnNext)
                }
                // Step 4 edits an existing SKU, so keep it in sync with the input
                if(viewModel.addVariationStep == 4){
                    // If skuPosition is not a valid index into sku, the edit is dropped and a
                    // toast is shown.
                    try {
                        viewModel.createSkuReq.sku[viewModel.skuPosition].purchasePrice = viewModel.purchasePrice

                    }catch (e:Exception){
                        showToast(requireActivity(),"Wait")
                    }

                }
            }

        })
        binding.layoutAddDataView.etFromPrice.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                if (s.isNullOrEmpty() || s.toString().toInt() == 0) {
                    binding.layoutAddDataView.txtInputLayoutFromPrice.isErrorEnabled = true
                    binding.layoutAddDataView.txtInputLayoutFromPrice.error = ""
                    viewModel.noVariationFromPrice = 0

                } else {
                    //for input error occur
                    if (s.subSequence(0, 1).contains("0")) {
                        // A leading zero such as "05" is rejected, and the view model keeps its
                        // previous price.
                        binding.layoutAddDataView.etFromPrice.error = "Price format not correct"
                        binding.layoutAddDataView.txtInputLayoutPrice.isErrorEnabled = true
                    } else {
                        // The from-price must stay below the to-price. When it is not, the
                        // to-price is pushed up to from + 500 rather than reporting an error.
                        if (s.toString().toInt() < viewModel.noVariationToPrice) {
                            //true case
                            binding.layoutAddDataView.txtInputLayoutFromPrice.isErrorEnabled = false
                            viewModel.noVariationFromPrice = s.toString().toInt()
                            if (!viewModel.noVariationFixedPrice)
                            setUpSkuCurrency()
                        } else {
                            //false case
                            binding.layoutAddDataView.txtInputLayoutFromPrice.isErrorEnabled = false
                            viewModel.noVariationFromPrice = s.toString().toInt()
                            viewModel.noVariationToPrice = viewModel.noVariationFromPrice + 500
                            // setText runs the to-price watcher at once. With from 2000 and to
                            // 1500, to becomes 2500 and that watcher stores 2500 again, since 2500
                            // > 2000.
                            binding.layoutAddDataView.etToPrice.setText(viewModel.noVariationToPrice.toString())
                            if (!viewModel.noVariationFixedPrice) setUpSkuCurrency()

                        }
                        // In from/to mode only the range fields trigger checkRequirements. The
                        // single display price does so only when hasFromToPrice is false.
                        if (viewModel.hasFromToPrice) {
                            checkRequirements(binding.btnNext)
                        }

                    }

                }
                // At step 4 the current SKU is updated even when the input was rejected, so it
                // receives whatever value the view model now holds.
                if(viewModel.addVariationStep == 4){
                    viewModel.createSkuReq.sku[viewModel.skuPosition].fromPrice = viewModel.noVariationFromPrice
                    checkRequirements(binding.btnNext)
                }
            }

        })

        //to-price
        binding.layoutAddDataView.etToPrice.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                if (s.isNullOrEmpty() || s.toString().toInt() == 0) {
                    binding.layoutAddDataView.txtInputLayoutToPrice.isErrorEnabled = true
                    binding.layoutAddDataView.txtInputLayoutToPrice.error = ""
                    viewModel.noVariationToPrice = 0

                } else {
                    //for input error occur
                    if (s.subSequence(0, 1).contains("0")) {
                        binding.layoutAddDataView.etToPrice.error = "Price format not correct"
                        binding.layoutAddDataView.txtInputLayoutPrice.isErrorEnabled = true
                    } else {
                        // The range is strict, so a to-price equal to the from-price counts as
                        // invalid, just like a lower one.
                        if (s.toString().toInt() > viewModel.noVariationFromPrice) {
                            //true case
                            binding.layoutAddDataView.txtInputLayoutToPrice.isErrorEnabled = false
                            viewModel.noVariationToPrice = s.toString().toInt()
                            if (!viewModel.noVariationFixedPrice)

                            setUpSkuCurrency()

                            if (viewModel.hasFromToPrice) {
                                checkRequirements(binding.btnNext)
                            }

                        } else {
                            //false case
                            if (viewModel.noVariationToPrice > 1){
                                // Example: with from 1000, typing 800 resets the stored to-price
                                // to 0 and shows the error. A stored value of 0 or 1 is left as it
                                // is.
                                viewModel.noVariationToPrice = 0
                                if (viewModel.hasFromToPrice) {
                                    checkRequirements(binding.btnNext)
                                }
                            }

                            binding.layoutAddDataView.txtInputLayoutToPrice.error =
                                "To Price သည် From price ထက်ပို ရမည်။"
                            binding.layoutAddDataView.txtInputLayoutToPrice.isErrorEnabled = true
                        }
                    }

                }
                if(viewModel.addVariationStep == 4){
                    viewModel.createSkuReq.sku[viewModel.skuPosition].toPrice = viewModel.noVariationToPrice
                    checkRequirements(binding.btnNext)
                }
            }
        })
        binding.layoutAddDataView.etDisplayWeight.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Only a positive weight is kept. When no unit has been chosen yet, the unit id
                // defaults to 1.
                if (!s.toString().isNullOrEmpty() && s.toString().toDouble() > 0.0){
                    viewModel.selectWeight = s.toString().toDouble()
                    if(viewModel.selectWeightUnitId == 0) viewModel.selectWeightUnitId = 1
                }else{
                    viewModel.selectWeight = 0.0
                }
                if(viewModel.addVariationStep == 4){
                    try {
                        // A weight of zero or less leaves the SKU with no weight object at all.
                        viewModel.createSkuReq.sku[viewModel.skuPosition].weight = if (viewModel.selectWeight > 0.0) CreateSku.ProductWeight(viewModel.selectWeight, viewModel.selectWeightUnitId, viewModel.selectSymbol) else null
                    }catch (e:Exception){
                        showToast(requireActivity(),"Wait")
                    }

                }
            }
        })


        binding.layoutAddDataView.etDisplayPrice.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                if (s.isNullOrEmpty() || s.toString().toInt() == 0) {
                    binding.layoutAddDataView.txtInputLayoutPrice.isErrorEnabled = true
                    binding.layoutAddDataView.etDisplayPrice.error = "Enter Price"
                    viewModel.noVariationPrice = 0

                } else {
                    //for input error occur
                    if (s.subSequence(0, 1).contains("0")) {
                        binding.layoutAddDataView.etDisplayPrice.error = "Price format not correct"
                        binding.layoutAddDataView.txtInputLayoutPrice.isErrorEnabled = true
                    } else {
                        binding.layoutAddDataView.txtInputLayoutPrice.isErrorEnabled = false
                        viewModel.noVariationPrice = s.toString().toInt()
                        if (!viewModel.noVariationFixedPrice) {
                            setUpSkuCurrency()
                        }
                        if (!viewModel.hasFromToPrice) {
                            checkRequirements(binding.btnNext)
                        }
                    }
                }
                if(viewModel.addVariationStep == 4){
                    try {
                        viewModel.createSkuReq.sku[viewModel.skuPosition].price = viewModel.noVariationPrice

                        checkRequirements(binding.btnNext)

                    }catch (e:Exception){
                        showToast(requireActivity(),"Wait")
                    }

                }

            }
        })
        binding.layoutAddDataView.etQty.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Unlike the prices, a quantity of 0 is accepted; only an empty field is an error.
                if (s.toString().isNullOrEmpty()) {
                    binding.layoutAddDataView.txtInputLayoutQty.isErrorEnabled = true
                    binding.layoutAddDataView.txtInputLayoutQty.error = "Enter Qty"
                    viewModel.noVariationQty = 0

                } else {
                    binding.layoutAddDataView.txtInputLayoutQty.isErrorEnabled = false
                    viewModel.noVariationQty = s.toString().toInt()
                    checkRequirements(binding.btnNext)
                }
                if(viewModel.addVariationStep == 4){
                    viewModel.createSkuReq.sku[viewModel.skuPosition].qty = viewModel.noVariationQty
                }

            }
        })
        binding.layoutAddColor.setOnClickListener {

            // Visibility is set from the old flag before it flips, so each click toggles the
            // panel.
            binding.layoutSelectVariationType.isVisible = !isExpand

            isExpand = !isExpand
        }

        binding.spinnerVariationType.onSelectedItem { position ->
            Log.i("TAGGGGGFFF", "setUpInputEvent: $localColorId")
            // typeNameList and typeIdList are parallel, so the same index must give the name and
            // the id of one type.
            typeSelectedName = typeNameList[position]
            typeSelectedId = typeIdList[position]
            if (viewModel.selectedMode == "EDIT") {

                if (localColorId == 0) {

                    // Branches are chosen by the literal display text. Any name other than these
                    // two goes to the colour view.
                    if (typeSelectedName == "Normal View") {
                        viewModel.variantIdForImage = 0
                        viewModel.colorPosition = 0
                        binding.layoutSelectVariationType.visibility = View.GONE
                        viewModel.skuImageList.clear()
                        // While firstTime is set, the first "Normal View" selection only clears
                        // the flag. Option values and the variation list are left untouched.
                        if (firstTime) {
                            firstTime = false
                        } else {
                            firstTime = false
                            // Restore the original option values of the edited variation, if known
                            if (!viewModel.oldVariationList.isNullOrEmpty()) {
                                // Entries are matched by id and the first match wins. If no old
                                // entry has that id, the option values stay as they are.
                                for (index in 0 until viewModel.oldVariationList.size) {
                                    if (viewModel.oldVariationList[index].id == viewModel.variationList[changeVariantPosition].id) {
                                        viewModel.variationList[changeVariantPosition].optionValue =
                                            viewModel.oldVariationList[index].optionValue
                                        break

                                    }
                                }
                            } else
                                viewModel.variationList[changeVariantPosition].optionValue.clear()
                            // The list is rebuilt without images after the option values are
                            // restored or cleared.
                            setUpRcVariation(false)
                        }


                    } else if (typeSelectedName == "Image View") {
                        binding.layoutSelectVariationType.visibility = View.VISIBLE
                        viewModel.skuImageList.clear()
                        viewModel.colorPosition = 0
                        setUpRcVariation(true)
                        createImageView()
                    } else {
                        binding.layoutSelectVariationType.visibility = View.VISIBLE
                        viewModel.skuImageList.clear()
                        viewModel.colorPosition = 0
                        // The colour view is built from the id at the same spinner index as the
                        // selected name.
                        createColorView(changeVariantPosition, typeSelectedId)
                    }

                } else {
                    // A colour is already set: revert the selection and warn instead of switching type
                    if (colorPosition != position) {
                        // Switching type is blocked while a colour is set. If the reverted
                        // selection comes back to this handler, position equals colorPosition, so
                        // no second dialog opens.
                        binding.spinnerVariationType.setSelection(colorPosition)
                        openWarningDialog()
                    }
                }

            } else {
                // Outside EDIT mode, "Normal View" also resets colorCatalogId, which the EDIT
                // branch leaves alone.
                if (typeSelectedName == "Normal View") {
                    viewModel.variantIdForImage = 0
                    viewModel.colorPosition = 0
                    viewModel.colorCatalogId = 0
                    binding.layoutSelectVariationType.visibility = View.GONE
                    viewModel.skuImageList.clear()
                    Log.i("TAGGGGGFFF", "setUpInputEvent: ${viewModel.variationList}")
                    setUpRcVariation(false)
                } else if (typeSelectedName == "Image View") {
                    binding.layoutSelectVariationType.visibility = View.VISIBLE
                    viewModel.skuImageList.clear()
                    viewModel.colorPosition = 0
                    setUpRcVariation(true)
                    createImageView()
                } else {
                    binding.layoutSelectVariationType.visibility = View.VISIBLE
                    viewModel.skuImageList.clear()
                    viewModel.colorPosition = 0
                    createColorView(changeVariantPosition, typeSelectedId)
                }
            }
        }
    }

}
