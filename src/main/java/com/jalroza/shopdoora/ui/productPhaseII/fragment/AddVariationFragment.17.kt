package com.jalroza.shopdoora.ui.productPhaseII.fragment

import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalroza.shopdoora.data.local.AppSharedPreference
import com.jalroza.shopdoora.databinding.FragmentAddVariationBinding
import com.jalroza.shopdoora.model.FixedCurrency
import com.jalroza.shopdoora.ui.productPhaseII.adapter.AddVariationAdapter
import com.jalroza.shopdoora.ui.productPhaseII.adapter.CurrencyAutoPriceAdapter
import com.jalroza.shopdoora.ui.productPhaseII.adapter.CurrencyFixedPriceAdapter
import com.jalroza.shopdoora.ui.productPhaseII.adapter.FixedCurrencyInterface
import com.jalroza.shopdoora.ui.productPhaseII.adapter.SizeChartAdapter

class AddVariationFragment : Fragment(), AddVariationAdapter.ItemEventListener,
    SizeChartAdapter.ItemClickListener, FixedCurrencyInterface {
    lateinit var binding: FragmentAddVariationBinding
    interface OnBackClick {
        fun onBackClick()
        fun onVariationNextClick()
    }

    private lateinit var sharePref: AppSharedPreference
    private fun setUpSkuCurrency(){
        val data=viewModel.productDetailData
        val skuItems=data.skuValue
        if (skuItems.isNullOrEmpty()){

        }else{
            // Only the three maps are reset here; the request's currency lists under
            // createSkuReq.sku are not.
            viewModel.fixSkuFromCurrencyLst.clear()
            viewModel.fixSkuToCurrencyLst.clear()
            viewModel.fixSkuCurrencyLst.clear()
            // Equivalent to skuPosition < skuValue.size, so skuValue[skuPosition] below is in
            // range for any non-negative position.
            if(viewModel.skuPosition<=viewModel.productDetailData.skuValue.size-1){
                if (viewModel.productDetailData.skuValue[viewModel.skuPosition].isFixedCurrencyPrice){
                    // For every currency index i, the matching source lists (from/to or original)
                    // must hold at least currencyLst.size entries, or the [i] reads throw.
                    viewModel.currencyLst.forEachIndexed {i,it->
                        if (viewModel.skuHasFromPrice[viewModel.skuPosition]){
                            // Each entry goes both into the outgoing request and into the map
                            // keyed by the position string, so the two lists grow in step.
                            viewModel.createSkuReq.sku[viewModel.skuPosition].fromPriceCurrencyList.add(viewModel.productDetailData.skuValue[viewModel.skuPosition].fromPriceCurrencyList[i])
                            viewModel.createSkuReq.sku[viewModel.skuPosition].toPriceCurrencyList.add(viewModel.productDetailData.skuValue[viewModel.skuPosition].toPriceCurrencyList[i])
                            if (viewModel.fixSkuFromCurrencyLst.get(viewModel.skuPosition.toString()) == null) {
                                viewModel.fixSkuFromCurrencyLst.put(
                                    viewModel.skuPosition.toString(),
                                    arrayListOf(viewModel.productDetailData.skuValue[viewModel.skuPosition].fromPriceCurrencyList[i])
                                )
                            } else {
                                viewModel.fixSkuFromCurrencyLst.get(viewModel.skuPosition.toString())!!
                                    .add(viewModel.productDetailData.skuValue[viewModel.skuPosition].fromPriceCurrencyList[i])
                            }

                            if (viewModel.fixSkuToCurrencyLst.get(viewModel.skuPosition.toString()) == null) {
                                viewModel.fixSkuToCurrencyLst.put(
                                    viewModel.skuPosition.toString(),
                                    arrayListOf(viewModel.productDetailData.skuValue[viewModel.skuPosition].toPriceCurrencyList[i])
                                )
                            } else {
                                viewModel.fixSkuToCurrencyLst.get(viewModel.skuPosition.toString())!!
                                    .add(viewModel.productDetailData.skuValue[viewModel.skuPosition].toPriceCurrencyList[i])
                            }
                        }else {

                            viewModel.createSkuReq.sku[viewModel.skuPosition].productPriceCurrencyList.add(
                                viewModel.productDetailData.skuValue[viewModel.skuPosition].originalPriceCurrencyList[i]
                            )

                            if (viewModel.fixSkuCurrencyLst.get(viewModel.skuPosition.toString()) == null) {
                                viewModel.fixSkuCurrencyLst.put(
                                    viewModel.skuPosition.toString(),
                                    arrayListOf(viewModel.productDetailData.skuValue[viewModel.skuPosition].originalPriceCurrencyList[i])
                                )
                            } else {
                                viewModel.fixSkuCurrencyLst.get(viewModel.skuPosition.toString())!!
                                    .add(viewModel.productDetailData.skuValue[viewModel.skuPosition].originalPriceCurrencyList[i])
                            }
                        }
                    }
                }
            }

        }
        // The currency price adapters are bound only when the stored app name is
        // "GoodSupermarket"; otherwise neither list is shown.
        if (sharePref.getValueString("app_name")=="GoodSupermarket"){
            if (viewModel.noVariationFixedPrice){
                // The key is created up front so the adapter below receives the same list
                // instances the fixedPrice, fixedFromPrice and fixedToPrice callbacks later look
                // up and change under that key.
                if (viewModel.fixSkuCurrencyLst.get(viewModel.skuPosition.toString())==null){
                    viewModel.fixSkuCurrencyLst.put(viewModel.skuPosition.toString(), arrayListOf())
                }
                val fixCurrencyPrice=viewModel.fixSkuCurrencyLst.get(viewModel.skuPosition.toString())!!

                if (viewModel.fixSkuFromCurrencyLst.get(viewModel.skuPosition.toString())==null){
                    viewModel.fixSkuFromCurrencyLst.put(viewModel.skuPosition.toString(), arrayListOf())
                }
                val fixCurrencyFromPrice=viewModel.fixSkuFromCurrencyLst.get(viewModel.skuPosition.toString())!!

                if (viewModel.fixSkuToCurrencyLst.get(viewModel.skuPosition.toString())==null){
                    viewModel.fixSkuToCurrencyLst.put(viewModel.skuPosition.toString(), arrayListOf())
                }
                val fixCurrencyToPrice=viewModel.fixSkuToCurrencyLst.get(viewModel.skuPosition.toString())!!
                val adapter = CurrencyFixedPriceAdapter(
                    viewModel.currencyLst,
                    viewModel.noVariationFromToPrice,
                    fixCurrencyPrice,
                    fixCurrencyFromPrice,
                    fixCurrencyToPrice,
                    this,
                )

                binding.layoutAddDataView.layoutFixedPrice.visibility=View.VISIBLE
                binding.layoutAddDataView.recCurrencyList.visibility=View.GONE
                binding.layoutAddDataView.fixedRecycler.setHasFixedSize(true)
                binding.layoutAddDataView.fixedRecycler.adapter=adapter

            }else{
                val adapter=CurrencyAutoPriceAdapter(viewModel.currencyLst,viewModel.noVariationFromToPrice,
                    viewModel.noVariationFromPrice,viewModel.noVariationToPrice,viewModel.noVariationPrice)
                binding.layoutAddDataView.layoutFixedPrice.visibility=View.GONE
                binding.layoutAddDataView.recCurrencyList.visibility=View.VISIBLE

                // From/to pricing stacks the currency rows vertically; a single price lays them
                // out horizontally.
                val layoutManager =if(viewModel.noVariationFromToPrice){ LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)}else{
                    LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)}

                binding.layoutAddDataView.recCurrencyList.setHasFixedSize(true)
                binding.layoutAddDataView.recCurrencyList.layoutManager = layoutManager
                binding.layoutAddDataView.recCurrencyList.adapter=adapter
            }
        }
    }

    /**
     * Map entries are keyed by the SKU position as a string, for example position 0 uses "0".
     */
    override fun fixedFromPrice(fromPrice: Double, pos: Int, currId: Int) {
        val mapKey=viewModel.skuPosition.toString()
        // Both branches build the same FixedCurrency; selectedMode does not change the stored
        // value.
        val priceCurrentData = if (viewModel.selectedMode=="EDIT"){
            FixedCurrency(viewModel.productInfoId,currId,fromPrice)
        }else{
            FixedCurrency(viewModel.productInfoId,currId,fromPrice)
        }
        if (viewModel.fixSkuFromCurrencyLst.get(mapKey) == null) {
            viewModel.fixSkuFromCurrencyLst.put(mapKey, arrayListOf(priceCurrentData))
            viewModel.createSkuReq.sku[viewModel.skuPosition].fromPriceCurrencyList.add(priceCurrentData)

        } else {
            Log.i("SGGAGAGAGA","fixedPrice:${viewModel.fixSkuFromCurrencyLst.get(mapKey)!!.size} ${viewModel.fixSkuFromCurrencyLst.get(mapKey)!!.toString()}")
            // The map list and the request's fromPriceCurrencyList are expected to have equal
            // length, since the same pos indexes both; a shorter request list makes the set below
            // throw.
            if (pos<viewModel.fixSkuFromCurrencyLst.get(key=mapKey)!!.size){
                viewModel.fixSkuFromCurrencyLst.get(mapKey)!![pos] = priceCurrentData
                viewModel.createSkuReq.sku[viewModel.skuPosition].fromPriceCurrencyList[pos] = priceCurrentData
            }else{
                viewModel.fixSkuFromCurrencyLst.get(mapKey)!!.add(priceCurrentData)
                viewModel.createSkuReq.sku[viewModel.skuPosition].fromPriceCurrencyList.add(priceCurrentData)
            }

        }
    }

    override fun fixedToPrice(toPrice: Double, pos: Int, currId: Int) {
        val mapKey=viewModel.skuPosition.toString()
        val priceCurrentData =  if (viewModel.selectedMode=="EDIT"){
            FixedCurrency(viewModel.productInfoId,currId,toPrice)
        }else{
            FixedCurrency(viewModel.productInfoId,currId,toPrice)
        }
        if (viewModel.fixSkuToCurrencyLst.get(mapKey) == null) {
            viewModel.fixSkuToCurrencyLst.put(mapKey, arrayListOf(priceCurrentData))
            viewModel.createSkuReq.sku[viewModel.skuPosition].toPriceCurrencyList.add(priceCurrentData)

        } else {
            // Same replace-or-append rule as fixedFromPrice, applied to the to-price lists.
            if (pos<viewModel.fixSkuToCurrencyLst.get(key=mapKey)!!.size){
                viewModel.fixSkuToCurrencyLst.get(mapKey)!![pos] = priceCurrentData
               viewModel.createSkuReq.sku[viewModel.skuPosition].toPriceCurrencyList[pos] = priceCurrentData
            }else{

                viewModel.createSkuReq.sku[viewModel.skuPosition].toPriceCurrencyList.add(priceCurrentData)
                viewModel.fixSkuToCurrencyLst.get(mapKey)!!.add(priceCurrentData)
            }
        }

        // The !! holds because both branches above leave a list under mapKey.
        Log.i("SGGAGAGAGA","fixedPrice:${viewModel.fixSkuToCurrencyLst.get(mapKey)!!.size} ${viewModel.fixSkuToCurrencyLst.get(mapKey)!!.toString()}")
    }

    override fun fixedPrice(price: Double, pos: Int, currId: Int) {
        val mapKey=viewModel.skuPosition.toString()
        val priceCurrentData = if (viewModel.selectedMode=="EDIT"){
            FixedCurrency(viewModel.productInfoId,currId,price)
        }else{
            FixedCurrency(viewModel.productInfoId,currId,price)
        }
        if (viewModel.fixSkuCurrencyLst.get(mapKey) == null) {
            viewModel.fixSkuCurrencyLst.put(mapKey, arrayListOf(priceCurrentData))
            viewModel.createSkuReq.sku[viewModel.skuPosition].productPriceCurrencyList.add(priceCurrentData)

        } else {
            // Same replace-or-append rule for the single-price list; map and
            // productPriceCurrencyList must stay the same length.
            if (pos<viewModel.fixSkuCurrencyLst.get(key=mapKey)!!.size){
                viewModel.fixSkuCurrencyLst.get(mapKey)!![pos] = priceCurrentData
                viewModel.createSkuReq.sku[viewModel.skuPosition].productPriceCurrencyList[pos] = priceCurrentData
            }else{
                viewModel.fixSkuCurrencyLst.get(mapKey)!!.add(priceCurrentData)
                viewModel.createSkuReq.sku[viewModel.skuPosition].productPriceCurrencyList.add(priceCurrentData)
            }
        }
    }

    private fun addSkuByProductId() {
    }
    override fun onItemChoose(position: Int, selectedType: String) {
    }
}
