package com.jalroza.shopdoora.ui.productPhaseII.fragment

import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.jalroza.shopdoora.databinding.FragmentVariationPhaseIIBinding
import com.jalroza.shopdoora.model.CreateSku
import com.jalroza.shopdoora.ui.productPhaseII.adapter.AddVariationAdapter
import com.jalroza.shopdoora.ui.productPhaseII.adapter.SizeChartAdapter
import com.jalroza.shopdoora.util.showToast

// Click handlers for the variation screen's inputs and buttons, and the step-based
// "next" action. The members below are declared elsewhere in this class and used here:
//   private fun getViewModel(): ProductPhaseIIViewModel
//   private fun getLoadingDialog(): LoadingDialog
//   private fun updatedSkuInfo()
//   private fun updateStateThree()
//   private fun setUpRcVariation(isNew: Boolean)
//   private fun populateSku(position: Int = 0)
//   private fun createdSku()
//   private fun Button.checkRequirements()
//   private fun hideShowState()
//   private fun deleteAllSku(productInfoId: Int)
//   private fun updateSkuListP2()
//   private fun checkPermissions(isThumbnail: Boolean)
//   private fun deleteImage(index: Int, url: String, isThumbnail: Boolean)
class VariationFragment : Fragment(), AddVariationAdapter.ItemEventListener,
    SizeChartAdapter.ItemClickListener {


    private lateinit var binding:FragmentVariationPhaseIIBinding
    private var backClick: OnBackClick?=null
    private var deleteAll =false

    private var localColorId = 0

    interface OnBackClick{
        fun onBackClick()
        fun onVariationNextClick()
    }

    /**
     * These flags are rebuilt from scratch on every Next click in steps 2 and 4.
     */
    private var variantOptionFlag = arrayListOf<Boolean>()
    private var skuOptionFlag = arrayListOf<Boolean>()
    private fun onClick() {

        binding.btnNext.setOnClickListener {
            // In ADD mode, step 1 with no variant selected stops here and disables Next, before
            // any step logic runs.
            if (!getViewModel().getSelectVariantStep1() && getViewModel().getAddVariationStep()==1 && getViewModel().getSelectedMode()=="ADD") {
                requireContext().showToast("Please select at least one variant")
                binding.btnNext.isEnabled = false
                return@setOnClickListener
            }
            // Only steps 1, 2 and 4 act on Next; any other step value leaves the click with no
            // effect.
            when(getViewModel().getAddVariationStep()){
                1->{
                    if (getViewModel().isNoVariation()) {
                        populateSku()

                    }else{
                        Log.i("sdafadaffd", "onClick: ${getViewModel().getCheckedVariationListInStep1()}")
                        // Replaces the variation list with only the variants checked in step 1, so
                        // earlier entries do not pile up.
                        getViewModel().getVariationList().clear()
                        getViewModel().getVariationList().addAll(getViewModel().getCheckedVariationListInStep1())
                        getViewModel().setNoVariation(false)
                        getViewModel().setAddVariationStep(2)
                        binding.btnNext.checkRequirements()
                        hideShowState()
                        setUpRcVariation(false)
                    }
                }
                2->{
                    getViewModel().setNoVariation(false)
                    binding.btnNext.checkRequirements()
                    binding.layoutSelectVariation.rootLayout.visibility =View.GONE
                   if (getViewModel().getSelectedMode()!="EDIT"){
                       variantOptionFlag.clear()
                       // One flag per variation, true only when its optionValue is non-null and
                       // non-empty. Any false flag blocks populateSku().
                       for ((index, variation) in getViewModel().getVariationList().withIndex()) {
                           variantOptionFlag.add(false)
                           if (!variation.optionValue.isNullOrEmpty()) {
                               variantOptionFlag[index] = true
                           }
                       }
                       if(variantOptionFlag.contains(false)){
                           requireContext().showToast("Variant value is empty")
                       }else{
                           populateSku()
                       }
                   }else{
                       // Pending SKU image additions or deletions are sent first, whichever SKU
                       // branch follows.
                       if(
                           getViewModel().getSkuImageAddList().isNotEmpty()||
                           getViewModel().getSkuImageDeleteList().isNotEmpty()
                           ) {
                           getViewModel().updateProductSkuImage()
                       }
                       // In EDIT mode, when localColorId is 0 but the view model still holds a
                       // variant id for images, every SKU of the product is deleted. deleteAll
                       // then makes step 4 call createdSku() instead of updatedSkuInfo().
                       if(localColorId == 0&& getViewModel().getVariantIdForImage()!=0){
                           deleteAll =true
                           deleteAllSku(getViewModel().getProductInfoId())
                       }else if (!getViewModel().getAddSkuListReqSkuList().isNullOrEmpty()){
                           updateSkuListP2()
                       }else{
                           updateStateThree()
                       }

                   }
                    // Hides the loading dialog on every step 2 path, including when validation
                    // fails.
                    getLoadingDialog().hideDialog()


                }
                4->{
                    getViewModel().setNoVariation(false)
                    binding.btnNext.checkRequirements()
                    binding.layoutSelectVariation.rootLayout.visibility =View.GONE
                    skuOptionFlag.clear()
                    getViewModel().getCreateSkuReq().sku.forEachIndexed{ index, varSku ->
                        skuOptionFlag.add(false)
                        // A SKU counts as filled only when its price is non-zero. With a from-to
                        // price, both ends must be non-zero. For example, fromPrice 500 and
                        // toPrice 0 gives false.
                        skuOptionFlag[index] = if (varSku.hasFromToPrice){
                            if (varSku.fromPrice!=0&&varSku.toPrice!=0){
                                true
                            }else{
                                false
                            }
                        }else{
                            if(varSku.price!=0){
                                true
                            }else{
                                false
                            }
                        }
                    }
                    if (skuOptionFlag.contains(false)) {
                        // One toast is shown for each unfilled SKU. Index i is looked up in a
                        // second list; in EDIT mode an exception from that lookup is swallowed, so
                        // that SKU gets no toast.
                        for ((i, bool) in skuOptionFlag.withIndex()) {
                            if (!bool) {
                                if(getViewModel().getSelectedMode()=="EDIT"){
                                    try {
                                        requireContext().showToast("Please fill price and qty for ${getViewModel().getSkuVariantByIdList()[i].name}")
                                    }catch (_:Exception){}

                                }else{
                                    // When getVariantAdd() is true, an unfilled SKU moves on
                                    // through onVariationNextClick() instead of naming the SKU.
                                    // backClick must be set by then, or the !! throws.
                                    if (getViewModel().getVariantAdd()){
                                        requireContext().showToast("You can not update now")
                                        getViewModel().setVariantAdd(true)
                                        backClick!!.onVariationNextClick()
                                    }else{
                                        requireContext().showToast("Please fill price and qty for ${getViewModel().getPopulateSkuList()[i].variantOptions}")
                                    }
                                }

                            }
                        }
                    } else {
                        if(getViewModel().getSelectedMode()=="EDIT"){
                            if (deleteAll){
                                createdSku()
                            }else{
                                updatedSkuInfo()
                            }
                        }else{
                            createdSku()
                        }
                    }
                }
            }
        }

        binding.layoutAddDataView.btnAddItem.setOnClickListener {

            checkPermissions(true)
        }

        binding.layoutAddDataView.altDeleteImageVariationItem.setOnClickListener {

            // Deletes the thumbnail of the currently selected colour. The !! throws if that entry
            // has no thumbnailUrl.
            deleteImage(0, getViewModel().getSkuImageList()[getViewModel().getColorPosition()].thumbnailUrl!!,true)

        }


        // Writes to the SKU at getSkuPosition(), which must be a valid index of the create request
        // and hold a CreateSku.Sku, or the cast fails.
        binding.layoutAddDataView.btnFixedPrice.setOnCheckedChangeListener { compoundButton, isChecked ->
            getViewModel().setNoVariationFixedPrice(isChecked)
            (getViewModel().getCreateSkuReq().sku[getViewModel().getSkuPosition()] as  CreateSku.Sku).isFixedCurrencyPrice = isChecked
            if (getViewModel().getAddVariationStep()==3){
                (getViewModel().getCreateSkuReq().sku[getViewModel().getSkuPosition()] as  CreateSku.Sku).isFixedCurrencyPrice = isChecked
            }
        }

        // At step 3 only, the current SKU's hideSaleQty takes the value of isShowedQty().
        binding.layoutAddDataView.btnViewQty.setOnCheckedChangeListener{compoundButton, isChecked ->
            getViewModel().setShowedQty(isChecked)
            if (getViewModel().getAddVariationStep()==3){
                (getViewModel().getCreateSkuReq().sku[getViewModel().getSkuPosition()] as  CreateSku.Sku).hideSaleQty = getViewModel().isShowedQty()
            }
        }

        binding.layoutAddDataView.btnHideQty.setOnCheckedChangeListener { compoundButton, isChecked ->
            getViewModel().setHideQty(isChecked)
            if (getViewModel().getAddVariationStep()==3){
                (getViewModel().getCreateSkuReq().sku[getViewModel().getSkuPosition()] as  CreateSku.Sku).hideQty = getViewModel().isHideQty()
            }
        }

        // The from-to toggle swaps the single price field for the range fields. The currency type
        // is hidden in both states.
        binding.layoutAddDataView.btnNoVariationFromToPrice.setOnCheckedChangeListener { compoundButton, isChecked ->

            binding.layoutAddDataView.layoutFromToPrice.visibility =if (isChecked) View.VISIBLE else View.GONE
            binding.layoutAddDataView.tempKs.visibility =if (isChecked) View.VISIBLE else View.GONE
            binding.layoutAddDataView.txtInputLayoutPrice.visibility =if (isChecked) View.GONE else View.VISIBLE
            binding.layoutAddDataView.currencyType.visibility =View.GONE

            getViewModel().setNoVariationFromToPrice(isChecked)
            // Outside EDIT mode, the SKU flag is written only when variations exist; with no
            // variation, only the view model keeps it.
            if (getViewModel().getSelectedMode()!="EDIT"){
                if (!getViewModel().isNoVariation()) {
                    (getViewModel().getCreateSkuReq().sku[getViewModel().getSkuPosition()] as  CreateSku.Sku).hasFromToPrice = isChecked
                    if (getViewModel().getAddVariationStep()==3){
                        (getViewModel().getCreateSkuReq().sku[getViewModel().getSkuPosition()] as  CreateSku.Sku).hasFromToPrice = getViewModel().getNoVariationFromToPrice()
                    }
                }
            }else{
                (getViewModel().getCreateSkuReq().sku[getViewModel().getSkuPosition()] as  CreateSku.Sku).hasFromToPrice = isChecked
                if (getViewModel().getAddVariationStep()==3){
                    (getViewModel().getCreateSkuReq().sku[getViewModel().getSkuPosition()] as  CreateSku.Sku).hasFromToPrice = getViewModel().getNoVariationFromToPrice()
                }
            }

        }


        //------------qty handler--------------------
        binding.layoutAddDataView.imvQtyPlus.setOnClickListener {
            // An empty quantity field counts as 0, so plus gives 1.
            if(binding.layoutAddDataView.etQty.text.toString().trim().isEmpty()) {
                val stock = "0".toInt() + 1
                binding.layoutAddDataView.etQty.setText(stock.toString(), TextView.BufferType.EDITABLE)
                getViewModel().setNoVariationQty(stock)
                return@setOnClickListener
            }
            // Non-empty text must parse as an Int, or toInt() throws NumberFormatException.
            val stock:Int = binding.layoutAddDataView.etQty.text.toString().trim().toInt() + 1
            binding.layoutAddDataView.etQty.setText(stock.toString(), TextView.BufferType.EDITABLE)
            getViewModel().setNoVariationQty(stock)
        }
        binding.layoutAddDataView.imvQtyMinus.setOnClickListener {
            if(binding.layoutAddDataView.etQty.text.toString().trim().isEmpty()){
                return@setOnClickListener
            }else{
                var stockQty: Int = binding.layoutAddDataView.etQty.text.toString().trim().toInt()
                // The minus button stops at 0, so the quantity never goes negative. An empty field
                // is left unchanged.
                if (stockQty == 0) {
                    return@setOnClickListener
                }
                else {
                    stockQty--
                    binding.layoutAddDataView.etQty.setText(stockQty.toString(), TextView.BufferType.EDITABLE)
                    getViewModel().setNoVariationQty(stockQty)
                }
            }
        }

        // Choosing no variation hides the variant picker and step indicator and shows the single
        // data-entry form. Unchecking reverses all three.
        binding.btnNoVariation.setOnCheckedChangeListener { _, b ->
            getViewModel().setNoVariation(b)
            if (b){
                binding.layoutSelectVariation.rootLayout.visibility =View.GONE
                binding.layoutAddDataView.mainLayout.visibility =View.VISIBLE
                binding.layoutStep.visibility =View.GONE
            }else{
                binding.layoutSelectVariation.rootLayout.visibility =View.VISIBLE
                binding.layoutAddDataView.mainLayout.visibility =View.GONE
                binding.layoutStep.visibility =View.VISIBLE

            }
        }

    }


}
