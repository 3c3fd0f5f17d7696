package com.jalroza.shopdoora.ui.productPhaseII.fragment

import android.app.Dialog
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.Chip
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.databinding.FragmentVariationPhaseIIBinding
import com.jalroza.shopdoora.model.CreateSku
import com.jalroza.shopdoora.model.response.PopulateSkuResponse
import com.jalroza.shopdoora.network.Resource
import com.jalroza.shopdoora.ui.productPhaseII.adapter.AddVariationAdapter
import com.jalroza.shopdoora.ui.productPhaseII.adapter.SizeChartAdapter
import com.jalroza.shopdoora.util.hideKeyboard
import com.jalroza.shopdoora.util.showSnackBar
import com.jalroza.shopdoora.util.showToast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// Members used below that are declared elsewhere in this class:
//   private fun getViewModel(): ProductPhaseIIViewModel
//   private fun getVariationViewModel(): VariationViewModel
//   private fun getLoadingDialog(): LoadingDialog
//   private fun stateTwoProcess()
//   private fun getNoVariation()
//   private fun onCreatedSkuResult(fragment: VariationFragment, resource: Resource<*>)
//   private fun prepareSku(skuId: Int)
//   private fun validateView()
//   private fun getVariationList(id: Int)
//   private fun Button.checkRequirements()
//   private fun setUpVariation()
//   private fun hideShowState()
class VariationFragment : Fragment(), AddVariationAdapter.ItemEventListener, SizeChartAdapter.ItemClickListener {

    private lateinit var binding: FragmentVariationPhaseIIBinding
    private var appName: String? = null
    private lateinit var addVariationAdapter: AddVariationAdapter
    private var backClick: OnBackClick? = null

    interface OnBackClick {
        fun onBackClick()
        fun onVariationNextClick()
    }
    private fun onAddDataClick(fragment: VariationFragment, view: View) {
        // Only acts while rdAddData is checked, and moves the flow to step 2.
        if (fragment.binding.rdAddData.isChecked) {
            fragment.binding.rdAddVariation.isChecked = true
            fragment.stateTwoProcess()
            fragment.getViewModel().setAddVariationStep(2)
            fragment.hideShowState()
        }
    }
    private fun onSelectVariationClick(fragment: VariationFragment, view: View) {
        fragment.binding.rdSelectVariation.isChecked = true
        // The step only runs when skuValue is null or empty (`?.isEmpty() != false` covers both);
        // once SKUs are saved, setup is refused.
        if (fragment.getViewModel().productDetailData.skuValue?.isEmpty() != false) {
            fragment.stateOneProcess()
            fragment.getViewModel().setSelectVariantStep1(false)
        } else {
            fragment.binding.root.showSnackBar("You Can Not Setup Again.")
        }
    }

    private fun updatedSkuInfo() {
        getViewModel().updateSkuInfo().observe(viewLifecycleOwner) { response ->
            when (response.status) {
                Resource.Status.SUCCESS -> {
                    getLoadingDialog().hideDialog()
                    // backClick must be set before a successful update, or this throws.
                    backClick!!.onVariationNextClick()
                }
                Resource.Status.ERROR -> {
                    getLoadingDialog().hideDialog()
                }
                Resource.Status.LOADING -> {
                    getLoadingDialog().showDialog()
                }
                else -> {}
            }
        }
    }
    private fun updateStateThree() {
        if (!getViewModel().skuVariantByIdList.isNullOrEmpty()) {
            // Only more than one variant leads to step 4. A single variant is treated as no
            // variation.
            if (getViewModel().skuVariantByIdList.size > 1) {
                getViewModel().setAddVariationStep(4)
                binding.btnNext.checkRequirements()
                hideShowState()
                setUpUpdateChip()
            } else {
                getNoVariation()
            }
        }
    }

