package com.jalroza.shopdoora.ui.productPhaseII.fragment

import android.net.Uri
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.jalroza.shopdoora.databinding.FragmentAddVariationBinding
import com.jalroza.shopdoora.model.CreateSku
import com.jalroza.shopdoora.ui.productPhaseII.adapter.AddVariationAdapter
import com.jalroza.shopdoora.ui.productPhaseII.adapter.FixedCurrencyInterface
import com.jalroza.shopdoora.ui.productPhaseII.adapter.SizeChartAdapter

class AddVariationFragment : Fragment(), AddVariationAdapter.ItemEventListener,
    SizeChartAdapter.ItemClickListener, FixedCurrencyInterface {

    lateinit var binding: FragmentAddVariationBinding

    private fun setUpClickEvent() {
        // Checking the switch swaps the variation picker and step indicator for the single
        // data-entry layout, and unchecking reverses it.
        binding.switchNoVariation.setOnCheckedChangeListener { _, b ->
            viewModel.isNoVariation = b
            if (b) {
                binding.layoutSelectVariation.rootLayout.visibility = View.GONE
                binding.layoutAddDataView.mainLayout.visibility = View.VISIBLE
                binding.layoutStep.visibility = View.GONE
            } else {
                binding.layoutSelectVariation.rootLayout.visibility = View.VISIBLE
                binding.layoutAddDataView.mainLayout.visibility = View.GONE
                binding.layoutStep.visibility = View.VISIBLE
            }
        }

        binding.layoutAddDataView.switchFromToPrice.setOnCheckedChangeListener { _, b ->
            binding.layoutAddDataView.layoutFromToPrice.visibility =
                if (b) View.VISIBLE else View.GONE
            binding.layoutAddDataView.tempKs.visibility = if (b) View.VISIBLE else View.GONE
            binding.layoutAddDataView.txtInputLayoutPrice.visibility =
                if (b) View.GONE else View.VISIBLE
            // The currency type view is hidden whichever way the switch is set.
            binding.layoutAddDataView.currencyType.visibility = View.GONE

            viewModel.noVariationFromToPrice = b

            Log.i("TAGSDSF", "setUpClickEvent: ${viewModel.createSkuReq}")
            // Outside EDIT mode the sku entry is only updated while variations are on; in EDIT
            // mode it is always updated.
            if (viewModel.selectedMode != "EDIT") {
                if (!viewModel.isNoVariation) {
                    viewModel.createSkuReq.sku[viewModel.skuPosition].hasFromToPrice = b
                    // At step 3 the flag is taken from noVariationFromToPrice, which was set to b
                    // above.
                    if (viewModel.addVariationStep == 3) {
                        viewModel.createSkuReq.sku[viewModel.skuPosition].hasFromToPrice =
                            viewModel.noVariationFromToPrice
                    }
                }
            } else {
                viewModel.createSkuReq.sku[viewModel.skuPosition].hasFromToPrice = b
                if (viewModel.addVariationStep == 3) {
                    viewModel.createSkuReq.sku[viewModel.skuPosition].hasFromToPrice =
                        viewModel.noVariationFromToPrice
                }
            }
        }

        binding.layoutAddDataView.switchFixPrice.setOnCheckedChangeListener { _, b ->
            viewModel.noVariationFixedPrice = b
            // The sku flag is set before setUpSkuCurrency() runs.
            viewModel.createSkuReq.sku[viewModel.skuPosition].fixedCurrencyPrice = b
            setUpSkuCurrency()
            if (viewModel.addVariationStep == 3) {
                viewModel.createSkuReq.sku[viewModel.skuPosition].fixedCurrencyPrice = b
            }
        }

        binding.layoutAddDataView.switchShowQty.setOnCheckedChangeListener { _, b ->
            viewModel.isShowedQty = b
            if (viewModel.addVariationStep == 3) {
                // At step 3 the sku's hideSaleQty takes the switchShowQty state.
                viewModel.createSkuReq.sku[viewModel.skuPosition].hideSaleQty =
                    viewModel.isShowedQty
            }
        }
        binding.layoutAddDataView.switchHideQty.setOnCheckedChangeListener { _, b ->
            viewModel.isHideQty = b
            if (viewModel.addVariationStep == 3) {
                viewModel.createSkuReq.sku[viewModel.skuPosition].hideQty = viewModel.isHideQty
            }
        }

        // An empty field is left alone, and a value of 0 is not decremented. For example, "3"
        // becomes "2" and "0" stays "0".
        binding.layoutAddDataView.ivReduce.setOnClickListener {
            val qtyText = binding.layoutAddDataView.etQty.text.toString().trim()
            if (qtyText.isNotEmpty()) {
                var qty = qtyText.toInt()
                if (qty != 0) {
                    --qty
                    binding.layoutAddDataView.etQty.setText(
                        qty.toString(),
                        TextView.BufferType.EDITABLE
                    )
                    viewModel.noVariationQty = qty
                }
            }
        }

        // An empty field counts as 0, so the first tap gives 1. For example, "4" becomes "5".
        binding.layoutAddDataView.ivAdd.setOnClickListener {
            var qty: Int
            val qtyText = binding.layoutAddDataView.etQty.text.toString().trim()

            if (qtyText.isNotEmpty()) {
                qty = qtyText.toInt()
                qty++
                binding.layoutAddDataView.etQty.setText(qty.toString(), TextView.BufferType.EDITABLE)
                viewModel.noVariationQty = qty
            } else {
                qty = "0".toInt()
                qty++
                binding.layoutAddDataView.etQty.setText(qty.toString(), TextView.BufferType.EDITABLE)
                viewModel.noVariationQty = qty
            }
        }

        // Deletes the thumbnail of the image set at the current colorPosition.
        binding.ivThumbnailDelete.setOnClickListener {
            deleteImage(
                0,
                viewModel.skuImageList[viewModel.colorPosition].thumbnailUrl!!,
                true
            )
        }

        binding.layoutUpload.setOnClickListener {
            checkPermissions(true)
        }

        binding.rdAddVariation.setOnClickListener {
            if (viewModel.selectedMode == "EDIT") {
            }
        }

        binding.btnNext.setOnClickListener {
            if (validateInputs()) {
                hideKeyboard(requireActivity())
                if (viewModel.isNoVariation) {
                    // In no-variation mode the entry at colorPosition is removed from skuImageList
                    // before the image lists are copied into the request.
                    viewModel.skuImageList.removeAt(viewModel.colorPosition)
                    // In edit mode the product images are written into sku[0] first, and any
                    // remaining sku images then replace them, so sku images take precedence over
                    // product images.
                    if (viewModel.selectedMode == "EDIT") {
                        val imageUrl = ArrayList<CreateSku.SkuImage>()
                        imageUrl.clear()
                        if (viewModel.productImageList.size != 0) {
                            for (i in 0 until viewModel.productImageList.size) {
                                // Each stored URL string is parsed into a Uri for
                                // CreateSku.SkuImage.
                                val thumbnail = Uri.parse(viewModel.productImageList[i].thumbnailUrl)
                                val image = Uri.parse(viewModel.productImageList[i].imageUrl)
                                imageUrl.add(
                                    CreateSku.SkuImage(
                                        thumbnail,
                                        image
                                    )
                                )
                            }

                            // sku[0] keeps its existing skuImages when there are no product
                            // images.
                            viewModel.createSkuReq.sku[0].skuImages = imageUrl
                        }

                        if (viewModel.skuImageList.size != 0) {
                            val imageUrl = ArrayList<CreateSku.SkuImage>()
                            imageUrl.clear()
                            if (viewModel.skuImageList.size != 0) {
                                for (i in 0 until viewModel.skuImageList.size) {
                                    val thumbnail = Uri.parse(viewModel.skuImageList[i].thumbnailUrl)
                                    val image = Uri.parse(viewModel.skuImageList[i].imageUrl)
                                    imageUrl.add(
                                        CreateSku.SkuImage(
                                            thumbnail,
                                            image
                                        )
                                    )
                                }

                                viewModel.createSkuReq.sku[0].skuImages = imageUrl
                            }
                        }

                        // The screen is popped only after the images have been copied into
                        // createSkuReq.
                        requireActivity().supportFragmentManager.popBackStack()

                    } else {
                        // Outside edit mode the product images go to the sku at colorPosition, not
                        // sku[0].
                        val imageUrl = ArrayList<CreateSku.SkuImage>()
                        imageUrl.clear()
                        if (viewModel.productImageList.size != 0) {
                            for (i in 0 until viewModel.productImageList.size) {
                                val thumbnail = Uri.parse(viewModel.productImageList[i].thumbnailUrl)
                                val image = Uri.parse(viewModel.productImageList[i].imageUrl)
                                imageUrl.add(
                                    CreateSku.SkuImage(
                                        thumbnail,
                                        image
                                    )
                                )
                            }
                            viewModel.createSkuReq.sku[viewModel.colorPosition].skuImages =
                                imageUrl
                        }

                        requireActivity().supportFragmentManager.popBackStack()
                    }
                }
            }
        }
    }
}
