package com.jalroza.shopdoora.ui.productPhaseII.fragment

import android.graphics.Typeface
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.google.android.material.chip.Chip
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.databinding.FragmentVariationPhaseIIBinding
import com.jalroza.shopdoora.model.ColorCatalog
import com.jalroza.shopdoora.model.CreateSku
import com.jalroza.shopdoora.model.UpdateSkuReq
import com.jalroza.shopdoora.model.UpdateVariationReq
import com.jalroza.shopdoora.model.Weight
import com.jalroza.shopdoora.model.response.ColorCatalogItemResponse
import com.jalroza.shopdoora.model.response.P2ProductDetailResponse
import com.jalroza.shopdoora.network.Resource
import com.jalroza.shopdoora.ui.phaseII.model.Variation
import com.jalroza.shopdoora.ui.phaseII.model.VariationUpdateP2
import com.jalroza.shopdoora.ui.productPhaseII.adapter.AddVariationAdapter
import com.jalroza.shopdoora.ui.productPhaseII.adapter.SizeChartAdapter
import com.jalroza.shopdoora.ui.productPhaseII.viewModels.ProductPhaseIIViewModel
import com.jalroza.shopdoora.util.create
import com.jalroza.shopdoora.util.simpleSnackBar
import java.util.Locale

class VariationFragment : Fragment(), AddVariationAdapter.ItemEventListener, SizeChartAdapter.ItemClickListener {

    private val viewModel: ProductPhaseIIViewModel by activityViewModels()
    private lateinit var binding: FragmentVariationPhaseIIBinding
    private var typeNameList: ArrayList<String> = ArrayList()
    private var typeIdList: ArrayList<Int> = ArrayList()
    private var colorPosition: Int = 0
    private var localColorId: Int = 0
    private var variantOptionFlag: ArrayList<Boolean> = ArrayList()
    private lateinit var colorItemList: ArrayList<ColorCatalogItemResponse.CatalogItem>

    private fun onColorCatalogResult(resource: Resource<ArrayList<ColorCatalog>>) {
        when (resource.status) {
            Resource.Status.SUCCESS -> {
                if (!resource.data.isNullOrEmpty()) {
                    // The old list is emptied before it is replaced, so any holder of the previous
                    // instance also sees it empty.
                    if (!viewModel.colorCatalogList.isNullOrEmpty()) viewModel.colorCatalogList.clear()
                    viewModel.colorCatalogList = resource.data
                    viewModel.colorCatalogList.forEach {item ->
                        getColorItem(item.id)
                        // typeNameList and typeIdList are filled in step, so a spinner position
                        // indexes both. The rdAddVariation handler relies on this when it reads
                        // typeIdList.
                        typeNameList.add(item.name)
                        typeIdList.add(item.id)
                    }
                    binding.spinnerVariationType.create(typeNameList)
                }
            }
            else -> {}
        }
    }

