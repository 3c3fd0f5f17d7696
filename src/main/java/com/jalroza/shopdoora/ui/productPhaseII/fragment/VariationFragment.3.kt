/*
 * Wires the listeners of the fragment's add-data view, which is shown when a product has no
 * variations. Each switch stores its state in a flag on the view model. Depending on
 * addVariationStep or selectedMode, it may also copy that state onto the CreateSku.Sku at
 * skuPosition in createSkuReq.sku. The plus and minus buttons edit the quantity text and copy the
 * result into noVariationQty, and btnNoVariation swaps the variation picker and step bar for the
 * add-data view. onClick must run after binding is set, since every listener reaches its views
 * through it.
 */
package com.jalroza.shopdoora.ui.productPhaseII.fragment

// Left out of the build: the part of this piece's onClick that sets up views this app's bindings
// have under no name (add_data_view's btnAddItem, altDeleteImageVariationItem, btnFixedPrice,
// btnViewQty, btnHideQty, btnNoVariationFromToPrice, imvQtyPlus, imvQtyMinus and the fragment's
// btnNoVariation; this app's add_data_view has switchFixPrice, switchShowQty, switchHideQty and
// switchFromToPrice instead). The rest of onClick is merged into VariationFragment.kt.
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.jalroza.shopdoora.databinding.FragmentVariationPhaseIIBinding
import com.jalroza.shopdoora.model.CreateSku
import com.jalroza.shopdoora.ui.productPhaseII.adapter.AddVariationAdapter
import com.jalroza.shopdoora.ui.productPhaseII.adapter.SizeChartAdapter

/**
 * The fragment serves as the listener for AddVariationAdapter item events and SizeChartAdapter
 * item clicks.
 */
