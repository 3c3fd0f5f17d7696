/*
 * Read-only RecyclerView rows show a price converted into each currency, as either a single amount
 * or a from-to range. Each bind divides the given price by the currency's mmkValue, formats the
 * result with getFinalFormat plus the symbol, and loads the flag image, falling back to
 * planet_earth if the load fails.
 */
package com.jalroza.shopdoora.ui.productPhaseII.adapter

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.databinding.ItemCurrencyAutoPriceBinding
import com.jalroza.shopdoora.databinding.ItemCurrencyFromAutoPriceBinding
import com.jalroza.shopdoora.model.CurrencyDetail
import com.jalroza.shopdoora.util.getFinalFormat

sealed class CurrencyRecHolder(binding:ViewBinding):RecyclerView.ViewHolder(binding.root){

    class CurrencyAutoHolder(private val binding: ItemCurrencyAutoPriceBinding):CurrencyRecHolder(binding){
        fun bind(currencyDetail: CurrencyDetail,price:Double){
            binding.tvNormalCountry.text = currencyDetail.name
            val convertedPrice = calculatePr(price, currencyDetail.mmkValue)
            binding.tvApiRate.text = "${convertedPrice.getFinalFormat()} ${currencyDetail.symbol}"

            Glide.with(binding.root)
                .load(currencyDetail.url)
                .error(R.drawable.planet_earth)
                .into(binding.imgCountry)
        }

        /**
         * For example, price 10000.0 with mmkValue 2000.0 gives 5.0. Because this is Double
         * division, an mmkValue of 0 yields Infinity or NaN instead of throwing.
         */
        private fun calculatePr(price: Double, mmkValue: Double): Double {
            return price/mmkValue
        }
    }

    class CurrencyFromAutoHolder(private val binding: ItemCurrencyFromAutoPriceBinding):CurrencyRecHolder(binding){
        fun bind(currencyDetail: CurrencyDetail,fromPr:Double,toPr:Double){

            binding.tvFromCountry.text = currencyDetail.name
            val convertedFromPrice = calculatePr(fromPr, currencyDetail.mmkValue)
            val convertedToPrice = calculatePr(toPr, currencyDetail.mmkValue)
            // Both converted ends go into one TextView, each followed by the symbol and joined by
            // " -  ". For example, 10000 to 20000 at mmkValue 2000 shows 5 and 10, each formatted
            // by getFinalFormat.
            binding.tvFromApiRate.text = "${convertedFromPrice.getFinalFormat()} ${currencyDetail.symbol} -  ${convertedToPrice.getFinalFormat()} ${currencyDetail.symbol}"
            Glide.with(binding.root)
                .load(currencyDetail.url)
                .error(R.drawable.planet_earth)
                .into(binding.imgCountry)
        }

        private fun calculatePr(price: Double, mmkValue: Double): Double {
            return price/mmkValue
        }
    }
}