    private fun getColorItem(id: Int) {
        viewModel.getColorCatalogItem(id).observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.SUCCESS -> {
                    // A SUCCESS with null data throws here.
                    viewModel.colorItemList.add(it.data!!)
                }
                else -> {}
            }
        }
    }

    private fun setUpEditView() {
        checkRequirements(binding.btnNext)

        // A first variant named "Default" marks a product with no variations. This throws if the
        // product has no variants at all.
        if (viewModel.productDetailData.variant[0].name == "Default")
            getNoVariation()
        else {
            viewModel.noVariation = false
            binding.switchNoVariation.isChecked = false

            hideShowState()

            // Seeded from the product only while unset, so a color catalog or image variant
            // already chosen in the view model is not overwritten when the view is rebuilt.
            if (viewModel.colorCatalogId == 0) {
                viewModel.colorCatalogId = viewModel.productDetailData.colorCatalogId ?: 0
                viewModel.variantIdForImage = viewModel.productDetailData.variantIdForImage
            }
            localColorId = viewModel.productDetailData.colorCatalogId ?: 0
            if (viewModel.refNo == 0)
                viewModel.refNo = viewModel.productDetailData.id

            if (viewModel.variantIdForImage != 0 && viewModel.colorCatalogId != 0) {
                viewModel.newVariationList.clear()
                //get list without color variation
                viewModel.variationList.clear()
                // The variant whose id equals variantIdForImage goes to variationList (the color
                // variation) and every other variant goes to newVariationList. variantOptionFlag
                // and variationArray get one entry per variant in the same order, so their indices
                // match product variant order.
                viewModel.productDetailData.variant.forEachIndexed { index, variant ->
                    if (viewModel.variantIdForImage != 0 && variant.variantId != viewModel.variantIdForImage) {
                        viewModel.newVariationList.add(
                            Variation(
                                variant.variantId,
                                variant.name,
                                arrayListOf()
                            )
                        )
                        variantOptionFlag.add(false)
                    } else {
                        viewModel.variationList.add(
                            Variation(
                                variant.variantId,
                                variant.name,
                                arrayListOf()
                            )
                        )
                        variantOptionFlag.add(false)
                    }

                    viewModel.variationArray.add(
                        VariationUpdateP2().also {
                            it.variantId = variant.variantId
                            it.variantName = variant.name
                            it.optionValue = ArrayList()
                        }
                    )
                }
                if (viewModel.productDetailData.skuValue != null)
                    getOptionValue()
            } else {
                // variationList now refers to the same list object as tempVariationList, so later
                // edits through either name affect both.
                viewModel.variationList = viewModel.tempVariationList
                viewModel.variationArray = viewModel.variationList.map { VariationUpdateP2(it.id, it.name, arrayListOf()) } as ArrayList<VariationUpdateP2>

                if (viewModel.productDetailData.skuValue != null)
                    getOptionValue()
            }

            if (viewModel.variantIdForImage != 0 && viewModel.colorCatalogId != 0) {
                setUpRcVariation(true)
                viewModel.colorPosition = 0
                binding.layoutSelectVariationType.visibility = View.VISIBLE
                binding.layoutSelectVariation.rootLayout.visibility = View.GONE
                binding.tvName.text = viewModel.variationList[0].name
                binding.lbAddVariation.typeface = Typeface.DEFAULT_BOLD
                // If no catalog id matches, colorPosition keeps its previous value, which starts
                // at 0. typeIdList is filled only by onColorCatalogResult, so it may still be
                // empty here.
                for (i in typeIdList.indices) {
                    if (viewModel.colorCatalogId == typeIdList[i]) {
                        colorPosition = i
                        break
                    }
                }
                binding.spinnerVariationType.setSelection(colorPosition)
                createColorView(0, viewModel.colorCatalogId)
            } else {
                binding.layoutSelectVariationType.visibility = View.GONE
                setUpRcVariation(false)
            }
        }
    }

    private fun getOptionValue() {
        var colorCount = 0
        // Each SKU value is a comma-separated list with one entry per variation, in variant order.
        // For "Red,L" with a color variation, "Red" goes to variationList[0] and "L" to
        // newVariationList[0]; without a color variation, entry i goes to variationList[i].
        viewModel.productDetailData.skuValue.forEachIndexed { _, skuValue ->
            val array = skuValue.value.split(",") as MutableList<String>

            // A trailing empty entry is dropped and counted one less
            val size = if (array[array.lastIndex] == "") {
                array.remove(array[array.lastIndex])
                array.size - 1
            } else {
                array.size
            }

            if (size > 1) {
                array.forEachIndexed { index, s ->
                    if (viewModel.variantIdForImage != 0 &&
                        viewModel.colorCatalogId != 0
                    ) {
                        if (index == 0) {
                            if (!viewModel.variationList[index].optionValue.contains(s)) {
                                viewModel.variationList[index].optionValue.add(s)
                            }
                        } else {
                            if (!viewModel.newVariationList[index - 1].optionValue.contains(s)) {
                                viewModel.newVariationList[index - 1].optionValue.add(s)
                            }
                        }
                    } else {
                        if (index == 0) {
                            if (!viewModel.variationList[index].optionValue.contains(s)) {
                                viewModel.variationList[index].optionValue.add(s)
                            }
                        } else {
                            if (!viewModel.variationList[index].optionValue.contains(s)) {
                                viewModel.variationList[index].optionValue.add(s)
                            }
                        }
                    }
                }
            } else {
                // A single-valued SKU belongs to the first variation. Its options are cleared only
                // for the first such SKU, so SKUs "Red" and "Blue" leave [Red, Blue] rather than
                // adding to whatever was there before.
                if (colorCount == 0)
                    viewModel.variationList[0].optionValue.clear()
                viewModel.variationList[0].optionValue.add(skuValue.value)
                colorCount = 1
            }

            // One entry is appended per SKU, in skuValue order, so index i of these lists lines up
            // with SKU position i used by the switch listeners.
            viewModel.skuHasFromPrice.add(skuValue.hasFromToPrice)
            viewModel.hasSkuFixedPrice.add(skuValue.isFixedCurrencyPrice)
        }
    }

    private fun getNoVariation() {
        viewModel.addVariationStep = 4
        checkRequirements(binding.btnNext)
        hideShowState()

        // skuList is cleared only when chips already exist, so the single default SKU is not added
        // on top of earlier ones.
        if (binding.skuChipGroup.childCount != 0) {
            binding.skuChipGroup.removeAllViews()
            viewModel.skuList.clear()
        }

        viewModel.skuPosition = 0

        val sku = CreateSku.Sku()
        // With no stored SKU values, an empty SkuValue is used, so the SKU gets that class's
        // default fields.
        val skuValue =
            if (!viewModel.productDetailData.skuValue.isNullOrEmpty())
                viewModel.productDetailData.skuValue[0]
            else P2ProductDetailResponse.SkuValue()
        sku.skuId = skuValue.skuId
        sku.hasFromToPrice = skuValue.hasFromToPrice
        sku.fixedCurrencyPrice = skuValue.isFixedCurrencyPrice

        if (skuValue.hasFromToPrice && skuValue.isFixedCurrencyPrice) {
            sku.productPriceCurrencyList = ArrayList()
            sku.fromPriceCurrencyList = ArrayList()
            sku.toPriceCurrencyList = ArrayList()
        } else {
            sku.productPriceCurrencyList = ArrayList()
            sku.fromPriceCurrencyList = ArrayList()
            sku.toPriceCurrencyList = ArrayList()
        }

        sku.purchasePrice = skuValue.purchasePrice
        sku.fromPrice = skuValue.fromPrice
        // When no weight is stored, unit id 1 ("kg") is used.
        sku.weight = skuValue.weight ?: CreateSku.ProductWeight(unitId = 1, unit = "kg")
        sku.toPrice = skuValue.toPrice
        sku.price = skuValue.originalPrice.toInt()
        sku.qty = skuValue.qty
        sku.hideSaleQty = skuValue.isShowSoldQty
        sku.hideQty = skuValue.isShowLeftQty
        viewModel.skuList.add(sku)

        // refNo is used when productInfoId is still 0.
        viewModel.createSkuReq.productId =
            if (viewModel.productInfoId == 0) viewModel.refNo else viewModel.productInfoId
        viewModel.createSkuReq.trnProductId = viewModel.productId
        viewModel.createSkuReq.variantIdForImage = viewModel.variantIdForImage
        // This assigns the list itself, not a copy, so SKUs added to skuList later also appear in
        // the request.
        viewModel.createSkuReq.sku = viewModel.skuList

        // A "Default" chip is added only when the stored value is not already "Default".
        if (skuValue.value != "Default") {
             Chip(context).apply { text = "Default"
                isCloseIconVisible = false
                isCheckable = true
                isCheckedIconVisible = false
                chipBackgroundColor = ContextCompat.getColorStateList(requireContext(), R.color.bg_chip_state_list)
                setTextColor(ContextCompat.getColorStateList(requireContext(), R.color.text_toggle_button))
            }.also { binding.skuChipGroup.addView(it) }
        }

        validateView()
    }

    override fun onStop() {
        super.onStop()
        Log.i("TASDFADAFAF", "onStop: ")
    }

    private fun onClick() {
        binding.layoutAddDataView.ivReduce.setOnClickListener {
            if (binding.layoutAddDataView.etQty.text.toString().isEmpty()) return@setOnClickListener

            // The first character of the text is dropped before parsing. The rest must be digits,
            // or toInt throws.
            var qty: Int = binding.layoutAddDataView.etQty.text.toString()
                .removeRange(0, 1).toInt()
            // Items that are not yet created use skuQtyLimit; created ones use skuLimitQty.
            val limit = if (!viewModel.dataFlag.isCreated) viewModel.skuQtyLimit else viewModel.skuLimitQty
            // With a limit of 5, a value of 3 becomes 4, 5 is left unchanged, and 8 becomes 7.
            if (qty < limit) {
                qty = limit - 1
                binding.layoutAddDataView.etQty.setText(qty.toString())
            } else if (qty == limit) {
                return@setOnClickListener
            }
            else
                qty -= 1

            binding.layoutAddDataView.etQty.setText(String.format(Locale.getDefault(), "%d", qty))
        }

        binding.switchNoVariation.setOnCheckedChangeListener { _, isCheck ->
            viewModel.addVariationStep = 4
            checkRequirements(binding.btnNext)
            binding.root.simpleSnackBar("Sorry this feature will come soon.")
            if (isCheck) {
                hideShowState()
                // Checking the switch sets noVariation only when the first variation is "Default".
                // The option values of every variation are cleared either way.
                viewModel.noVariation =
                    viewModel.variationList.isNotEmpty() && viewModel.variationList[0].name == "Default"
                //Remove Variation List
                viewModel.variationList.forEach {
                    it!!.optionValue.clear()
                }
            } else {
                showState()
                viewModel.noVariation = isCheck
            }
        }

        binding.layoutAddDataView.switchFromToPrice.setOnCheckedChangeListener { _, isCheck ->
            viewModel.hasSkuFixedPrice.set(
                if (viewModel.variationArray.isNullOrEmpty()) 0 else viewModel.skuPosition,
                isCheck
            )
            if (isCheck) {
                binding.layoutAddDataView.layoutFromPrice.visibility = View.GONE
                binding.layoutAddDataView.layoutToPrice.visibility = View.GONE
                binding.layoutAddDataView.layoutOriginalPrice.visibility = View.VISIBLE
                binding.layoutAddDataView.layoutProductPriceCurrency.visibility = View.GONE
                (if (viewModel.noVariation) binding.layoutAddDataView.ivAdd
                else binding.layoutAddDataView.ivAddSku).setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.ic_success_circle
                    )
                )
            } else {
                // The original price stays hidden while fixed-currency pricing is on, because the
                // currency price layout replaces it.
                binding.layoutAddDataView.layoutOriginalPrice.visibility =
                    if (binding.layoutAddDataView.switchFixPrice.isChecked) View.GONE else View.VISIBLE
                binding.layoutAddDataView.layoutFromPrice.visibility = View.VISIBLE
                binding.layoutAddDataView.layoutToPrice.visibility = View.VISIBLE
                binding.layoutAddDataView.layoutProductPriceCurrency.visibility =
                    if (binding.layoutAddDataView.switchFixPrice.isChecked) View.VISIBLE else View.GONE
            }
            hasSkuFixedPriceCheck()
            viewModel.skuHasFromPrice.set(
                if (viewModel.variationArray.isNullOrEmpty()) 0 else viewModel.skuPosition,
                isCheck
            )
        }

        binding.layoutAddDataView.switchFixPrice.setOnCheckedChangeListener { _, isCheck ->
            viewModel.hasSkuFixedPrice.set(
                if (viewModel.variationArray.isNullOrEmpty()) 0 else viewModel.skuPosition,
                isCheck
            )
            if (isCheck) {
                binding.layoutAddDataView.layoutProductPriceCurrency.visibility = View.VISIBLE
                binding.layoutAddDataView.layoutOriginalPrice.visibility = View.GONE
            } else {
                binding.layoutAddDataView.layoutOriginalPrice.visibility = View.VISIBLE
                binding.layoutAddDataView.layoutProductPriceCurrency.visibility = View.GONE
            }
            hasSkuFixedPriceCheck()
        }

        binding.layoutAddDataView.switchShowQty.setOnCheckedChangeListener { _, isCheck ->
            if (isCheck) {
                // Show and hide quantity are mutually exclusive. Unchecking the other switch fires
                // its own listener, which records false for the same SKU index.
                binding.layoutAddDataView.switchHideQty.isChecked = false
            }
            viewModel.skuShowQty.set(
                if (viewModel.variationArray.isNullOrEmpty()) 0 else viewModel.skuPosition,
                isCheck
            )
        }

        binding.layoutAddDataView.switchHideQty.setOnCheckedChangeListener { _, isCheck ->
            if (isCheck) {
                binding.layoutAddDataView.switchShowQty.isChecked = false
            }
            viewModel.skuHideQty.set(
                if (viewModel.variationArray.isNullOrEmpty()) 0 else viewModel.skuPosition,
                isCheck
            )
        }

        binding.layoutAddDataView.ivAdd.setOnClickListener {
            viewModel.addVariationStep = 4
            checkRequirements(binding.btnNext)
            binding.root.simpleSnackBar("Sorry this feature will come soon.")
        }

        binding.ivThumbnailDelete.setOnClickListener {
            binding.ivThumbnail.visibility = View.GONE
            binding.ivThumbnailDelete.visibility = View.GONE
            viewModel.imageFlag.selectedImage = false
            viewModel.imageFlag.originImage = ""
            validateView()
        }

        binding.layoutUpload.setOnClickListener {
            onChooseImageFromGallery()
        }

        binding.btnNext.setOnClickListener {
            // This path runs for new items, and for created items while the variation is not being
            // updated.
            if (!viewModel.dataFlag.isCreated || (viewModel.dataFlag.isCreated && !viewModel.dataFlag.updateVariation)) {
                if (!viewModel.imageFlag.selectedImage) {
                    binding.root.simpleSnackBar("please select an image!")
                } else {
                    // In variation mode, a visible add button is clicked first instead of moving
                    // on.
                    if (!viewModel.noVariation && binding.layoutAddDataView.ivAdd.visibility == View.VISIBLE)
                        binding.layoutAddDataView.ivAdd.performClick()
                    else {
                        if (viewModel.dataFlag.isCreated) {
                            if (viewModel.skuFlag.isSkuCreated) {
                                // For a single-SKU holiday store, the display and purchase values
                                // are copied into the fields sent in the request.
                                if (viewModel.skuList.size == 1 && viewModel.storeFlag.storeType == "holiday") {
                                    viewModel.skuList[0].apply {

                                        fromPrice = viewModel.skuList[0].displayFromPrice
                                        fromCurrency = viewModel.skuList[0].displayFromCurrency
                                        toPrice = viewModel.skuList[0].displayToPrice
                                        toCurrency = viewModel.skuList[0].displayToCurrency
                                        price = viewModel.skuList[0].purchasePrice
                                        currency = viewModel.skuList[0].purchaseCurrency
                                        fixedCurrencyPrice = viewModel.skuList[0].fixedCurrencyPrice
                                    }
                                }

                                // When no weight is set, 1 "g" is used.
                                if (viewModel.priceViewFlag.weight == null)
                                    viewModel.priceViewFlag.weight =
                                        Weight("g", 1f)

                                viewModel.updateSkuReq =
                                    UpdateSkuReq(
                                        viewModel.dataFlag.id,
                                        viewModel.priceViewFlag.weight,
                                        viewModel.priceViewFlag.purchasePrice,
                                        viewModel.priceViewFlag.fromPrice,
                                        viewModel.priceViewFlag.toPrice,
                                        viewModel.priceViewFlag.originPrice,
                                        viewModel.priceViewFlag.fromCurrency,
                                        viewModel.priceViewFlag.toCurrency,
                                        viewModel.priceViewFlag.originCurrency,
                                        viewModel.priceViewFlag.qty,
                                        viewModel.imageFlag.remoteUrl!!,
                                        false,
                                        viewModel.skuList[0]
                                    )
                            }

                            viewModel.updateVariationReq =
                                UpdateVariationReq(
                                    viewModel.productInfoId,
                                    viewModel.templateId,
                                    viewModel.imageFlag.remoteUrl!!,
                                    viewModel.variantIdForImage,
                                    viewModel.colorCatalogId,
                                    viewModel.variationArray
                                )
                        }
                        // All paths end on the variation view at step 1, and the button state is
                        // re-evaluated.
                        binding.groupVariation.visibility = View.GONE
                        binding.groupVariationAddSku.visibility = View.GONE
                        binding.layoutVariationView.visibility = View.VISIBLE
                        binding.layoutPriceView.visibility = View.GONE
                        viewModel.addVariationStep = 1
                        checkRequirements(binding.btnNext)
                        validateView()
                    }
                }
            } else {

                if (viewModel.dataFlag.isCreated) {
                    if (viewModel.skuFlag.isSkuCreated) {
                        // When the SKU already exists, the request is built without the SKU
                        // object. Otherwise skuList[0] is sent, which requires at least one SKU.
                        viewModel.updateSkuReq =
                            UpdateSkuReq(
                                viewModel.dataFlag.id,
                                viewModel.priceViewFlag.weight,
                                viewModel.priceViewFlag.purchasePrice,
                                viewModel.priceViewFlag.fromPrice,
                                viewModel.priceViewFlag.toPrice,
                                viewModel.priceViewFlag.originPrice,
                                viewModel.priceViewFlag.fromCurrency,
                                viewModel.priceViewFlag.toCurrency,
                                viewModel.priceViewFlag.originCurrency,
                                viewModel.priceViewFlag.qty,
                                viewModel.imageFlag.remoteUrl!!
                            )
                    } else {
                        viewModel.updateSkuReq =
                            UpdateSkuReq(
                                viewModel.dataFlag.id,
                                viewModel.priceViewFlag.weight,
                                viewModel.priceViewFlag.purchasePrice,
                                viewModel.priceViewFlag.fromPrice,
                                viewModel.priceViewFlag.toPrice,
                                viewModel.priceViewFlag.originPrice,
                                viewModel.priceViewFlag.fromCurrency,
                                viewModel.priceViewFlag.toCurrency,
                                viewModel.priceViewFlag.originCurrency,
                                viewModel.priceViewFlag.qty,
                                viewModel.imageFlag.remoteUrl!!,
                                false,
                                viewModel.skuList[0]
                            )
                    }
                }

                binding.groupVariation.visibility = View.GONE
                binding.groupVariationAddSku.visibility = View.GONE
                binding.layoutVariationView.visibility = View.VISIBLE
                binding.layoutPriceView.visibility = View.GONE
                viewModel.addVariationStep = 1
                checkRequirements(binding.btnNext)
                validateView()
            }
        }
        binding.rdAddVariation.setOnClickListener {
            // variationPosition must be a valid index into variantOptionFlag, which has one entry
            // per product variant.
            variantOptionFlag[viewModel.variationPosition] = true
            if (!viewModel.dataFlag.isCreated) {
                viewModel.variantIdForImage = viewModel.newVariationList[viewModel.variationPosition].id
                setUpRcVariation(true)
            } else {
                viewModel.isAddVariation = true

                setUpCreatedVariationUi()
            }
            viewModel.colorPosition = binding.spinnerVariationType.selectedItemPosition
            // The spinner position maps to a catalog id through typeIdList, which is filled in
            // step with the spinner names.
            viewModel.colorCatalogId = typeIdList[binding.spinnerVariationType.selectedItemPosition]
        }
        binding.rdSelectVariation.setOnClickListener {
            variantOptionFlag[viewModel.variationPosition] = true
            if (!viewModel.dataFlag.isCreated) {
                viewModel.variantIdForImage = viewModel.variationList[viewModel.variationPosition].id
                setUpRcVariation(true)
                // The position is reset to 0 after it has been used to pick the image variant.
                viewModel.variationPosition = 0
            } else {

                viewModel.isAddVariation = false
            }
        }
    }
}
