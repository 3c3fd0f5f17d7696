/*
 * Drives the product-variation editing screen: it wires the listeners for the quantity stepper,
 * the no-variation, price and quantity switches, the thumbnail, the Next button and the variation
 * radio buttons, and it loads the colour catalog. Nearly all state lives in the activity-scoped
 * view model, so the listeners mostly read flags and positions there, write per-SKU switch values
 * at a computed index, and build update requests for later steps to use. Panels are switched by
 * toggling view visibility and setting viewModel.addVariationStep, followed by checkRequirements
 * and validateView. getColorCatalog observes a Resource and calls stateOneProcess once the catalog
 * list has been assigned.
 */
package com.jalroza.shopdoora.ui.productPhaseII.fragment

// Left out of the build: the parts of VariationFragment that belong to another program; the rest
// of this piece is merged into VariationFragment.kt. onClick names a view model and models this
// app has under no name (dataFlag, imageFlag, priceViewFlag, skuFlag, storeFlag, UpdateSkuReq,
// UpdateVariationReq, Weight, setUpCreatedVariationUi, skuShowQty...). getColorCatalog is the
// first commit's body from VariationFragment.kt: it reads a Resource with errorResponse and a
// catalog page (data.catalog.list) that this app's Resource and colour catalog list do not have;
// VariationFragment.kt's getColorCatalog hands the result to onColorCatalogResult instead.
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
import android.widget.Toast
import com.google.gson.Gson
import com.jalroza.shopdoora.model.response.ColorCatalogItemResponse.CatalogItem
import com.jalroza.shopdoora.model.response.ErrorValidationResponse

/**
 * Adapter callbacks arrive through the two listener interfaces; the fields below hold screen-local
 * lookups, while request and flag state sits in viewModel.
 */
class VariationFragment : Fragment(), AddVariationAdapter.ItemEventListener, SizeChartAdapter.ItemClickListener {