class VariationFragment : Fragment(), AddVariationAdapter.ItemEventListener,
    SizeChartAdapter.ItemClickListener {


    /**
     * Must be assigned before onClick runs; reading a lateinit property earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding:FragmentVariationPhaseIIBinding

    private fun onClick() {

        binding.layoutAddDataView.btnAddItem.setOnClickListener {

            checkPermissions(true)
        }

        binding.layoutAddDataView.altDeleteImageVariationItem.setOnClickListener {

            // Deletes the thumbnail of the image at the current colorPosition; the !! throws
            // NullPointerException if thumbnailUrl is null.
            deleteImage(0, getViewModel().skuImageList[getViewModel().colorPosition].thumbnailUrl!!,true)

        }


        // The flag is kept on the view model and also written onto the sku at skuPosition; the
        // cast expects that element to be a CreateSku.Sku and throws ClassCastException for any
        // other type.
        binding.layoutAddDataView.btnFixedPrice.setOnCheckedChangeListener { compoundButton, isChecked ->
            getViewModel().noVariationFixedPrice = isChecked
            (getViewModel().createSkuReq.sku[getViewModel().skuPosition] as  CreateSku.Sku).isFixedCurrencyPrice = isChecked
            if (getViewModel().addVariationStep==3){
                (getViewModel().createSkuReq.sku[getViewModel().skuPosition] as  CreateSku.Sku).isFixedCurrencyPrice = isChecked
            }
        }

        binding.layoutAddDataView.btnViewQty.setOnCheckedChangeListener{compoundButton, isChecked ->
            getViewModel().isShowedQty = isChecked
            // The state is copied onto the sku only at step 3, here into hideSaleQty; at other
            // steps it stays in isShowedQty alone.
            if (getViewModel().addVariationStep==3){
                (getViewModel().createSkuReq.sku[getViewModel().skuPosition] as  CreateSku.Sku).hideSaleQty = getViewModel().isShowedQty
            }
        }

        binding.layoutAddDataView.btnHideQty.setOnCheckedChangeListener { compoundButton, isChecked ->
            getViewModel().isHideQty = isChecked
            if (getViewModel().addVariationStep==3){
                (getViewModel().createSkuReq.sku[getViewModel().skuPosition] as  CreateSku.Sku).hideQty = getViewModel().isHideQty
            }
        }

        // Checking shows the from/to price layout and tempKs and hides the single price input;
        // unchecking reverses this, and currencyType is hidden in both cases.
        binding.layoutAddDataView.btnNoVariationFromToPrice.setOnCheckedChangeListener { compoundButton, isChecked ->

            binding.layoutAddDataView.layoutFromToPrice.visibility =if (isChecked) View.VISIBLE else View.GONE
            binding.layoutAddDataView.tempKs.visibility =if (isChecked) View.VISIBLE else View.GONE
            binding.layoutAddDataView.txtInputLayoutPrice.visibility =if (isChecked) View.GONE else View.VISIBLE
            binding.layoutAddDataView.currencyType.visibility =View.GONE

            getViewModel().noVariationFromToPrice = isChecked
            // Outside EDIT mode the sku is updated only while isNoVariation is false; in EDIT mode
            // it is updated every time. At step 3 the second write uses noVariationFromToPrice,
            // which was just set to isChecked, so both writes store the same value.
            if (getViewModel().selectedMode!="EDIT"){
                if (!getViewModel().isNoVariation) {
                    (getViewModel().createSkuReq.sku[getViewModel().skuPosition] as  CreateSku.Sku).hasFromToPrice = isChecked
                    if (getViewModel().addVariationStep==3){
                        (getViewModel().createSkuReq.sku[getViewModel().skuPosition] as  CreateSku.Sku).hasFromToPrice = getViewModel().noVariationFromToPrice
                    }
                }
            }else{
                (getViewModel().createSkuReq.sku[getViewModel().skuPosition] as  CreateSku.Sku).hasFromToPrice = isChecked
                if (getViewModel().addVariationStep==3){
                    (getViewModel().createSkuReq.sku[getViewModel().skuPosition] as  CreateSku.Sku).hasFromToPrice = getViewModel().noVariationFromToPrice
                }
            }

        }


        //------------qty handler--------------------
        binding.layoutAddDataView.imvQtyPlus.setOnClickListener {
            // An empty field counts as zero, so the first press writes 1 and stores it in
            // noVariationQty.
            if(binding.layoutAddDataView.etQty.text.toString().trim().isEmpty()) {
                val stock = "0".toInt() + 1
                binding.layoutAddDataView.etQty.setText(stock.toString(), TextView.BufferType.EDITABLE)
                getViewModel().noVariationQty = stock
                return@setOnClickListener
            }
            // Otherwise the trimmed text is parsed and increased, so "4" becomes 5; text that is
            // not an integer makes toInt throw NumberFormatException.
            val stock:Int = binding.layoutAddDataView.etQty.text.toString().trim().toInt() + 1
            binding.layoutAddDataView.etQty.setText(stock.toString(), TextView.BufferType.EDITABLE)
            getViewModel().noVariationQty = stock
        }
        binding.layoutAddDataView.imvQtyMinus.setOnClickListener {
            // Minus does nothing on an empty field and leaves a value of 0 unchanged; any other
            // value drops by one, so 3 becomes 2 and is stored in noVariationQty.
            if(binding.layoutAddDataView.etQty.text.toString().trim().isEmpty()){
                return@setOnClickListener
            }else{
                var stockQty: Int = binding.layoutAddDataView.etQty.text.toString().trim().toInt()
                if (stockQty == 0) {
                    return@setOnClickListener
                }
                else {
                    stockQty--
                    binding.layoutAddDataView.etQty.setText(stockQty.toString(), TextView.BufferType.EDITABLE)
                    getViewModel().noVariationQty = stockQty
                }
            }
        }

        // isNoVariation is stored first, and the from/to price listener reads it later. When
        // checked, the variation picker and step bar hide and the add-data form shows; unchecking
        // restores the picker and the steps.
        binding.btnNoVariation.setOnCheckedChangeListener { _, b ->
            getViewModel().isNoVariation = b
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
