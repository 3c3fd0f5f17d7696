/*
 * Bottom sheet for entering a new price for the currency chosen in the activity-scoped
 * CurrencyViewModel, sent as a one-item rate list. The field starts with viewModel.amt. Tapping
 * txtSelect parses the text and passes it to createCurrency, which observes the result of
 * createCurrencyRate and shows a progress bar in place of the button while loading. A success with
 * statusCode 200 calls setRefresh on the shared view model and closes the sheet. An error also
 * closes it.
 */
package com.jalroza.shopdoora.ui.currency.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.activityViewModels

import com.jalroza.shopdoora.databinding.CurrencyPriceChangeBottomSheetBinding
import com.jalroza.shopdoora.model.CreateCurrency
import com.jalroza.shopdoora.model.ListCreateCurrency
import com.jalroza.shopdoora.model.response.InfoResponse
import com.jalroza.shopdoora.network.Resource
import com.jalroza.shopdoora.ui.base.BaseBottomSheetFragment
import com.jalroza.shopdoora.ui.currency.viewModel.CurrencyViewModel
import com.jalroza.shopdoora.util.showSnackBar

class ChangePriceBottomSheet():BaseBottomSheetFragment<CurrencyPriceChangeBottomSheetBinding>(){
    val TAG="ChangePriceBottomSheet"
    /**
     * activityViewModels returns the host activity's instance, so currencyId and amt are whatever
     * the opener set there.
     */
    private val viewModel:CurrencyViewModel by activityViewModels()
    override fun onViewCreate(view: View, savedInstanceState: Bundle?) {
        binding.etTotal.setText(viewModel.amt.toString())
    }

    override fun onClick() {
        super.onClick()
        binding.txtSelect.setOnClickListener {
            // Empty or non-numeric input keeps the sheet open with a field error and sends nothing.
            val price = binding.etTotal.text.toString().toDoubleOrNull()
            if (price == null) {
                binding.etTotal.error = "Set Price"
                return@setOnClickListener
            }
            createCurrency(price)
        }
        binding.tvCancel.setOnClickListener {
            dismiss()
        }
    }

    private fun createCurrency(price: Double) {
        val createCurrency=CreateCurrency(viewModel.currencyId,price)
        val listCreateCurrency = ArrayList<CreateCurrency>()
        listCreateCurrency.add(createCurrency)
          val  list=ListCreateCurrency(listCreateCurrency)
        // Each tap calls createCurrencyRate again and adds a new observer tied to this sheet's
        // view lifecycle.
        viewModel.createCurrencyRate(list).observe(viewLifecycleOwner){
            when(it.status){
                Resource.Status.SUCCESS ->{
                    binding.progressBar.visibility=View.GONE
                    binding.txtSelect.visibility=View.VISIBLE
                    // The server message is shown for every success, even when statusCode is not
                    // 200. In that case the sheet stays open with the button visible again.
                    binding.root.showSnackBar((it.data as InfoResponse).message.toString())
                    if((it.data as InfoResponse).statusCode==200){
                        viewModel.setRefresh()
                        dismiss()
                    }
                }
                // An error hides the progress bar and closes the sheet. txtSelect is not made
                // visible again.
                Resource.Status.ERROR ->{
                    binding.progressBar.visibility=View.GONE
                    dismiss()
                    binding.root.showSnackBar(it.errorMsg.toString())
                }

                Resource.Status.LOADING ->{
                    binding.progressBar.visibility=View.VISIBLE
                    binding.txtSelect.visibility=View.GONE
                }
            }
        }
        binding.tvCancel.setOnClickListener {
            dismiss()
        }
    }

    /**
     * The binding is inflated without attaching it to the container. The base class is expected to
     * add it as the sheet's view.
     */
    override fun setBinding(inflater: LayoutInflater, container: ViewGroup?): CurrencyPriceChangeBottomSheetBinding {
        return CurrencyPriceChangeBottomSheetBinding.inflate(inflater,container,false)
    }

    override fun inits(binding: CurrencyPriceChangeBottomSheetBinding) {

    }
}
