package com.jalroza.shopdoora.ui.productPhaseII.fragment

import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import com.jalroza.shopdoora.databinding.FragmentVariationPhaseIIBinding
import com.jalroza.shopdoora.model.CreateSku
import com.jalroza.shopdoora.ui.productPhaseII.adapter.AddVariationAdapter
import com.jalroza.shopdoora.ui.productPhaseII.adapter.SizeChartAdapter
import com.jalroza.shopdoora.util.onSelectedItem
import com.jalroza.shopdoora.util.showToast

/**
 * Collects variation and no-variation pricing, quantity and weight into the view model. At step 4
 * it also writes each change into the selected SKU of createSkuReq.
 */
class VariationFragment : Fragment(),
    AddVariationAdapter.ItemEventListener, SizeChartAdapter.ItemClickListener {
    private lateinit var binding: FragmentVariationPhaseIIBinding
    /**
     * Index into viewModel.variationList of the variant whose type is being changed.
     */
    private var changeVariantPosition = 0

    private var localColorId = 0

    //change variation type
    private var typeSelectedName = ""
    private var typeSelectedId = 0
    private var typeNameList = ArrayList<String>()
    private var typeIdList = ArrayList<Int>()

    /**
     * Spinner position to restore when a type change is refused in EDIT mode.
     */
    private var colorPosition = 0

    /**
     * Lets the first "Normal View" selection in EDIT mode keep the loaded option values.
     */
    private var firstTime = true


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

        binding.layoutAddDataView.etPurchasedPrice.addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // An empty or zero purchase price shows an error and stores 0 rather than keeping
                // the last valid value.
                if (!s.toString().isNullOrEmpty() && s.toString().toInt() != 0) {
                    binding.layoutAddDataView.txtInputLayoutPurchased.isErrorEnabled = false
                    viewModel.purchasePrice = s.toString().toInt()
                    binding.btnNext.checkRequirements()
                } else {
                    binding.layoutAddDataView.txtInputLayoutPurchased.isErrorEnabled = true
                    binding.layoutAddDataView.txtInputLayoutPurchased.error = "Enter Purchase Price"
                    viewModel.purchasePrice = 0
                }

            // At step 4 the field edits the SKU at skuPosition in createSkuReq directly. A failed
            // write shows a toast instead of propagating.
            if(viewModel.addVariationStep == 4){
                try {
                    viewModel.createSkuReq.sku[viewModel.skuPosition].purchasePrice = viewModel.purchasePrice
                }catch (e:Exception){
                    requireActivity().showToast("Wait")
                }
            }

            }
        })

        binding.layoutAddDataView.etFromPrice.addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {

                if (!s.isNullOrEmpty() && s.toString().toInt() != 0) {

                    // A leading zero is rejected even though toInt would accept it, so "050" shows
                    // an error and leaves the stored From price unchanged. Inputs that parse to
                    // zero, like "0" or "00", never get here and fall to the else branch, which
                    // resets the price to 0.
                    if (s.subSequence(0, 1).contains("0")) {

                        binding.layoutAddDataView.etFromPrice.error =
                            "Price format not correct"

                        binding.layoutAddDataView.txtInputLayoutPrice.isErrorEnabled = true
                    } else {

                        if (s.toString().toInt() < viewModel.noVariationToPrice) {
                            binding.layoutAddDataView.txtInputLayoutFromPrice.isErrorEnabled = false
                            viewModel.noVariationFromPrice = s.toString().toInt()
                            viewModel.noVariationFixedPrice
                        } else {
                            binding.layoutAddDataView.txtInputLayoutFromPrice.isErrorEnabled = false
                            viewModel.noVariationFromPrice = s.toString().toInt()
                            // A From price at or above the current To price pushes To up to From
                            // plus 500, so From 1200 sets To to 1700. The setText below fires the
                            // To watcher, which sees 1700 > 1200 and stores it.
                            viewModel.noVariationToPrice = viewModel.noVariationFromPrice + 500
                            binding.layoutAddDataView.etToPrice.setText("${viewModel.noVariationToPrice}")
                            viewModel.noVariationFixedPrice
                        }
                        // The From and To prices only drive the Next check when hasFromToPrice is
                        // set. The display price does this in the opposite case.
                        if (viewModel.hasFromToPrice) {
                            binding.btnNext.checkRequirements()
                        }
                    }
                } else {
                    binding.layoutAddDataView.txtInputLayoutFromPrice.isErrorEnabled = true
                    binding.layoutAddDataView.txtInputLayoutFromPrice.error = ""
                    viewModel.noVariationFromPrice = 0
                }
                // At step 4 the From price, including a reset 0, is copied into the selected SKU
                // and Next is re-checked whatever hasFromToPrice says.
                if (viewModel.addVariationStep == 4) {
                    viewModel.createSkuReq.sku[viewModel.skuPosition].fromPrice = viewModel.noVariationFromPrice
                    binding.btnNext.checkRequirements()
                }

            }
        })

        binding.layoutAddDataView.etToPrice.addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {

                if (!s.isNullOrEmpty() && s.toString().toInt() != 0) {
                    if (s.subSequence(0, 1).contains("0")) {
                        binding.layoutAddDataView.etToPrice.error =
                            "Price format not correct"
                        binding.layoutAddDataView.txtInputLayoutPrice.isErrorEnabled = true
                    } else {
                        if (s.toString().toInt() > viewModel.noVariationFromPrice) {
                            binding.layoutAddDataView.txtInputLayoutToPrice.isErrorEnabled = false
                            viewModel.noVariationToPrice = s.toString().toInt()
                            viewModel.noVariationFixedPrice
                            if (viewModel.hasFromToPrice) {
                                binding.btnNext.checkRequirements()
                            }
                        } else {
                            // A To price not above From is refused. A stored To price above 1 is
                            // reset to 0 and the requirements are re-checked, so Next reflects the
                            // invalid range.
                            if (viewModel.noVariationToPrice > 1) {
                                viewModel.noVariationToPrice = 0
                                if (viewModel.hasFromToPrice) {
                                    binding.btnNext.checkRequirements()
                                }
                            }
                            binding.layoutAddDataView.txtInputLayoutToPrice.error =
                                "To Price သည် From price ထက်ပို ရမည်။"
                            binding.layoutAddDataView.txtInputLayoutToPrice.isErrorEnabled = true
                        }
                    }
                } else {
                    binding.layoutAddDataView.txtInputLayoutToPrice.isErrorEnabled = true
                    binding.layoutAddDataView.txtInputLayoutToPrice.error = ""
                    viewModel.noVariationToPrice = 0
                }

                if (viewModel.addVariationStep == 4) {
                    viewModel.createSkuReq.sku[viewModel.skuPosition].toPrice = viewModel.noVariationToPrice
                    binding.btnNext.checkRequirements()
                }

            }
        })

        binding.layoutAddDataView.etDisplayWeight.addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {

                // An empty or non-positive weight is stored as 0.0. At step 4 it is written to the
                // SKU together with the current unit id and symbol.
                if (s.toString().isNullOrEmpty() || s.toString().toDouble() <= 0.0) {
                    viewModel.selectWeight = 0.0
                } else {
                    viewModel.selectWeight = s.toString().toDouble()
                }


                if (viewModel.addVariationStep == 4) {
                    try {
                        viewModel.createSkuReq.sku[viewModel.skuPosition].weight = CreateSku.ProductWeight(
                            viewModel.selectWeight,
                            viewModel.selectWeightUnitId,
                            viewModel.selectSymbol
                        )
                    }catch (e:Exception){
                        requireActivity().showToast("Wait")
                    }

                }

            }
        })

        binding.layoutAddDataView.etDisplayPrice.addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {

                if (!s.isNullOrEmpty() && s.toString().toInt() != 0) {

                    if (s.subSequence(0, 1).contains("0")) {

                        binding.layoutAddDataView.etDisplayPrice.error =
                            "Price format not correct"

                        binding.layoutAddDataView.txtInputLayoutPrice.isErrorEnabled = true
                    } else {

                        binding.layoutAddDataView.txtInputLayoutPrice.isErrorEnabled = false
                        viewModel.noVariationPrice = s.toString().toInt()
                        viewModel.noVariationFixedPrice

                        // A single display price only gates Next when the product has no From/To
                        // price range.
                        if (!viewModel.hasFromToPrice) {
                            binding.btnNext.checkRequirements()
                        }
                    }
                } else {
                    binding.layoutAddDataView.txtInputLayoutPrice.isErrorEnabled = true
                    binding.layoutAddDataView.etDisplayPrice.error = "Enter Price"
                    viewModel.noVariationPrice = 0

                }

                if(viewModel.addVariationStep == 4){
                    try {
                        viewModel.createSkuReq.sku[viewModel.skuPosition].price = viewModel.noVariationPrice
                        binding.btnNext.checkRequirements()
                    }catch (e:Exception){
                        requireActivity().showToast("Wait")
                    }

                }

            }
        })

        binding.layoutAddDataView.etQty.addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {

                // Only an empty quantity is an error. Zero is accepted and stored as 0.
                if (s.toString().isNullOrEmpty()) {
                    binding.layoutAddDataView.txtInputLayoutQty.isErrorEnabled = true
                    binding.layoutAddDataView.txtInputLayoutQty.error = "Enter Qty"
                    viewModel.noVariationQty = 0
                } else {
                    binding.layoutAddDataView.txtInputLayoutQty.isErrorEnabled = false
                    viewModel.noVariationQty = s.toString().toInt()
                    binding.btnNext.checkRequirements()
                }

                if (viewModel.addVariationStep == 4) {
                    viewModel.createSkuReq.sku[viewModel.skuPosition].qty = viewModel.noVariationQty
                }

            }
        })

        binding.layoutAddColor.setOnClickListener { }

        // typeNameList and typeIdList are read at the same spinner position, so they must stay the
        // same length and order.
        binding.spinnerVariationType.onSelectedItem { position ->
            typeSelectedName = typeNameList[position]
            typeSelectedId = typeIdList[position]
            if (viewModel.selectedMode == "EDIT") {
                if (localColorId == 0) {
                    when (typeSelectedName) {
                        "Normal View" -> {
                            viewModel.variantIdForImage = 0
                            viewModel.colorPosition = 0
                            binding.layoutSelectVariationType.visibility = View.GONE
                            viewModel.skuImageList.clear()


                            // The first "Normal View" selection in EDIT mode leaves the option
                            // values alone. Each later one restores them from oldVariationList by
                            // matching id, or clears them when there is no old list. When no id
                            // matches, the current values stay.
                            if (firstTime) {
                                firstTime = false
                            } else {
                                firstTime = false
                                val oldList = viewModel.oldVariationList
                                if (oldList == null || oldList.isEmpty()) {
                                    viewModel.variationList[changeVariantPosition].optionValue.clear()
                                } else {

                                    for (index in 0 until viewModel.oldVariationList.size) {
                                        if (viewModel.oldVariationList[index].id == viewModel.variationList[changeVariantPosition].id) {
                                            viewModel.variationList[changeVariantPosition].optionValue =
                                                viewModel.oldVariationList[index].optionValue
                                            break
                                        }

                                    }
                                }

                                setUpRcVariation(false)

                            }


                        }
                        "Image View" -> {
                            binding.layoutSelectVariationType.visibility = View.VISIBLE
                            viewModel.skuImageList.clear()
                            viewModel.colorPosition = 0
                            setUpRcVariation(true)
                        }
                        else -> {
                            // Any type other than the two named views is treated as a color-style
                            // type and builds its view from the selected type id.
                            binding.layoutSelectVariationType.visibility = View.VISIBLE
                            viewModel.skuImageList.clear()
                            viewModel.colorPosition = 0
                            createColorView(changeVariantPosition, typeSelectedId)
                        }
                    }
                } else {
                    // In EDIT mode, once localColorId is set, the variation type is locked. Any
                    // other pick snaps the spinner back to colorPosition and warns instead. The
                    // setSelection call fires this listener again with position == colorPosition,
                    // so it does not loop.
                    if (colorPosition != position) {
                        binding.spinnerVariationType.setSelection(colorPosition)
                        openWarningDialog()
                    }
                }
            } else {
                // Outside EDIT mode there is no lock. "Normal View" also resets colorCatalogId,
                // which the EDIT branch leaves untouched.
                when (typeSelectedName) {
                    "Normal View" -> {
                        viewModel.variantIdForImage = 0
                        viewModel.colorPosition = 0
                        viewModel.colorCatalogId = 0
                        binding.layoutSelectVariationType.visibility = View.GONE
                        viewModel.skuImageList.clear()
                        Log.i("TAGGGGGFFF", "setUpInputEvent: ${viewModel.variationList}")
                        setUpRcVariation(false)

                    }
                    "Image View" -> {
                        binding.layoutSelectVariationType.visibility = View.VISIBLE
                        viewModel.skuImageList.clear()
                        viewModel.colorPosition = 0
                        setUpRcVariation(true)
                    }
                    else -> {
                        binding.layoutSelectVariationType.visibility = View.VISIBLE
                        viewModel.skuImageList.clear()
                        viewModel.colorPosition = 0
                        createColorView(changeVariantPosition, typeSelectedId)
                    }
                }
            }


        }

    }



}
