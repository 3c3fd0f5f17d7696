/*
 * Two RecyclerView row holders let the user type fixed prices per currency: one row has a single
 * price field, the other a from/to price pair. Each bind sets the currency name, the symbol suffix
 * and the flag image. When the list is non-empty, it prefills the field from the entry at the
 * holder's adapter position, then attaches a fresh TextWatcher. Every watcher checks the text
 * after each edit and flags an error for empty, "0" or leading "00" values. Otherwise it passes
 * the parsed Double, the current adapter position and the currency id to the
 * FixedCurrencyInterface callback for that field.
 */
package com.jalroza.shopdoora.ui.productPhaseII.adapter

import android.text.Editable
import android.text.TextWatcher
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.databinding.ItemCurrencyFixFromPriceBinding
import com.jalroza.shopdoora.databinding.ItemCurrencyFixPriceBinding
import com.jalroza.shopdoora.model.CurrencyDetail
import com.jalroza.shopdoora.model.FixedCurrency
import com.jalroza.shopdoora.util.getFinalFormat
import java.util.ArrayList

/**
 * The sealed base lets the adapter type its holders with one class, while onBindViewHolder
 * dispatches on the concrete subtype.
 */
sealed class CurrencyFixRecHolder(private val binding:ViewBinding):RecyclerView.ViewHolder(binding.root){

    class CurrencyFixedHolder(private val binding:ItemCurrencyFixPriceBinding):CurrencyFixRecHolder(binding){
        /**
         * Keeps the watcher attached by the last bind so the next bind can detach it. Recycled
         * views keep their EditText, so without this every rebind would stack another watcher.
         */
        private var priceWatcher: TextWatcher? = null