    /**
     * activityViewModels scopes the view model to the host activity, so the requests, flags and
     * positions written here stay visible to other fragments of the same activity.
     */
    private val viewModel: ProductPhaseIIViewModel by activityViewModels()
    private lateinit var binding: FragmentVariationPhaseIIBinding
    /**
     * typeNameList and typeIdList run in parallel: the spinner's selected position indexes
     * typeIdList in the rdAddVariation listener, so both lists must share the spinner's order and
     * length.
     */
    private var typeNameList: ArrayList<String> = ArrayList()
    private var typeIdList: ArrayList<Int> = ArrayList()
    private var colorPosition: Int = 0
    private var localColorId: Int = 0
    /**
     * Indexed by viewModel.variationPosition in both radio-button listeners, so it needs at least
     * variationPosition + 1 entries, or set throws IndexOutOfBoundsException.
     */
    private var variantOptionFlag: ArrayList<Boolean> = ArrayList()
    /**
     * Assigned by getColorCatalog; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var colorItemList: ArrayList<ColorCatalogItemResponse.CatalogItem>


    /**
     * Only registers listeners and runs no logic itself, so it must be called after binding is
     * assigned; each later click or check reads the current view-model state at that moment.
     */
    private fun onClick() {
        binding.layoutAddDataView.ivReduce.setOnClickListener {
            // Empty text is ignored here, before the parse below can throw on it.
            if (binding.layoutAddDataView.etQty.text.toString().isEmpty()) return@setOnClickListener

            // The first character is dropped before parsing, so only the rest is read as a number,
            // e.g. "+7" gives 7; a non-numeric remainder throws NumberFormatException.
            var qty: Int = binding.layoutAddDataView.etQty.text.toString()
                .removeRange(0, 1).toInt()
            // The floor depends on whether the item was already created: skuQtyLimit before
            // creation, skuLimitQty after.
            val limit = if (!viewModel.dataFlag.isCreated) viewModel.skuQtyLimit else viewModel.skuLimitQty
            // With limit 3: qty 2 (or even 0) becomes 2, which is limit - 1; qty 3 stops without
            // change; qty 5 becomes 4. So the stepper never goes below the floor, except when the
            // value already sits under it.
            if (qty < limit) {
                qty = limit - 1
                binding.layoutAddDataView.etQty.setText(qty.toString())
            } else if (qty == limit) {
                return@setOnClickListener
            }
            else
                qty -= 1

            // This write replaces the text set at the branch above, formatted with the device's
            // default locale.
            binding.layoutAddDataView.etQty.setText(String.format(Locale.getDefault(), "%d", qty))
        }

        // The step is set to 4 and requirements are rechecked before the state changes, and the
        // snack bar shows on every toggle, whether on or off.
        binding.switchNoVariation.setOnCheckedChangeListener { _, isCheck ->
            viewModel.addVariationStep = 4
            checkRequirements(binding.btnNext)
            binding.root.simpleSnackBar("Sorry this feature will come soon.")
            if (isCheck) {
                hideShowState()
                // noVariation becomes true only when the first variation is named "Default"; a
                // checked switch with an empty list or another name leaves it false.
                viewModel.noVariation =
                    viewModel.variationList.isNotEmpty() && viewModel.variationList[0].name == "Default"
                //Remove Variation List
                viewModel.variationList.forEach {
                    // Clears every variation's options in place; the !! throws
                    // NullPointerException on any null entry.
                    it!!.optionValue.clear()
                }
            } else {
                showState()
                // isCheck is false on this branch, so noVariation is reset to false.
                viewModel.noVariation = isCheck
            }
        }

        // The per-SKU slot is 0 when variationArray is null or empty, otherwise skuPosition; the
        // same rule indexes every switch list below, and the slot must already exist.
        binding.layoutAddDataView.switchFromToPrice.setOnCheckedChangeListener { _, isCheck ->
            viewModel.skuHasFromPrice.set(
                if (viewModel.variationArray.isNullOrEmpty()) 0 else viewModel.skuPosition,
                isCheck
            )
            // With the from price on, only the original-price row stays visible, and the success
            // icon goes on ivAdd in no-variation mode, otherwise on ivAddSku.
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
                // With it off, switchFixPrice decides which of the original-price and currency
                // rows shows; exactly one of them is visible.
                binding.layoutAddDataView.layoutOriginalPrice.visibility =
                    if (binding.layoutAddDataView.switchFixPrice.isChecked) View.GONE else View.VISIBLE
                binding.layoutAddDataView.layoutFromPrice.visibility = View.VISIBLE
                binding.layoutAddDataView.layoutToPrice.visibility = View.VISIBLE
                binding.layoutAddDataView.layoutProductPriceCurrency.visibility =
                    if (binding.layoutAddDataView.switchFixPrice.isChecked) View.VISIBLE else View.GONE
            }
            // The flag is written again after hasSkuFixedPriceCheck, with the same slot and value
            // as before the visibility changes.
            hasSkuFixedPriceCheck()
            viewModel.skuHasFromPrice.set(
                if (viewModel.variationArray.isNullOrEmpty()) 0 else viewModel.skuPosition,
                isCheck
            )
        }

        // Stores the fixed-price flag at the same per-SKU slot, then shows the currency row
        // instead of the original price when the switch is checked.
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

