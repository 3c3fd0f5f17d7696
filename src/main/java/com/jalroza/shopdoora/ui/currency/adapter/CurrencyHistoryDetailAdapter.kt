/*
 * Shows one row per currency rate, pairing "1" of the named currency and its flag with the rate
 * amount in Ks. Both images are loaded with Glide and fall back to the planet_earth drawable when
 * loading fails. The list is used as given, without sorting or filtering.
 */
package com.jalroza.shopdoora.ui.currency.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.databinding.ItemCurrencyHisDataBinding
import com.jalroza.shopdoora.model.CurrencyUpdateTime

class CurrencyHistoryDetailAdapter(
    private val itemList: ArrayList<CurrencyUpdateTime.CurrencyRateHistory.CurrencyRates>
) :
    RecyclerView.Adapter<CurrencyHistoryDetailAdapter.HisHolder>() {
    inner class HisHolder(private val binding: ItemCurrencyHisDataBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(currencyDetail: CurrencyUpdateTime.CurrencyRateHistory.CurrencyRates) {
            // Left side always reads as one unit of the currency, for example "1 USD" when
            // currencyName is USD.
            binding.txtPerPrice.text = "1 ${currencyDetail.currencyName}"
            Glide.with(binding.root)
                .load(currencyDetail.currencyUrl)
                .error(R.drawable.planet_earth)
                .fitCenter()
                .into(binding.imgCountry)
            // The target-side image comes from one fixed address, so every row shows the same
            // picture there.
            Glide.with(binding.root)
                .load("https://www.countryflags.io/MM/shiny/64.png")
                .error(R.drawable.planet_earth)
                .fitCenter()
                .into(binding.imgToCountry)
            // Amount is rounded to two decimals with the default locale and followed by " Ks";
            // 2105.5 becomes "2105.50 Ks".
            binding.txtPerToPrice.text = "${"%.2f".format(currencyDetail.amount)} Ks"
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HisHolder {
        val binding =
            ItemCurrencyHisDataBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return HisHolder(binding)
    }

    override fun onBindViewHolder(holder: HisHolder, position: Int) {
        holder.bind(itemList[position])
    }

    override fun getItemCount(): Int {
        return itemList.count()
    }

}