        fun bind(currencyDetail: CurrencyDetail,fixedLst:ArrayList<FixedCurrency>,listener:FixedCurrencyInterface,isSku:Boolean = false){
            binding.itemCurrencyType.text = currencyDetail.name
            binding.txtInputLayoutPrice.suffixText = currencyDetail.symbol
            if (isSku) binding.etDisplayPrice.hint = "Selling Price"
            // Detaching first means the prefilled value does not reach the old watcher, which
            // still captures the previous currency. The new watcher is added only after setText,
            // so prefilling never calls the listener.
            priceWatcher?.let { binding.etDisplayPrice.removeTextChangedListener(it) }
            if (fixedLst.size>0){
                // The entry is picked by bindingAdapterPosition, so fixedLst is read in the same
                // order as the adapter's rows.
                binding.etDisplayPrice.setText(fixedLst[bindingAdapterPosition].amount.getFinalFormat())
            }

            Glide.with(binding.root)
                .load(currencyDetail.url)
                .error(R.drawable.planet_earth)
                .into(binding.imgCountry)


            binding.etDisplayPrice.addTextChangedListener(object :TextWatcher{
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    // Empty text or exactly "0" shows an error and skips the callback, so the
                    // listener keeps whatever value it last received for this row.
                    if (s.isNullOrEmpty() || s.toString() == "0"){
                        binding.etDisplayPrice.error = "Enter Price"
                        binding.txtInputLayoutPrice.isErrorEnabled = true
                    }else{

                        if (s.length==1){
                            binding.txtInputLayoutPrice.isErrorEnabled = false
                            s.toString().toDoubleOrNull()?.let { listener.fixedPrice(it,bindingAdapterPosition,currencyDetail.id) }
                        }else{
                            // a price starting with "00" is rejected
                            if (s.subSequence(0,2).toString().contains("00")){
                                binding.etDisplayPrice.error = "Price format not correct"
                                binding.txtInputLayoutPrice.isErrorEnabled = true
                            }else{
                                binding.txtInputLayoutPrice.isErrorEnabled = false
                                // For example, "05" passes the check above because its first two
                                // characters are "05", and it reports 5.0; "12.5" reports 12.5.
                                // bindingAdapterPosition is read when the edit happens, not at
                                // bind time.
                                listener.fixedPrice(s.toString().toDouble(),bindingAdapterPosition,currencyDetail.id)
                            }
                        }
                    }
                }
            }.also { priceWatcher = it })
        }
    }

    /**
     * A row for a price range has two fields, from and to, each with its own watcher and callback,
     * sharing the currency name, symbol and flag.
     */
    class CurrencyFromFixedHolder(private val  binding:ItemCurrencyFixFromPriceBinding):CurrencyFixRecHolder(binding){
        /**
         * Kept per field for the same detach-before-rebind reason as priceWatcher.
         */
        private var fromWatcher: TextWatcher? = null
        private var toWatcher: TextWatcher? = null
        fun bind(currencyDetail: CurrencyDetail,fixedLst:ArrayList<FixedCurrency>,fixToList:ArrayList<FixedCurrency>,listener:FixedCurrencyInterface){
            binding.tempKs.text = currencyDetail.name
            binding.txtInputLayoutFromPrice.suffixText = currencyDetail.symbol
            binding.txtInputLayoutToPrice.suffixText = currencyDetail.symbol
            fromWatcher?.let { binding.etFromPrice.removeTextChangedListener(it) }
            toWatcher?.let { binding.etToPrice.removeTextChangedListener(it) }
            // Each field is prefilled from the entry at this row's position in its own list: the
            // from value comes from fixedLst and the to value from fixToList.
            if (fixedLst.size>0){
                binding.etFromPrice.setText(fixedLst[bindingAdapterPosition].amount.getFinalFormat())
                binding.etToPrice.setText(fixToList[bindingAdapterPosition].amount.getFinalFormat())
            }

            Glide.with(binding.root)
                .load(currencyDetail.url)
                .error(R.drawable.planet_earth)
                .into(binding.imgCountry)


            binding.etFromPrice.addTextChangedListener(object :TextWatcher{
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                }

                // Follows the same rules as the single-price watcher: empty or "0" shows "Enter
                // Price", a leading "00" shows a format error, and anything else goes to
                // fixedFromPrice.
                override fun afterTextChanged(s: Editable?) {
                    if (s.isNullOrEmpty() || s.toString() == "0"){
                        binding.etFromPrice.error = "Enter Price"
                        binding.txtInputLayoutFromPrice.isErrorEnabled = true
                    }else{

                        if (s.length==1){
                            binding.txtInputLayoutFromPrice.isErrorEnabled = false
                            s.toString().toDoubleOrNull()?.let { listener.fixedFromPrice(it,bindingAdapterPosition,currencyDetail.id) }
                        }else{
                            if (s.subSequence(0,2).toString().contains("00")){
                                binding.etFromPrice.error = "Price format not correct"
                                binding.txtInputLayoutFromPrice.isErrorEnabled = true
                            }else{
                                binding.txtInputLayoutFromPrice.isErrorEnabled = false
                                listener.fixedFromPrice(s.toString().toDouble(),bindingAdapterPosition,currencyDetail.id)
                            }
                        }
                    }
                }
            }.also { fromWatcher = it })

            binding.etToPrice.addTextChangedListener(object :TextWatcher{
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                }

                // Mirrors the from-field watcher but reports to fixedToPrice, so the two ends of
                // the range are sent separately and nothing here compares them.
                override fun afterTextChanged(s: Editable?) {
                    if (s.isNullOrEmpty() || s.toString() == "0"){
                        binding.etToPrice.error = "Enter Price"
                        binding.txtInputLayoutToPrice.isErrorEnabled = true
                    }else{

                        if (s.length==1){
                            binding.txtInputLayoutToPrice.isErrorEnabled = false
                            s.toString().toDoubleOrNull()?.let { listener.fixedToPrice(it,bindingAdapterPosition,currencyDetail.id) }
                        }else{
                            if (s.subSequence(0,2).toString().contains("00")){
                                binding.etToPrice.error = "Price format not correct"
                                binding.txtInputLayoutToPrice.isErrorEnabled = true
                            }else{
                                binding.txtInputLayoutToPrice.isErrorEnabled = false
                                listener.fixedToPrice(s.toString().toDouble(),bindingAdapterPosition,currencyDetail.id)
                            }
                        }
                    }
                }
            }.also { toWatcher = it })

        }
    }



}