        // Show and hide are mutually exclusive: checking one unchecks the other, which fires that
        // listener with false, so both flags at the slot end up updated.
        binding.layoutAddDataView.switchShowQty.setOnCheckedChangeListener { _, isCheck ->
            if (isCheck) {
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

        // Only advances the step and shows the snack bar; btnNext triggers this same listener
        // through performClick when variations are pending.
        binding.layoutAddDataView.ivAdd.setOnClickListener {
            viewModel.addVariationStep = 4
            checkRequirements(binding.btnNext)
            binding.root.simpleSnackBar("Sorry this feature will come soon.")
        }

        // Clearing the thumbnail resets the selected flag and origin path, then validateView
        // re-evaluates the screen without an image.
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

        // The first branch runs when the item is not created, or is created without
        // updateVariation; the else branch handles a created item whose variation is being
        // updated.
        binding.btnNext.setOnClickListener {
            if (!viewModel.dataFlag.isCreated || (viewModel.dataFlag.isCreated && !viewModel.dataFlag.updateVariation)) {
                // An image must be selected first; otherwise only the snack bar shows and nothing
                // advances.
                if (!viewModel.imageFlag.selectedImage) {
                    binding.root.simpleSnackBar("please select an image!")
                } else {
                    // While variations are in use and ivAdd is visible, the click is handed to
                    // ivAdd and the view does not move to the variation panel.
                    if (!viewModel.noVariation && binding.layoutAddDataView.ivAdd.visibility == View.VISIBLE)
                        binding.layoutAddDataView.ivAdd.performClick()
                    else {
                        if (viewModel.dataFlag.isCreated) {
                            if (viewModel.skuFlag.isSkuCreated) {
                                // For a single SKU in a holiday store, its display and purchase
                                // values are copied onto its own request fields on the same object
                                // before the request is built.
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

                                // A missing weight defaults to 1 g, so the request never carries a
                                // null weight.
                                if (viewModel.priceViewFlag.weight == null)
                                    viewModel.priceViewFlag.weight =
                                        Weight("g", 1f)

                                // Only built and stored on the view model, not sent here;
                                // remoteUrl!! throws NullPointerException if no uploaded URL is
                                // set, and skuList[0] throws on an empty list.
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

                            // Built for every created item, whether or not its SKU exists, and
                            // carries the current image URL, variant id and colour catalog id.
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
                        // Both branches end the same way: they show the variation panel, hide the
                        // price view, reset the step to 1 and re-run the checks.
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
                    // isSkuCreated picks the overload: the shorter request when the SKU exists,
                    // otherwise the longer one with false and skuList[0], which throws on an empty
                    // skuList.
                    if (viewModel.skuFlag.isSkuCreated) {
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
        // Marks the option at variationPosition. Before creation, the image variant id comes from
        // newVariationList; afterwards, add mode is set instead. In both cases the spinner's
        // position and its typeIdList id are then stored as the colour selection.
        binding.rdAddVariation.setOnClickListener {
            variantOptionFlag[viewModel.variationPosition] = true
            if (!viewModel.dataFlag.isCreated) {
                viewModel.variantIdForImage = viewModel.newVariationList[viewModel.variationPosition].id
                setUpRcVariation(true)
            } else {
                viewModel.isAddVariation = true

                setUpCreatedVariationUi()
            }
            viewModel.colorPosition = binding.spinnerVariationType.selectedItemPosition
            viewModel.colorCatalogId = typeIdList[binding.spinnerVariationType.selectedItemPosition]
        }
        // Same as above, but the variant id comes from variationList and variationPosition is
        // reset to 0 afterwards; after creation only add mode is cleared.
        binding.rdSelectVariation.setOnClickListener {
            variantOptionFlag[viewModel.variationPosition] = true
            if (!viewModel.dataFlag.isCreated) {
                viewModel.variantIdForImage = viewModel.variationList[viewModel.variationPosition].id
                setUpRcVariation(true)
                viewModel.variationPosition = 0
            } else {

                viewModel.isAddVariation = false
            }
        }
    }

    /**
     * Observing with viewLifecycleOwner stops updates once the view is destroyed, so this must be
     * called after the view exists; the loading dialog opens on LOADING and closes on SUCCESS and
     * ERROR.
     */
    private fun getColorCatalog() {
        viewModel.getColorCatalog(1, 100).observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.SUCCESS -> {
                    loadingDialog.isDismiss()
                    // A null data, catalog or list makes this cast throw NullPointerException, and
                    // a list of another type throws ClassCastException.
                    colorItemList = it.data?.catalog?.list as ArrayList<CatalogItem>
                    // With a stored catalog id the flow goes on even for an empty list; with id 0
                    // it goes on only when the list has items, so an empty catalog leaves
                    // stateOneProcess uncalled.
                    if (viewModel.getColorCatalogId() != 0) {
                        stateOneProcess()
                    } else {
                        if (colorItemList.isNotEmpty()) {
                            stateOneProcess()
                        }
                    }
                }
                Resource.Status.ERROR -> {
                    loadingDialog.isDismiss()
                    // A 422 response carries a JSON validation body in its message; the first
                    // colour-catalog error text is toasted, and error[0] throws on an empty error
                    // list.
                    if (it.errorResponse?.error?.status == 422) {
                        val validation = Gson().fromJson(
                            it.errorResponse.error?.message,
                            ErrorValidationResponse::class.java
                        )
                        validation.error?.let { error ->
                            if (error[0].colorCatalogId.isNotEmpty()) {
                                Toast.makeText(
                                    requireContext(),
                                    error[0].colorCatalogId[0],
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }
                    }
                    // The error path always calls stateOneProcess; with id 0 the list is first set
                    // to empty so that later reads find an assigned value.
                    if (viewModel.getColorCatalogId() != 0) {
                        stateOneProcess()
                    } else {
                        colorItemList = arrayListOf()
                        stateOneProcess()
                    }
                }
                Resource.Status.LOADING -> {
                    loadingDialog.isShow()
                }
            }
        }
    }
}
