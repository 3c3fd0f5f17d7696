/*
 * Lets the user pick a product's variant combination and quantity, then writes or merges that
 * choice as a Basket line in the activity-scoped OrderEditorViewModel. onViewCreate fills the
 * header from either the productList entry at selectPos or the basket line being edited, then
 * loads product details; a single variant named "Default" is chosen automatically, and any other
 * product goes through the variant bottom sheet. In the sheet, each pick clears the deeper levels,
 * and for multi-level products it asks the view model for the next level's values. Once every
 * level has a value, the names are joined and matched against the SKU list to set skuID,
 * selectedSKU and the unit price. Save then adjusts subTotal, updates addBasket and navigates up.
 */
package com.jalroza.shopdoora.ui.main.orderList.orderEdit

import android.graphics.Paint
import android.graphics.Typeface
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.databinding.BottomSheetOrderProductBinding
import com.jalroza.shopdoora.databinding.BottomSheetVariantEditorBinding
import com.jalroza.shopdoora.model.response.P2ProductDetailResponse
import com.jalroza.shopdoora.network.Resource
import com.jalroza.shopdoora.ui.base.BaseFragment
import com.jalroza.shopdoora.ui.main.orderList.orderEdit.adapter.ColorVariantListAdapter
import com.jalroza.shopdoora.ui.main.orderList.orderEdit.adapter.Variant2ListAdapter
import com.jalroza.shopdoora.ui.main.orderList.orderEdit.adapter.Variant3ListAdapter
import com.jalroza.shopdoora.ui.main.orderList.orderEdit.model.Basket
import com.jalroza.shopdoora.ui.main.orderList.orderEdit.viewModel.OrderEditorViewModel
import com.jalroza.shopdoora.ui.productEntry.adapter.SelectedSkuColorListAdapter
import com.jalroza.shopdoora.util.decimalSeparator
import com.jalroza.shopdoora.util.getFinalFormat
import com.jalroza.shopdoora.util.showSnackBar
import com.jalroza.shopdoora.util.showToast

/**
 * Acts as the click listener for all three variant adapters, so each adapter reports its picks
 * back into the selection lists held here.
 */
