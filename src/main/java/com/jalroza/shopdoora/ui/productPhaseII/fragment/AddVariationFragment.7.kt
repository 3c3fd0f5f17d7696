package com.jalroza.shopdoora.ui.productPhaseII.fragment

import android.app.Dialog
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.android.material.chip.Chip
import com.google.android.material.textfield.TextInputLayout
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.databinding.FragmentAddVariationBinding
import com.jalroza.shopdoora.model.PopulateSku
import com.jalroza.shopdoora.model.response.WeightResponse
import com.jalroza.shopdoora.network.Resource
import com.jalroza.shopdoora.ui.productPhaseII.adapter.AddVariationAdapter
import com.jalroza.shopdoora.ui.productPhaseII.adapter.FixedCurrencyInterface
import com.jalroza.shopdoora.ui.productPhaseII.adapter.SelectProductWeightAdapter
import com.jalroza.shopdoora.ui.productPhaseII.adapter.SizeChartAdapter
import com.jalroza.shopdoora.util.LoadingDialog

/**
 * Fragment for adding product variations: it picks a weight unit, adds colour chips, and saves SKU
 * info before moving to the next step.
 */
class AddVariationFragment : Fragment(), AddVariationAdapter.ItemEventListener,
    SizeChartAdapter.ItemClickListener, FixedCurrencyInterface {

    lateinit var binding: FragmentAddVariationBinding

    lateinit var loadingDialog: LoadingDialog

    private lateinit var selectProductWeightAdapter: SelectProductWeightAdapter
    /**
     * Index into variationList used as the variant for new colours. Nothing shown changes it from
     * 0.
     */
    private var changeVariantPosition = 0
    private var weightList: List<WeightResponse> = ArrayList()
    private var backClick: OnBackClick? = null

    interface OnBackClick {
        /**
         * onVariationNextClick is called only after updateSkuInfo succeeds.
         */
        fun onBackClick()
        fun onVariationNextClick()
    }

    // Fills the weight unit selector, preferring the unit of the first existing SKU
    private fun onWeightUnitResult(resource: Resource<List<WeightResponse>>) {
        when (resource.status) {
            Resource.Status.SUCCESS -> {
                // A null payload falls back to a single kilogram entry. An empty list stays empty
                // and hides the weight row below.
                weightList = resource.data ?: mutableListOf(WeightResponse(1, "kg", "kilogram"))

                // The first existing SKU's unit wins over the first list entry, so editing a
                // product keeps its saved unit.
                if (!getViewModel().productDetailData.skuValue.isNullOrEmpty()) {
                    if (getViewModel().productDetailData.skuValue[0].weight != null) {
                        binding.layoutAddDataView.autoWeight.setText(getViewModel().productDetailData.skuValue[0].weight.symbol)
                        getViewModel().selectWeightUnitId = getViewModel().productDetailData.skuValue[0].weight.weightId
                        getViewModel().selectSymbol = getViewModel().productDetailData.skuValue[0].weight.symbol
                        binding.layoutAddDataView.txtInputLayoutWeight.suffixText = getViewModel().productDetailData.skuValue[0].weight.symbol
                    } else {
                        if (!weightList.isNullOrEmpty()) {
                            binding.layoutAddDataView.layoutWeight.visibility = View.VISIBLE
                            binding.layoutAddDataView.autoWeight.setText(weightList[0].symbol)
                            getViewModel().selectWeightUnitId = weightList[0].id
                            getViewModel().selectSymbol = weightList[0].symbol
                            binding.layoutAddDataView.txtInputLayoutWeight.suffixText = weightList[0].symbol
                        } else {
                            binding.layoutAddDataView.layoutWeight.visibility = View.GONE
                        }
                    }
                } else {
                    if (!weightList.isNullOrEmpty()) {
                        binding.layoutAddDataView.layoutWeight.visibility = View.VISIBLE
                        binding.layoutAddDataView.autoWeight.setText(weightList[0].symbol)
                        getViewModel().selectWeightUnitId = weightList[0].id
                        getViewModel().selectSymbol = weightList[0].symbol
                        binding.layoutAddDataView.txtInputLayoutWeight.suffixText = weightList[0].symbol
                    } else {
                        binding.layoutAddDataView.layoutWeight.visibility = View.GONE
                    }
                }

                // The adapter is built after the defaults are set, and always from weightList,
                // even when the SKU's unit came from elsewhere.
                selectProductWeightAdapter = SelectProductWeightAdapter(
                    requireContext(),
                    R.layout.item_member_level_select_layout,
                    weightList
                )
                binding.layoutAddDataView.autoWeight.setAdapter(selectProductWeightAdapter)

                // The picked unit is written both to the view model and to the SKU at skuPosition.
                // If that SKU has no weight, the `?.` skips the write.
                binding.layoutAddDataView.autoWeight.setOnItemClickListener { _, _, position, _ ->
                    try {
                        binding.layoutAddDataView.autoWeight.setText(selectProductWeightAdapter.getItem(position).symbol)
                        getViewModel().selectWeightUnitId = selectProductWeightAdapter.getItem(position).id
                        getViewModel().selectSymbol = selectProductWeightAdapter.getItem(position).symbol
                        getViewModel().createSkuReq.sku[getViewModel().skuPosition].weight?.weightId =
                            getViewModel().selectWeightUnitId
                        getViewModel().createSkuReq.sku[getViewModel().skuPosition].weight?.symbol =
                            getViewModel().selectSymbol
                        binding.layoutAddDataView.txtInputLayoutWeight.suffixText =
                            selectProductWeightAdapter.getItem(position).symbol
                    } catch (e: Exception) {
                    }
                }
            }

            else -> {}
        }
    }

    private fun updateSkuInfo() {
        // Bound to viewLifecycleOwner, so updates stop once the view is destroyed.
        getViewModel().updateSkuInfo().observe(viewLifecycleOwner) {
            when(it.status) {
                Resource.Status.SUCCESS -> {
                    loadingDialog.hideDialog()
                    // backClick must be set before a successful update, or this throws.
                    backClick!!.onVariationNextClick()
                }

                Resource.Status.ERROR -> {
                    loadingDialog.hideDialog()
                }

                Resource.Status.LOADING -> {
                    loadingDialog.showDialog()
                   }
            }
        }
    }

    private fun openAddColorDialog() {

        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Not cancelable, so only the cancel, close and okay buttons close the dialog.
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_add_new_catalog)

        dialog.window!!.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )

        val etCatalogName = dialog.findViewById<View>(R.id.et_catalogName) as EditText
        val tilCatalogName = dialog.findViewById<View>(R.id.catalogTIL) as TextInputLayout
        val tvCancel = dialog.findViewById<View>(R.id.tv_dialogCancel) as TextView
        val tvOkay = dialog.findViewById<View>(R.id.tv_dialogOkay) as TextView
        val closeImgBtn = dialog.findViewById<ImageButton>(R.id.imgBtn_dialog_close)

        tvCancel.setOnClickListener {
            dialog.dismiss()
        }

        closeImgBtn.setOnClickListener {
            dialog.dismiss()
        }

        tvOkay.setOnClickListener {
            // isEmpty rejects only a zero-length name. A name of spaces is accepted.
            if (etCatalogName.text.toString().isEmpty()) {
                tilCatalogName.isErrorEnabled = true
                tilCatalogName.error = "Please fill color name"
            } else {
                tilCatalogName.isErrorEnabled = false

                binding.layoutThumbnail.visibility = View.VISIBLE
                binding.layoutUpload.visibility = View.VISIBLE
                binding.ivThumbnailDelete.visibility = View.GONE
                binding.layoutImage.visibility = View.GONE
                binding.layoutAddColor.visibility = View.VISIBLE

                val skuImage = PopulateSku.SkuImage()
                skuImage.variantId = getViewModel().variationList[changeVariantPosition].id
                skuImage.optionValue = etCatalogName.text.toString()

                getViewModel().skuImageList.add(skuImage)

                // All chips are rebuilt from skuImageList, so the new colour and the existing ones
                // appear in list order.
                if (binding.variationChipGroup.childCount != 0)
                    binding.variationChipGroup.removeAllViews()

                getViewModel().skuImageList.forEachIndexed { pos, response ->
                    getViewModel().colorPosition = 0
                    val chipColor = Chip(context)
                    chipColor.text = response.optionValue
                    chipColor.isCloseIconVisible = true
                    chipColor.isCheckedIconVisible = true
                    chipColor.chipBackgroundColor = ContextCompat.getColorStateList(requireContext(),R.color.bg_chip_state_list)
                    chipColor.setTextColor(ContextCompat.getColorStateList(requireContext(),R.color.text_toggle_button))
                    // Checking a chip makes its index the current colour and refreshes the
                    // thumbnail and gallery for it.
                    chipColor.setOnCheckedChangeListener { buttonView, isChecked ->
                        if (isChecked) {
                            getViewModel().colorPosition = pos
                            setUpThumbnail(false)
                            setUpAddGalleryOnColor(false)
                        }

                    }
                    chipColor.setOnCloseIconClickListener {
                        // The size chart is cleared only when the removed chip's index equals
                        // skuPosition.
                        if(getViewModel().sizeChartImage.isNotEmpty() && getViewModel().skuPosition == pos)
                            getViewModel().sizeChartImage.clear()

                        binding.variationChipGroup.removeView(chipColor)
                        // A colour is queued in deleteVariantList only if one of its images has a
                        // skuId equal to an existing variant id, compared as strings. Colours
                        // added only locally are just dropped.
                        var isDeleteColorFound = false
                        for (skuImageList in getViewModel().skuImageList[pos].images) {
                            for (sku in getViewModel().productDetailData.variants) {
                                if (sku.id.toString() == skuImageList.skuId) {
                                    isDeleteColorFound = true
                                    break
                                }
                            }
                        }
                        if (isDeleteColorFound)
                            getViewModel().deleteVariantList.add(getViewModel().skuImageList[pos])
                        getViewModel().skuImageList.removeAt(pos)
                    }

                    // The check listener is already attached, so checking the first chip also runs
                    // its callback. This sets colorPosition to 0 and refreshes the thumbnail.
                    if (pos == 0) {
                        chipColor.isChecked = true
                    }

                    binding.variationChipGroup.addView(chipColor)

                }

                // Runs again after the chip callback so the thumbnail and gallery match the
                // rebuilt list.
                setUpThumbnail(false)
                setUpAddGalleryOnColor(false)
                dialog.dismiss()
            }

        }

        dialog.show()

    }
}
