package com.jalroza.shopdoora.ui.productPhaseII.fragment

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.databinding.FragmentAddVariationBinding
import com.jalroza.shopdoora.model.DeleteAllSku
import com.jalroza.shopdoora.model.response.ColorCatalogItemResponse
import com.jalroza.shopdoora.model.response.DeleteSkuResponse
import com.jalroza.shopdoora.network.Resource
import com.jalroza.shopdoora.ui.phaseII.model.Variation
import com.jalroza.shopdoora.ui.productPhaseII.adapter.AddVariationAdapter
import com.jalroza.shopdoora.ui.productPhaseII.adapter.FixedCurrencyInterface
import com.jalroza.shopdoora.ui.productPhaseII.adapter.SizeChartAdapter
import com.jalroza.shopdoora.util.hideKeyboard
import com.jalroza.shopdoora.util.showToast

/**
 * Screen for a product's variations. It handles the adapter's edit and type-choice callbacks and
 * keeps its working state in viewModel.
 */
class AddVariationFragment : Fragment(), AddVariationAdapter.ItemEventListener,
    SizeChartAdapter.ItemClickListener, FixedCurrencyInterface {
    lateinit var binding: FragmentAddVariationBinding
    private var changeVariantPosition = 0
    private var colorItemList = ArrayList<ColorCatalogItemResponse.CatalogItem>()
    private var isAlreadyColorCatalog = false
    private var firstTime = false

    private fun deleteSku(skuId: Int) {
        Log.i("ADDVAR", "deleteSku: $skuId")
        viewModel.deleteSku(skuId).observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.SUCCESS -> {
                    Log.i("ADDVAR", "deleteSku: $skuId")
                    // After a single SKU is deleted, the SKU variants are fetched again for the
                    // product.
                    skuVariantByProductId()
                }

                Resource.Status.LOADING -> {}
                else -> {

                }
            }
        }
    }

    private fun deleteAllSku(productId: Int, variantIdForImage: Int = 0) {
        val body = DeleteAllSku(productId)
        viewModel.deleteAllSku(body).observe(viewLifecycleOwner) { response ->
            when (response.status) {
                Resource.Status.SUCCESS -> {
                    val data = response.data as DeleteSkuResponse?
                    showToast(requireContext(), data?.message!!)
                    // After all SKUs are deleted, the SKU list is rebuilt.
                    populateSku()

                }

                Resource.Status.LOADING -> {}
                Resource.Status.ERROR -> {
                    showToast(requireActivity(), response.errorMsg.toString())
                }
            }
        }
    }


    override fun onItemEdit(
        position: Int,
        variantId: Int,
        addedText: String,
        textArray: ArrayList<String>
    ) {
        Log.i("TAGSSDSGA", "afterTextChanged: ${viewModel.variationList} $variantId$position $textArray $addedText")
        // In EDIT mode the change goes to newVariationList and variationArray, and newAdded is
        // set. Otherwise variationList is updated directly.
        if (viewModel.selectedMode == "EDIT") {
            viewModel.newAdded = true
            for (item in viewModel.newVariationList.indices) {
                if (variantId == viewModel.newVariationList[item].id) {
                    viewModel.newVariationList[item].optionValue = textArray
                    break
                }
            }

            // Only addedText is appended here, so each call adds one entry instead of replacing
            // the list with textArray.
            for (item in viewModel.variationArray.indices) {
                if (variantId == viewModel.variationArray[item].variantId
                ) {
                    viewModel.variationArray[item].optionValue.add(addedText)
                    break
                }
            }
        } else {
            for (item in viewModel.variationList.indices) {
                if (variantId == viewModel.variationList[item].id) {
                    viewModel.variationList[item].optionValue = textArray
                    checkRequirements(binding.btnNext)
                    break
                }

            }
        }
        hideKeyboard()
        // The Next button is checked again after every edit, in either mode.
        checkRequirements(binding.btnNext)


    }

    override fun onVariationTypeChoose(
        position: Int,
        oldTextList: ArrayList<String>,
        selectedTypeName: String,
        selectedTypeId: Int,
        selectedTypePosition: Int
    ) {
        // The catalog id and both flags are reset on every type choice. isAlreadyColorCatalog
        // stays true only until the next choice.
        viewModel.colorCatalogId = selectedTypeId
        isAlreadyColorCatalog = false
        firstTime = false
        val variation = viewModel.variationList[position]
        // If the list is empty, only this variation is stored, and it keeps its current
        // optionValue rather than oldTextList.
        if (viewModel.oldVariationList.isNotEmpty()) {
            for (index in viewModel.oldVariationList.indices) {
                if (viewModel.oldVariationList[index].id == variation.id) {
                    viewModel.oldVariationList[index].optionValue = oldTextList
                    break
                }
            }

        } else {
            viewModel.oldVariationList.add(
                Variation(
                    variation.id,
                    variation.name,
                    variation.optionValue
                )
            )
        }
        // A variation already holds the image/color view, so another one cannot take it
        if (viewModel.variantIdForImage != 0) {
            if (selectedTypeName == "Normal View") {
                binding.spinnerVariationType.setSelection(0)
                for (item in viewModel.variationList.indices) {
                    if (viewModel.variantIdForImage == viewModel.variationList[item].id
                    ) {
                        // Choosing "Normal View" clears the options of the variation that holds
                        // the image view, whichever row made the choice.
                        viewModel.variationList[item].optionValue.clear()
                        break
                    }
                }
            } else {
                for (item in viewModel.variationList.indices) {
                    if (viewModel.variantIdForImage == viewModel.variationList[item].id
                    ) {
                        viewModel.variationList[item].name
                        break
                    }
                }
                // The spinner returns to its first entry before the warning, so the rejected type
                // is not left selected.
                binding.spinnerVariationType.setSelection(0)
                openWarningDialog()
            }

        } else {
            // The first non-normal choice claims the image slot for this row. newVariationList is
            // rebuilt from all other variations; for example, ids 5, 7, 9 with 7 chosen give [5,
            // 9].
            if (selectedTypeName != "Normal View") {
                viewModel.variantIdForImage = viewModel.variationList[position].id
                if (viewModel.newVariationList.isNotEmpty()) {
                    viewModel.newVariationList.clear()
                }
                viewModel.variationList.forEach {
                    if (it.id != viewModel.variantIdForImage) {
                        viewModel.newVariationList.add(it)
                    }
                }
                setUpRcVariation(true)
                setUpVariationType(position, selectedTypeName, selectedTypeId, selectedTypePosition)
            }

        }

    }

    private fun openWarningDialog() {
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_for_warning)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        val tvInfo = dialog.findViewById<TextView>(R.id.tvInfo)
        // Set here, so it is true only while the last choice was rejected.
        isAlreadyColorCatalog = true
        tvInfo.text = "Color Catalog \u1000\u102d\u102f \u101b\u103d\u1031\u1038\u1011\u102c\u1038\u1015\u103c\u102e\u1038\u1016\u103c\u1005\u103a\u1015\u102b\u101e\u1016\u103c\u1004\u1037\u103a \u1011\u1015\u103a\u1019\u1036\u101b\u103d\u1031\u1038\u1001\u103b\u101a\u103a\u1001\u103d\u1004\u1037\u103a\u1019\u101b\u103e\u102d\u1010\u1031\u102c\u1037\u1015\u102b\u104b"
        dialog.setCancelable(true)
        dialog.window?.attributes?.windowAnimations = R.style.MyDialogAnimation
        dialog.show()
    }


    private fun setUpVariationType(
        i: Int,
        typeName: String,
        typeId: Int,
        typePosition: Int
    ) {
        // Remembers which variation row is being configured.
        changeVariantPosition = i
        binding.layoutSelectVariationType.visibility = View.VISIBLE
        binding.layoutSelectVariation.rootLayout.visibility = View.GONE
        binding.tvName.text = viewModel.variationList[i].name
        binding.spinnerVariationType.setSelection(typePosition)
        // Every type other than "Image View" takes the color path.
        if (typeName == "Image View") {
            createImageView()
        } else {
            createColorView(i, typeId)
        }
    }

    private fun createColorView(i: Int, typeId: Int) {
        // The catalog is picked from typeId only while the product has no image variant yet.
        // Otherwise the stored catalog is kept.
        if (viewModel.productDetailData.variantIdForImage == 0) {
            viewModel.colorCatalogId = viewModel.colorCatalogItem.id
            // The loop does not break, so if ids repeat the last match wins.
            for (item in viewModel.colorItemList) {
                if (typeId == item.id) {
                    colorItemList = item.catalogItem as ArrayList<ColorCatalogItemResponse.CatalogItem>
                    viewModel.colorCatalogItem = item
                }
            }
        }

        // An empty catalog stops a new image variant only. Products that already have one go on to
        // the views below.
        if (colorItemList.isNullOrEmpty() && viewModel.productDetailData.variantIdForImage == 0) {
            context?.let { showToast(it, "There is no color in this catalog") }
        } else {
            binding.layoutAddColor.visibility = View.GONE
            binding.layoutThumbnail.visibility = View.VISIBLE
            binding.layoutUpload.visibility = View.GONE
            binding.layoutImage.visibility = View.VISIBLE
            binding.ivThumbnailDelete.visibility = View.GONE
            if (binding.variationChipGroup.childCount!=0) {
                binding.variationChipGroup.removeAllViews()
            }

            // The read-only view is used only when the product has both an image variant id and a
            // catalog id.
            if (viewModel.productDetailData.variantIdForImage==0 || viewModel.productDetailData.colorCatalogId==0) {
                setUpCatalogNew(i)
            } else {
                setUpOnlyRead(i)
            }
        }
    }










}