class NormalProductFragment : BaseFragment<BottomSheetOrderProductBinding>(),
    ColorVariantListAdapter.Variant1ClickListener,
    Variant2ListAdapter.Variant2ClickListener, Variant3ListAdapter.Variant3ClickListener {

    /**
     * Shared with the activity, so qty, skuID, selectedSKU, addBasket and subTotal written here
     * are read by the other order-editing screens.
     */
    private val viewModel: OrderEditorViewModel by activityViewModels()
    private lateinit var variantListAdapter: ColorVariantListAdapter
    private lateinit var variant2ListAdapter: Variant2ListAdapter
    private lateinit var v3ListAdapter: Variant3ListAdapter
    private lateinit var variantBottomSheetDialog: BottomSheetDialog
    private lateinit var variantSheetBinding: BottomSheetVariantEditorBinding
    /**
     * Index of the chosen first-level value as a string, or "" when nothing is chosen; it is
     * passed to the first-level adapter to mark a row.
     */
    private var selectVarPos = ""
    /**
     * Value names chosen so far, one per variant level in order (index 0 is level 1);
     * processAction joins them to find the SKU.
     */
    private var selectedSkuValueList = ArrayList<String>()
    /**
     * Holds the same picks as selectedSkuValueList, but as VariantValue objects, so value ids can
     * be matched when the sheet is rebuilt.
     */
    private var selectedVariantList = ArrayList<P2ProductDetailResponse.VariantValue>()

    /**
     * Second-level values returned by getVariantValue after a first-level pick; empty until then,
     * and cleared when level 1 changes.
     */
    private var v2VariantValue = ArrayList<P2ProductDetailResponse.VariantValue>()

    /**
     * Third-level values loaded after a second-level pick; cleared when level 1 or level 2
     * changes.
     */
    private var v3VariantValue = ArrayList<P2ProductDetailResponse.VariantValue>()
    /**
     * Only ever cleared here; nothing in this class fills it.
     */
    private var v4VariantValue = ArrayList<P2ProductDetailResponse.VariantValue>()
    /**
     * Variant levels of the loaded product; its size drives every branch in checkAndUpdateSKU,
     * processAction and the click handlers.
     */
    private var variant: List<P2ProductDetailResponse.Variant> = ArrayList()
    /**
     * Comma-separated variant names, shown in tvVariants whenever no SKU is chosen.
     */
    private var variantNames = ""
    /**
     * Stock of the last matched SKU; zero triggers a toast in processAction.
     */
    private var availableQty = 0
    /**
     * True when the product has one variant named "Default"; save then skips the "Select
     * Variation" check.
     */
    private var isDefaultVa: Boolean = false
    /**
     * Unit price used on save. It starts from the list or basket price and is replaced by
     * updatePrice when a non-default SKU is matched.
     */
    private var price: Double = 0.0
    private lateinit var selectedSkuColorAdapter: SelectedSkuColorListAdapter
    override fun setBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): BottomSheetOrderProductBinding {
        return BottomSheetOrderProductBinding.inflate(inflater, container, false)
    }

    override fun inits(binding: BottomSheetOrderProductBinding) {
    }

    override fun onViewCreate(view: View, savedInstanceState: Bundle?) {
        // Starts on the variant tab and styles it as selected, because the checked-change listener
        // only restyles on later changes.
        binding.rdVariant.isChecked = true
        binding.rdVariant.select()

        // A fresh add starts at qty 1 with no SKU. Edit mode keeps the viewModel's qty and skuID
        // from the basket line, so getProductDetail can find the edited SKU again.
        if (!viewModel.fromBasketEdit) {
            viewModel.qty = 1
            viewModel.skuID = 0
        } else {
            binding.btnRemove.isVisible = true
        }
        setUpView()
        getProductDetail()
        // The dialog must exist before onClickEvents attaches its dismiss listener, and before
        // openVariantBottomSheet sets its content.
        variantBottomSheetDialog = BottomSheetDialog(requireContext())

    }

    /**
     * Fills name, SKU, photo and price, either from the basket line being edited or from
     * productList[selectPos].
     */
    private fun setUpView() {
        if (viewModel.fromBasketEdit) {
            Glide.with(requireContext()).load(viewModel.updateProduct.url)
                .error(R.drawable.ic_preview_picture).into(binding.ivPhoto)
            binding.etProductName.setText(viewModel.updateProduct.name)
            binding.etProductSku.setText(viewModel.updateProduct.sku)
            price = viewModel.updateProduct.price
            binding.etPr.setText(getFinalFormat(viewModel.updateProduct.price))
            binding.tvQtyCount.text = "x${viewModel.qty}"
            selectedSkuValueList.clear()
            // In edit mode the stored variant text becomes the first selection entry, so
            // setColorCatalogData can compare it with value names.
            selectedSkuValueList.add(0, viewModel.updateProduct.variant)
        } else {
            Glide.with(requireContext()).load(viewModel.productList[viewModel.selectPos].url)
                .error(R.drawable.ic_preview_picture).into(binding.ivPhoto)
            binding.etProductName.setText(viewModel.productList[viewModel.selectPos].name)
            binding.etProductSku.setText(viewModel.productList[viewModel.selectPos].productSku)
            price = viewModel.productList[viewModel.selectPos].originalPrice
            binding.etPr.setText(getFinalFormat(viewModel.productList[viewModel.selectPos].originalPrice))

        }
    }

    override fun onClickEvents() {
        super.onClickEvents()

        // Retry after a failed detail load; hides the link and observes a fresh request.
        binding.txtRefreshAgain.setOnClickListener {
            binding.txtRefreshAgain.isVisible = false
            getProductDetail()
        }

        binding.layoutSelectVariation.setOnClickListener {
            openVariantBottomSheet()
        }

        // Removes the edited line by object from addBasket and returns to the order screen.
        binding.btnRemove.setOnClickListener {
            viewModel.addBasket.remove(viewModel.updateProduct)
            findNavController().navigate(R.id.action_normalProductFragment_to_createOrderFragment)
            onDestroyView()

        }

        // Resets every selection to the unchosen state: names shown again, thumbnails hidden,
        // skuID 0. After this, save will demand a new variation unless the product is default.
        binding.imgClearVariant.setOnClickListener {
            binding.tvVariants.text = variantNames
            binding.imgClearVariant.isVisible = false
            selectVarPos = ""
            binding.rvSelectedSKUColorlist.isVisible = false
            viewModel.skuID = 0
            selectedSkuValueList.clear()
            selectedVariantList.clear()

        }

        // Runs whenever the sheet closes; the main view is refreshed with the chosen SKU only when
        // matching succeeded and skuID is non-zero.
        variantBottomSheetDialog.setOnDismissListener {
            if (viewModel.skuID != 0) {
                setColorCatalogData()
            }
        }

        // Only restyles the two tabs; whichever button is checked gets the selected look and the
        // other the plain look.
        binding.radioGroup.setOnCheckedChangeListener { group, checkedId ->
            if (binding.rdVariant.isChecked) {
                binding.rdVariant.select()
                binding.rdDetail.unSelect()
            } else {
                binding.rdDetail.select()
                binding.rdVariant.unSelect()
            }
        }

        // qty is nullable in the view model and assumed set here; onViewCreate sets it to 1 for a
        // fresh add.
        binding.imgBtnInc.setOnClickListener {
            viewModel.qty = viewModel.qty!! + 1
            binding.tvQtyCount.text = "x${viewModel.qty}"
        }

        // Steps down by one but never below 0; for example 1 becomes 0 and 0 stays 0.
        binding.imgBtnDes.setOnClickListener {
            if (viewModel.qty!! < 1) {
                viewModel.qty = 0
                binding.tvQtyCount.text = "x${viewModel.qty}"
            } else {
                viewModel.qty = viewModel.qty!! - 1
                binding.tvQtyCount.text = "x${viewModel.qty}"
            }
        }
        binding.imgBack.setOnClickListener {
            findNavController().navigateUp()
        }

        // Non-default products need a matched SKU first; otherwise the sheet is reopened and
        // nothing is saved. For default products the variant text is blanked so the basket line
        // carries no variant label.
        binding.btnSave.setOnClickListener {
            if (!isDefaultVa) {
                if (viewModel.skuID == 0) {
                    showToast(requireActivity(), "Select Variation")
                    openVariantBottomSheet()
                    return@setOnClickListener
                }
            } else {
                viewModel.selectedSKU.value = ""
            }

            // Hides the save button while the basket is updated, so a second tap cannot apply the
            // subtotal change twice.
            binding.progressLoad.isVisible = true
            binding.btnSave.isVisible = false

            // Adds qty × price on every save, less the edited line's old amount in edit mode. For
            // example, qty 3 at 1500.0 adds 4500.0. The price
            // is the one last set by setUpView or updatePrice.
            viewModel.subTotal =
                viewModel.subTotal!! + (viewModel.qty!! * price) -
                    (if (viewModel.fromBasketEdit) viewModel.updateProduct.qty * viewModel.updateProduct.price else 0.0)

            // Set when the new line was folded into an existing line with the same product id and
            // skuId, so no duplicate line is added.
            var merged = false
            if (!viewModel.fromBasketEdit) {
                // The new line takes its identity fields from the product list entry and its
                // variant, SKU id and original price from the matched SKU.
                val bas = Basket(
                    url = viewModel.productList[viewModel.selectPos].url,
                    name = viewModel.productList[viewModel.selectPos].name,
                    variant = viewModel.selectedSKU.value,
                    qty = viewModel.qty!!,
                    price = price,
                    skuId = viewModel.skuID,
                    customProduct = false,
                    sku = viewModel.productList[viewModel.selectPos].productSku,
                    id = viewModel.productList[viewModel.selectPos].id,
                    originalPrice = viewModel.selectedSKU.originalPrice
                )
                // Looks for an existing line with the same product id and SKU. When found, that
                // line is replaced by the new one and the quantities are added; for example qty 2
                // plus a new qty 3 gives 5 at the new price.
                for (i in 0..viewModel.addBasket.size - 1) {
                    if (viewModel.addBasket[i].id == bas.id) {
                        if (viewModel.addBasket[i].skuId == bas.skuId) {
                            val qt = viewModel.addBasket[i].qty
                            viewModel.addBasket[i] = bas
                            viewModel.addBasket[i].qty = qt.plus(bas.qty)
                            merged = true
                            break
                        }
                    }
                }
                if (!merged) {
                    viewModel.addBasket.add(bas)
                }

            } else {

                // In edit mode the line keeps the edited product's identity, but takes the current
                // SKU, qty and price.
                val bas = Basket(
                    url = viewModel.updateProduct.url,
                    name = viewModel.updateProduct.name,
                    variant = viewModel.selectedSKU.value,
                    qty = viewModel.qty!!,
                    price = price,
                    skuId = viewModel.skuID,
                    customProduct = false,
                    sku = viewModel.updateProduct.sku,
                    id = viewModel.updateProduct.id,
                    originalPrice = viewModel.selectedSKU.originalPrice
                )

                // In edit mode selectPos is used as the index of the edited line in addBasket.
                // With the same SKU, the line is simply replaced in place.
                if (viewModel.addBasket[viewModel.selectPos].skuId == bas.skuId) {
                    viewModel.addBasket[viewModel.selectPos] = bas
                } else {
                    // With a changed SKU, the old line is removed first, then the same
                    // merge-by-id-and-skuId search as for a fresh add runs over the remaining
                    // lines.
                    viewModel.addBasket.removeAt(viewModel.selectPos)
                    for (i in 0..viewModel.addBasket.size - 1) {
                        if (viewModel.addBasket[i].id == bas.id) {
                            if (viewModel.addBasket[i].skuId == bas.skuId) {
                                val qt = viewModel.addBasket[i].qty
                                viewModel.addBasket[i] = bas
                                viewModel.addBasket[i].qty = qt.plus(bas.qty)
                                merged = true
                                break
                            }
                        }
                    }
                    if (!merged) {
                        viewModel.addBasket.add(bas)
                    }
                }
            }
            findNavController().navigateUp()

        }
    }

    /**
     * Loads details for the edited line's product or the selected list product, and drives the
     * loading, error and ready states of the screen from the Resource status.
     */
    private fun getProductDetail() {
        viewModel.getP2ProductDetail(
            if (viewModel.fromBasketEdit)
                viewModel.updateProduct.id
            else
                viewModel.productList[viewModel.selectPos].id
        ).observe(viewLifecycleOwner) { response ->
            when (response.status) {
                Resource.Status.SUCCESS -> {
                    // The detail is kept on the view model, because the sheet, SKU matching and
                    // thumbnails all read it from there.
                    viewModel.productDetailData = response.data as P2ProductDetailResponse
                    binding.viewLoading.root.isVisible = false
                    binding.txtRefreshAgain.isVisible = false
                    variant = viewModel.productDetailData.variant
                    binding.btnSave.isVisible = true
                    val tempList = ArrayList<String>()
                    // A single variant named "Default" means there is only one SKU. It is chosen
                    // right away from the first skuValue, and the variation picker is hidden.
                    if (variant.size == 1) {
                        if (variant.get(0).name == "Default") {
                            isDefaultVa = true
                            viewModel.skuID = response.data.skuValue.get(0).skuId
                            viewModel.selectedSKU = response.data.skuValue.get(0)
                            binding.layoutSelectVariation.isVisible = false
                        } else {
                            binding.layoutSelectVariation.isVisible = true
                        }
                    } else {
                        binding.layoutSelectVariation.isVisible = true
                    }

                    // Assumes every variant name is non-null.
                    for (j in 0..variant.size - 1) {
                        tempList.add(variant.get(j).name!!)
                    }

                    // List.toString gives "[Color, Size]"; stripping the brackets leaves "Color,
                    // Size".
                    variantNames = tempList.toString().replace("[", "").replace("]", "")

                    binding.tvVariants.text =
                        if (viewModel.fromBasketEdit)
                            viewModel.updateProduct.variant
                        else
                            variantNames

                    // Restores the edited line's SKU by the skuID kept from onViewCreate. When one
                    // matches, the thumbnails are shown as if it had just been picked.
                    if (viewModel.fromBasketEdit && viewModel.updateProduct.variant.isNotEmpty()) {
                        val editSku = viewModel.productDetailData.skuValue.firstOrNull { it.skuId == viewModel.skuID }
                        if (editSku != null) {
                            viewModel.selectedSKU = editSku
                            setColorCatalogData()
                        }
                    }
                }

                // On failure, save and the variation picker are hidden, leaving only the retry
                // link.
                Resource.Status.ERROR -> {
                    binding.btnSave.isVisible = false
                    binding.viewLoading.root.isVisible = false
                    binding.txtRefreshAgain.isVisible = true
                    binding.layoutSelectVariation.isVisible = false

                }

                Resource.Status.LOADING -> {
                    binding.viewLoading.root.isVisible = true
                    binding.btnSave.isVisible = false
                    binding.txtRefreshAgain.isVisible = false
                    binding.layoutSelectVariation.isVisible = false
                }

                else -> {
                }
            }
        }
    }

    /**
     * Rebuilds the sheet's binding and adapters on every open, but keeps the same dialog, so its
     * dismiss listener stays attached. Assumes productImage has at least one entry.
     */
    private fun openVariantBottomSheet() {
        variantSheetBinding = BottomSheetVariantEditorBinding.inflate(
            LayoutInflater.from(requireContext())
        )
        variantBottomSheetDialog.setContentView(variantSheetBinding.root)
        variantBottomSheetDialog.setCancelable(true)
        variantBottomSheetDialog.show()

        Glide.with(this)
            .load(viewModel.productDetailData.productImage[0].url)
            .centerCrop()
            .placeholder(R.drawable.loading)
            .into(variantSheetBinding.ivItem)

        variantSheetBinding.tvItemName.text = viewModel.productDetailData.name
        // A non-zero promotePercent shows the original price struck through next to the promoted
        // price; prices are cut to whole numbers before formatting.
        if (viewModel.productDetailData.promotePercent != 0) {

            variantSheetBinding.tvOriginalPriceVSheet.text =
                decimalSeparator(viewModel.productDetailData.originalPrice.toLong()) + " Ks"
            variantSheetBinding.tvOriginalPriceVSheet.paintFlags =
                variantSheetBinding.tvOriginalPriceVSheet.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

            variantSheetBinding.tvPromoPriceVSheet.text =
                decimalSeparator(viewModel.productDetailData.promotePrice.toLong()) + " Ks"
            variantSheetBinding.tvPromoPriceVSheet.visibility = View.VISIBLE
        } else {
            variantSheetBinding.tvPromoPriceVSheet.visibility = View.GONE
            variantSheetBinding.tvOriginalPriceVSheet.text =
                decimalSeparator(viewModel.productDetailData.originalPrice.toLong()) + " Ks"
        }

        // The number of variant levels decides how many rows are shown. Counts other than 1 to 3
        // set up no rows.
        when (viewModel.productDetailData.variant.size) {

            1 -> {
                // With one "Default" variant there is nothing to choose: its first value is
                // recorded as the selection and SKU matching runs at once.
                if (viewModel.productDetailData.variant[0].name == "Default") {
                    variantSheetBinding.layoutVariant1.visibility = View.GONE
                    selectedSkuValueList.add(0, viewModel.productDetailData.variantValues[0].valueName)
                    selectedVariantList.add(0, viewModel.productDetailData.variantValues[0])
                    checkAndUpdateSKU()
                } else {
                    variantSheetBinding.tvVariant1.text = viewModel.productDetailData.variant[0].name
                    variantSheetBinding.layoutVariant1.visibility = View.VISIBLE
                    setUpVariant1(selectVarPos)
                }
            }

            2 -> {
                variantSheetBinding.layoutVariant1.visibility = View.VISIBLE
                variantSheetBinding.layoutVariant2.visibility = View.VISIBLE
                variantSheetBinding.tvVariant1.text = viewModel.productDetailData.variant[0].name
                variantSheetBinding.tvVariant2.text = viewModel.productDetailData.variant[1].name
                // The "Please select" hint for level 2 stays visible until second-level values
                // have been loaded.
                variantSheetBinding.tvSelectV1.visibility =
                    if (v2VariantValue.isNotEmpty()) View.GONE else View.VISIBLE
                variantSheetBinding.tvSelectV1.text =
                    "Please select " + viewModel.productDetailData.variant[0].name
                setUpVariant1(selectVarPos)
                // Level 2 starts with no highlighted row; setUpVariant2 still restores an earlier
                // pick by value id.
                setUpVariant2("")

            }

            3 -> {
                variantSheetBinding.layoutVariant1.visibility = View.VISIBLE
                variantSheetBinding.layoutVariant2.visibility = View.VISIBLE
                variantSheetBinding.layoutVariant3.visibility = View.VISIBLE
                variantSheetBinding.tvVariant1.text = viewModel.productDetailData.variant[0].name
                variantSheetBinding.tvVariant2.text = viewModel.productDetailData.variant[1].name
                variantSheetBinding.tvVariant3.text = viewModel.productDetailData.variant[2].name
                variantSheetBinding.tvSelectV1.visibility =
                    if (v2VariantValue.isNotEmpty()) View.GONE else View.VISIBLE
                variantSheetBinding.tvSelectV1.text =
                    "Please select " + viewModel.productDetailData.variant[0].name
                // Same as the level-2 hint, but keyed on whether third-level values have been
                // loaded.
                variantSheetBinding.tvSelectV2.visibility =
                    if (v3VariantValue.isNotEmpty()) View.GONE else View.VISIBLE
                variantSheetBinding.tvSelectV2.text =
                    "Please select " + viewModel.productDetailData.variant[1].name
                setUpVariant1(selectVarPos)
                setUpVariant2("")
                setUpVariant3("")
            }

            else -> {}
        }


        // Tapping the sheet title closes it, which fires the dismiss listener.
        variantSheetBinding.tvTitleVariation.setOnClickListener {
            if (variantBottomSheetDialog.isShowing) {
                variantBottomSheetDialog.dismiss()
            }
        }
    }

    /**
     * Builds the first-level grid from all of the product's variant values. When a pick already
     * exists, its index is found by valueId, so a reopened sheet highlights it; for example a
     * match at index 2 passes "2". Assumes colorCatalogId is non-null.
     */
    private fun setUpVariant1(selectPosition: String) {
        var selectedVarian = selectPosition
        val variant1List: List<P2ProductDetailResponse.VariantValue> =
            viewModel.productDetailData.variantValues
        val skuValue = viewModel.productDetailData.skuValue
        if (selectedVariantList.isNotEmpty()) {
            for (i in variant1List.indices) {
                if (variant1List[i].valueId == selectedVariantList[0].valueId) {
                    selectedVarian = i.toString()
                }
            }
        }

        variantListAdapter = ColorVariantListAdapter(skuValue, variant1List, this, selectedVarian, viewModel.productDetailData.colorCatalogId!!)
        variantSheetBinding.rvVariant1.layoutManager = GridLayoutManager(context, 3)
        variantSheetBinding.rvVariant1.adapter = variantListAdapter
    }


    /**
     * Rebuilds the level-2 grid over the current v2VariantValue list. When a second pick exists,
     * its index in that list becomes the highlighted position.
     */
    private fun setUpVariant2(selectedPos: String) {
        var selectedVarian = selectedPos
        if (selectedVariantList.isNotEmpty() && selectedVariantList.size >= 2) {
            for (i in v2VariantValue.indices) {
                if (v2VariantValue[i].valueId == selectedVariantList[1].valueId) {
                    selectedVarian = i.toString()
                }
            }
        }
        variant2ListAdapter = Variant2ListAdapter(v2VariantValue, this, selectedVarian)
        variantSheetBinding.rvVariant2.layoutManager = GridLayoutManager(context, 3)
        variantSheetBinding.rvVariant2.adapter = variant2ListAdapter
    }

    /**
     * Same as setUpVariant2, for level 3 and the third entry of selectedVariantList.
     */
    private fun setUpVariant3(selectedPos: String) {
        var selectedVarian = selectedPos
        val variant2List: List<P2ProductDetailResponse.VariantValue> = v3VariantValue

        if (selectedVariantList.isNotEmpty() && selectedVariantList.size >= 3) {
            for (i in variant2List.indices) {
                if (variant2List[i].valueId == selectedVariantList[2].valueId) {
                    selectedVarian = i.toString()
                }
            }
        }
        v3ListAdapter = Variant3ListAdapter(variant2List, this, selectedVarian)
        variantSheetBinding.rvVariant3.layoutManager = GridLayoutManager(context, 3)
        variantSheetBinding.rvVariant3.adapter = v3ListAdapter

    }


    /**
     * Matches a SKU only once the number of chosen values equals the number of variant levels.
     * Otherwise it shows a toast naming the first level still missing; for example, with 3 levels
     * and 1 pick it asks for variant[1].
     */
    private fun checkAndUpdateSKU() {
        when (variant.size) {
            1 -> {
                if (viewModel.productDetailData.variant.get(0).name == "Default") {
                    processAction()
                } else {
                    if (selectedSkuValueList.size == 1) {
                        processAction()
                    } else {
                        showToast(requireContext(), "Please select ${variant[0].name}")
                    }
                }
            }

            2 -> {
                if (selectedSkuValueList.size == 2) {
                    processAction()
                } else {
                    when (selectedSkuValueList.size) {
                        0 -> {
                            showToast(requireContext(), "Please select ${variant[0].name}")
                        }

                        1 -> {
                            showToast(requireContext(), "Please select ${variant[1].name}")
                        }
                    }
                }
            }

            3 -> {
                if (selectedSkuValueList.size == 3) {
                    processAction()
                } else {
                    when (selectedSkuValueList.size) {
                        0 -> showToast(requireContext(), "Please select ${variant[0].name}")
                        1 -> {
                            showToast(requireContext(), "Please select ${variant[1].name}")
                        }

                        2 -> {
                            showToast(requireContext(), "Please select ${variant[2].name}")
                        }
                    }
                }
            }


            4 -> {
                if (selectedSkuValueList.size == 4) {
                    processAction()
                } else {
                    when (selectedSkuValueList.size) {
                        0 -> showToast(requireContext(), "Please select ${variant[0].name}")
                        1 -> {
                            showToast(requireContext(), "Please select ${variant[1].name}")
                        }

                        2 -> {
                            showToast(requireContext(), "Please select ${variant[2].name}")
                        }

                        3 -> {
                            showToast(requireContext(), "Please select ${variant[3].name}")

                        }
                    }

                }
            }
        }
    }

    /**
     * Joins the chosen names in level order with "," and compares the result exactly with each
     * SKU's value; for example ["Red", "XL"] gives "Red,XL".
     */
    private fun processAction() {
        val skuValList = ArrayList<String>()

        when (variant.size) {

            1 -> {
                skuValList.add(selectedSkuValueList[0])
            }

            2 -> {
                skuValList.add(selectedSkuValueList[0])
                skuValList.add(selectedSkuValueList[1])
            }
            3 -> {
                skuValList.add(selectedSkuValueList[0])
                skuValList.add(selectedSkuValueList[1])
                skuValList.add(selectedSkuValueList[2])
            }
            4 -> {
                skuValList.add(selectedSkuValueList[0])
                skuValList.add(selectedSkuValueList[1])
                skuValList.add(selectedSkuValueList[2])
                skuValList.add(selectedSkuValueList[3])
            }
        }

        val newStr = skuValList.joinToString(",")


        val skuValueList: List<P2ProductDetailResponse.SkuValue> =
            viewModel.productDetailData.skuValue
        if (skuValueList.isNotEmpty()) {
            // The loop does not stop at a match, so if two SKUs had the same value, the later one
            // would set skuID, selectedSKU and the price.
            for (i in skuValueList.indices) {
                if (skuValueList[i].value == newStr) {
                    availableQty = skuValueList[i].qty
                    viewModel.skuID = skuValueList[i].skuId
                    viewModel.selectedSKU = skuValueList[i]

                    // Only warns about zero stock; the SKU stays selected.
                    if (availableQty == 0) {
                        showToast(requireActivity(), "\u1019\u103e\u102c\u101a\u1030\u104d \u1019\u101b\u1014\u102d\u102f\u1004\u103a\u1015\u102b")
                    }

                    // Default products keep the price from setUpView, because updatePrice runs
                    // only for named variants.
                    if (viewModel.productDetailData.variant.get(0).name != "Default") {
                        updatePrice(skuValueList[i])
                    }
                }
            }
        }
    }


    /**
     * Picks the promoted price when promotePercent is non-zero, otherwise the original price. It
     * updates both the sheet labels and the main price field and sets the price that save will
     * use.
     */
    private fun updatePrice(list: P2ProductDetailResponse.SkuValue) {
        if (list.promotePercent != 0) {
            variantSheetBinding.tvPromoPriceVSheet.text = decimalSeparator(list.promotePrice.toLong()) + " Ks"
            variantSheetBinding.tvPromoPriceVSheet.visibility = View.VISIBLE

            price = list.promotePrice
            binding.etPr.setText(getFinalFormat(list.promotePrice))

            variantSheetBinding.tvOriginalPriceVSheet.text = decimalSeparator(list.originalPrice.toLong()) + " Ks"
            variantSheetBinding.tvOriginalPriceVSheet.paintFlags =
                variantSheetBinding.tvOriginalPriceVSheet.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

        } else {

            price = list.originalPrice
            binding.etPr.setText(getFinalFormat(list.originalPrice))
            variantSheetBinding.tvOriginalPriceVSheet.text = decimalSeparator(list.originalPrice.toLong()) + " Ks"
        }
    }


    /**
     * A new first-level pick restarts the whole selection: both lists are reduced to this one
     * value and skuID goes back to 0 until a full match is found again.
     */
    override fun onVariant1ItemClick(
        vValue: P2ProductDetailResponse.VariantValue,
        position: Int,
        popSkuValue: List<Int>,
        readPos: Int
    ) {

        selectVarPos = position.toString()
        viewModel.skuID = 0
        if (selectedSkuValueList.isNotEmpty()) {
            selectedSkuValueList.clear()
            selectedSkuValueList.add(0, vValue.valueName)
        } else {
            selectedSkuValueList.add(0, vValue.valueName)
        }

        if (selectedVariantList.isNotEmpty()) {
            selectedVariantList.clear()
            selectedVariantList.add(0, vValue)
        } else {
            selectedVariantList.add(0, vValue)
        }

        // Trims both lists down to the first entry; after the clear above they already hold one
        // entry, so this is a no-op here.
        resetData("v1Selected")
        variantSheetBinding.tvSelectV1.visibility = View.GONE
        // Deeper levels depend on the first pick, so their loaded values are cleared and their
        // grids refreshed. For 3-level products the level-2 hint is shown again.
        when (variant.size) {
            2 -> {
                if (v2VariantValue.isNotEmpty()) {
                    v2VariantValue.clear()
                    variant2ListAdapter.notifyDataSetChanged()
                }
            }

            3 -> {
                if (v2VariantValue.isNotEmpty()) {
                    v2VariantValue.clear()
                    variant2ListAdapter.notifyDataSetChanged()
                }

                if (v3VariantValue.isNotEmpty()) {
                    v3VariantValue.clear()
                    v3ListAdapter.notifyDataSetChanged()
                    variantSheetBinding.tvSelectV2.visibility = View.VISIBLE
                }
            }
        }

        // A single-level product is complete after one pick, so SKU matching runs and the sheet
        // closes. Otherwise the next level's values are requested.
        if (variant.size == 1) {
            checkAndUpdateSKU()
        } else {
            getVariantValueAPICall(position, "v1")
        }
        if (variant.size == 1) {
            variantBottomSheetDialog.dismiss()
        }
    }

    /**
     * Keeps entries up to and including the level just picked and drops all deeper ones. For
     * example "v1Selected" on a 3-entry list removes indices 2 and 1, leaving only the first pick.
     */
    private fun resetData(selected: String) {
        var selectedPos = 0
        when (selected) {
            "v1Selected" -> selectedPos = 0
            "v2Selected" -> selectedPos = 1
            "v3Selected" -> selectedPos = 2
        }
        if (selectedVariantList.size > selectedPos) {
            for (i in selectedVariantList.size - 1 downTo selectedPos + 1) {
                selectedVariantList.removeAt(i)
            }
        }
        if (selectedSkuValueList.size > selectedPos) {
            for (i in selectedSkuValueList.size - 1 downTo selectedPos + 1) {
                selectedSkuValueList.removeAt(i)
            }
        }
    }


    /**
     * Writes the pick at index 1, which assumes a first-level value is already in the lists. If a
     * third pick existed, add(1, …) shifts it, making [a, x, b, c], and resetData then trims this
     * to [a, x].
     */
    override fun onVariant2ItemClick(vValue: P2ProductDetailResponse.VariantValue, position: Int) {
        if (selectedSkuValueList.size == 2) {
            selectedSkuValueList.removeAt(1)
            selectedSkuValueList.add(1, vValue.valueName)
        } else {
            selectedSkuValueList.add(1, vValue.valueName)
        }

        if (selectedVariantList.size == 2) {
            selectedVariantList.removeAt(1)
            selectedVariantList.add(1, vValue)
        } else {
            selectedVariantList.add(1, vValue)
        }
        resetData("v2Selected")
        variantSheetBinding.tvSelectV2.visibility = View.GONE
        // Rebuilds the level-2 grid so the tapped row is highlighted.
        setUpVariant2(position.toString())

        // Third-level values belonged to the old second-level pick, so they are dropped before new
        // ones load.
        if (v3VariantValue.isNotEmpty()) {
            v3VariantValue.clear()
        }
        // For a 2-level product the selection is now complete, so the SKU is matched and the sheet
        // closed; deeper products request level-3 values instead.
        if (variant.size == 2) {
            checkAndUpdateSKU()
        } else {
            getVariantValueAPICall(position, "v2")
        }

        if (variant.size == 2) {
            variantBottomSheetDialog.dismiss()
        }
    }

    /**
     * Same write-and-trim pattern as onVariant2ItemClick, at index 2. This one closes the sheet in
     * every case, even when a further level is requested.
     */
    override fun onVariant3ItemClick(vValue: P2ProductDetailResponse.VariantValue, position: Int) {
        if (selectedSkuValueList.size == 3) {
            selectedSkuValueList.removeAt(2)
            selectedSkuValueList.add(2, vValue.valueName)
        } else {
            selectedSkuValueList.add(2, vValue.valueName)
        }

        if (selectedVariantList.size == 3) {
            selectedVariantList.removeAt(2)
            selectedVariantList.add(2, vValue)
        } else {
            selectedVariantList.add(2, vValue)
        }
        resetData("v3Selected")
        variantSheetBinding.tvSelectV3.visibility = View.GONE
        setUpVariant3(position.toString())
        if (v4VariantValue.isNotEmpty()) {
            v4VariantValue.clear()
        }
        if (variant.size == 3) {
            checkAndUpdateSKU()
        } else {
            getVariantValueAPICall(position, "v3")
        }
        variantBottomSheetDialog.dismiss()
    }

    /**
     * Stores which variant was picked, which variant comes next and the picked value id on the
     * view model, then observes getVariantValue for the product. The result becomes the next
     * level's list.
     */
    private fun getVariantValueAPICall(position: Int, select: String) {
        when (select) {
            "v1" -> {
                // For a level-1 pick, position indexes the full variantValues list, the same list
                // the first-level grid shows.
                viewModel.selectedVariantId = viewModel.productDetailData.variant[0].variantId
                viewModel.currentVariantId = viewModel.productDetailData.variant[1].variantId
                viewModel.selectedValueId =
                    viewModel.productDetailData.variantValues[position].valueId
                Log.i(
                    "VARRRRRRR",
                    "getVariantValueAPICall: ${viewModel.selectedVariantId} and ${viewModel.currentVariantId} and ${viewModel.selectedValueId}"
                )
            }

            "v2" -> {
                viewModel.selectedVariantId = viewModel.productDetailData.variant[1].variantId
                viewModel.currentVariantId = viewModel.productDetailData.variant[2].variantId
                viewModel.selectedValueId = v2VariantValue[position].valueId

            }

            "v3" -> {
                viewModel.selectedVariantId = viewModel.productDetailData.variant[2].variantId
                viewModel.currentVariantId = viewModel.productDetailData.variant[3].variantId
                viewModel.selectedValueId = v3VariantValue[position].valueId

            }
        }
        // Observed with the fragment as lifecycle owner, and a new observer is added on each call;
        // results for "v3" are not stored anywhere.
        viewModel.getVariantValue(viewModel.productDetailData.id).observe(this) { response ->
            when (response.status) {
                Resource.Status.SUCCESS -> {
                    when (select) {
                        "v1" -> {
                            // Replaces the list object itself, so setUpVariant2 must run to give
                            // the adapter the new list; later clears in onVariant1ItemClick act on
                            // this same object.
                            v2VariantValue =
                                response.data as ArrayList<P2ProductDetailResponse.VariantValue>
                            setUpVariant2("")
                        }

                        "v2" -> {
                            v3VariantValue =
                                response.data as ArrayList<P2ProductDetailResponse.VariantValue>
                            setUpVariant3("")
                        }

                        "v3" -> {
                        }
                    }
                }

                Resource.Status.ERROR -> {
                    binding.root.showSnackBar(response.errorMsg.toString())
                }

                else -> {}
            }
        }
    }


    /**
     * Selected tab style: tab background, blue bold text.
     */
    private fun RadioButton.select() {
        background = ContextCompat.getDrawable(
            requireContext(), R.drawable.bg_radio_tab_selected_oe
        )
        setTextColor(ContextCompat.getColor(requireContext(), R.color.textBlue))
        setTypeface(null, Typeface.BOLD)
    }

    /**
     * Unselected tab style: white background, gray bold text.
     */
    private fun RadioButton.unSelect() {
        setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.colorWhite))
        setTypeface(null, Typeface.BOLD)
        setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.bgGray
            )
        )
    }

    /**
     * Shows the chosen SKU's value in the main view with a clear button. The selected-color strip
     * shows only the variant value whose name equals the first chosen name, and the loop returns
     * at the first such value.
     */
    private fun setColorCatalogData() {
        val colorValue = viewModel.selectedSKU
        binding.tvVariants.text = colorValue.value
        binding.imgClearVariant.isVisible = true
        val catList: List<P2ProductDetailResponse.VariantValue> =
            viewModel.productDetailData.variantValues
        // Color thumbnails are shown only when the first variant value carries an image
        if (!catList[0].url.isNullOrEmpty()) {
            binding.rvSelectedSKUColorlist.isVisible = true
            for (s in catList) {
                if (s.valueName == selectedSkuValueList[0]) {
                    val temp = ArrayList<P2ProductDetailResponse.VariantValue>()
                    temp.add(s)
                    val colorCatalogImg = selectedSkuValueList[0]
                    selectedSkuColorAdapter = SelectedSkuColorListAdapter(temp, colorCatalogImg)

                    binding.rvSelectedSKUColorlist.layoutManager =
                        LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
                    binding.rvSelectedSKUColorlist.adapter = selectedSkuColorAdapter
                    return
                }
            }
        } else {
            // Without an image on the first value there is nothing to show, so the strip is
            // hidden.
            binding.rvSelectedSKUColorlist.isVisible = false
        }
    }


}