    private fun setUpUpdateChip() {
        // Chips and skuList are cleared together so that a chip's index matches its entry in
        // skuList and the position passed to setSkuPosition.
        if (binding.skuChipGroup.childCount != 0) {
            binding.skuChipGroup.removeAllViews()
            getViewModel().skuList.clear()
        }
        getViewModel().setSkuPosition(0)
        GlobalScope.launch(Dispatchers.Main) {
            getLoadingDialog().showDialog()
            getViewModel().skuVariantByIdList.forEachIndexed { index, variationSkuResponse ->
                val skuData = CreateSku.Sku()
                var priceFind = false

                // Take the saved values of this SKU from the product details when present
                if (getViewModel().productDetailData.skuValue != null) {
                    for (i in 0 until getViewModel().productDetailData.skuValue?.size!!) {
                        val skuValue = getViewModel().productDetailData.skuValue?.get(i)
                        if (skuValue?.skuId == variationSkuResponse.skuId) {
                            skuData.skuId = skuValue.skuId
                            // Only the "Tyre78" app keeps the saved from/to prices; every other
                            // app sends hasFromToPrice false with both prices at 0.
                            if (appName == "Tyre78") {
                                skuData.hasFromToPrice = skuValue.hasFromToPrice
                                skuData.fromPrice = skuValue.fromPrice
                                skuData.toPrice = skuValue.toPrice
                            } else {
                                skuData.hasFromToPrice = false
                                skuData.fromPrice = 0
                                skuData.toPrice = 0
                            }
                            skuData.purchasePrice = skuValue.purchasePrice
                            // A saved SKU with no weight gets unit id 1, "kg". An unmatched SKU
                            // below gets ProductWeight() defaults instead.
                            skuData.weight = skuValue.weight ?: CreateSku.ProductWeight(
                                weightUnitId = 1,
                                weightUnitCode = "kg"
                            )
                            skuData.price = skuValue.originalPrice.toInt()
                            skuData.qty = skuValue.qty
                            skuData.hideSaleQty = skuValue.isShowSoldQty
                            skuData.hideQty = skuValue.isShowLeftQty
                            priceFind = true
                            break
                        }
                    }
                }

                // SKUs with no saved entry of the same skuId start with every price, quantity and
                // flag at zero or false.
                if (priceFind.not()) {
                    skuData.skuId = variationSkuResponse.skuId
                    skuData.hasFromToPrice = false
                    skuData.fromPrice = 0
                    skuData.toPrice = 0
                    skuData.purchasePrice = 0
                    skuData.weight = CreateSku.ProductWeight()
                    skuData.price = 0
                    skuData.qty = 0
                    skuData.hideSaleQty = false
                    skuData.hideQty = false
                }

                getViewModel().skuList.add(skuData)
                // A productInfoId of 0 is sent as 1.
                getViewModel().createSkuReq.productId = if (getViewModel().productInfoId == 0) 1 else getViewModel().productInfoId
                getViewModel().createSkuReq.trnProductId = getViewModel().productId
                getViewModel().createSkuReq.variantIdForImage = getViewModel().variantIdForImage
                // These fields are rewritten on every pass, and sku points at skuList itself.
                // After the loop, the request holds every SKU.
                getViewModel().createSkuReq.sku = getViewModel().skuList
                val chip = Chip(context).apply {
                    text = variationSkuResponse.name
                    isCloseIconVisible = false
                    // make this chip checkable
                    isCheckable = true
                    isCheckedIconVisible = false
                    chipBackgroundColor = ContextCompat.getColorStateList(requireContext(), R.color.bg_chip_state_list)
                    setTextColor(ContextCompat.getColorStateList(requireContext(), R.color.text_toggle_button))
                    setOnCheckedChangeListener { _, isChecked ->
                        if (isChecked) {
                            getViewModel().setSkuPosition(index)
                            hideKeyboard(this@VariationFragment)
                            validateView()
                        }
                    }
                }
                binding.skuChipGroup.addView(chip)
                // Checking the first chip fires its listener (setSkuPosition(0), hideKeyboard,
                // validateView), so validateView runs twice for index 0. This must come after
                // addView and after the listener is set.
                if (index == 0) {
                    chip.isChecked = true
                    validateView()
                }
            }
            // Keeps the loading dialog up for one second after the last chip is added.
            delay(1000)
            getLoadingDialog().hideDialog()
        }
    }
    private fun setUpRcVariation(isAddVariation: Boolean) {
        binding.rvAddVariation.visibility = View.VISIBLE
        Log.i("TAGSSDSGA", "setUpRcVariation: $isAddVariation ${getViewModel().variationList} ${getViewModel().colorCatalogList}")
        addVariationAdapter = if (isAddVariation) {
            AddVariationAdapter(
                getViewModel().newVariationList,
                getViewModel().colorCatalogList,
                getViewModel().variantIdForImage,
                this@VariationFragment,
                getViewModel().selectedMode
            )
        } else {
            AddVariationAdapter(getViewModel().variationList, getViewModel().colorCatalogList, 0, this@VariationFragment, getViewModel().selectedMode
            )
        }
        // In select mode the image variant id is reset to 0, matching the 0 given to the adapter.
        if (!isAddVariation) {
            getViewModel().setVariantIdForImage(0)
        }
        binding.rvAddVariation.layoutManager =
            LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.rvAddVariation.adapter = addVariationAdapter
        binding.rvAddVariation.setHasFixedSize(true)
        addVariationAdapter.notifyDataSetChanged()
    }

    private fun stateOneProcess() {
        getViewModel().setAddVariationStep(1)
        getViewModel().setSelectedMode("ADD")

        hideShowState()
        // refNo falls back to productInfoId when unset. Both it and categoryId must be non-zero to
        // continue.
        if (getViewModel().refNo == 0) {
            getViewModel().refNo = getViewModel().productInfoId
        }
        if (getViewModel().categoryId != 0 && getViewModel().refNo != 0) {
            // On the first visit the current variationList is saved. On later visits variationList
            // is replaced by that saved copy, so changes made since are dropped.
            if (getVariationViewModel().getSavedUnBindVariationList().size == 0) {
                getVariationViewModel().getSavedUnBindVariationList().addAll(getViewModel().variationList)
            } else {
                getViewModel().variationList.clear()
                getViewModel().variationList.addAll(getVariationViewModel().getSavedUnBindVariationList())
            }
            if (getVariationViewModel().getSavedUnBindVariationList().isNullOrEmpty()) {
                if (getViewModel().variationList.size == 0) {
                    getVariationList(getViewModel().categoryId)
                } else {
                    setUpVariation()
                }
            } else {
                setUpVariation()
            }
        } else {
            // Without product info, the fragment goes back, marks tab 1 and shows the blocking
            // warning dialog.
            showToast(requireContext(),"Please create product info first")
            getViewModel().currentTab = 1
            backClick!!.onBackClick()
            showInformDailogBox()
        }
    }

    private fun showInformDailogBox() {
        val dialog = Dialog(requireContext())
        dialog.setContentView(R.layout.dialog_warning_variation)
        dialog.setCancelable(false)
        val window = dialog.window
        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        val confirm = dialog.findViewById<Button>(R.id.btnConfirm)
        confirm.setOnClickListener {
            getViewModel().currentTab = 0
            // When backClick is unset, confirming only resolves it from the host context and
            // dismisses; onBackClick is not called on that click. A host that does not implement
            // OnBackClick throws ClassCastException.
            if (backClick == null) {
                try {
                    backClick =
                        context as OnBackClick
                } catch (e: ClassCastException) {
                    throw ClassCastException(
                        context.toString() + " must implement TextChange Listener"
                    )
                }
            } else {
                backClick!!.onBackClick()
            }
            dialog.dismiss()
        }
        dialog.show()
    }

    private fun populateSku(skuId: Int = 0) {
        getViewModel().populateSku().observe(viewLifecycleOwner) { response ->
            when (response.status) {
                Resource.Status.SUCCESS -> {
                    getLoadingDialog().hideDialog()
                    // A null or empty SUCCESS result changes nothing. Otherwise productId is taken
                    // from the first populated SKU.
                    if (!response.data.isNullOrEmpty()) {
                        getViewModel().populateSkuList = response.data as ArrayList<PopulateSkuResponse>
                        getViewModel().productId = getViewModel().populateSkuList[0].productId.toString()
                        // With no variation, the SKU is created directly; otherwise it is prepared
                        // for the requested skuId first.
                        if (!getViewModel().isNoVariation) {
                            prepareSku(skuId)
                        } else {
                            createdSku()
                        }
                    }
                }
                Resource.Status.ERROR -> {
                    getLoadingDialog().hideDialog()
                    showToast(requireContext(),response.errorMsg.toString())
                }
                else -> {}
            }
        }
    }

    private fun createdSku() {
        getViewModel().createSku().observe(viewLifecycleOwner) { response ->
            onCreatedSkuResult(this, response)
        }
    }
}
