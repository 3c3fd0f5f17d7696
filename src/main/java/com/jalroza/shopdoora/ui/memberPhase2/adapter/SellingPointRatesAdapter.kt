/*
 * Shows selling point rates in a RecyclerView, one row per SellingPointRates taken by position
 * from the constructor list. It uses the same row layout as the buying adapter but sets only the
 * price and point texts, so the icon and title stay as the layout defines them. The amount is
 * formatted with getFinalFormat and then getSuffixKsFormat.
 */
package com.jalroza.shopdoora.ui.memberPhase2.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.jalroza.shopdoora.databinding.ItemPointRateSellingListBinding
import com.jalroza.shopdoora.ui.member.model.SellingPointRates
import com.jalroza.shopdoora.util.getFinalFormat
import com.jalroza.shopdoora.util.getSuffixKsFormat

import java.util.ArrayList

class SellingPointRatesAdapter(
    private val itemList: ArrayList<SellingPointRates>, private val pointCoin: String
) :
    RecyclerView.Adapter<SellingPointRatesAdapter.SellingHolder>() {


    inner class SellingHolder(private val binding: ItemPointRateSellingListBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(pointRates: SellingPointRates) {
            // The formatted amount is followed by two spaces and "=", so the row reads as the
            // amount equal to the points beside it.
            binding.tvSellingPrice.text =
                "${getSuffixKsFormat(getFinalFormat(pointRates.amount))}  ="
            // Only a point value of exactly 1 keeps the coin name singular. For example, with
            // pointCoin "Coin", 1 gives "1 Coin" and 5 gives "5 Coins".
            binding.tvSellingPoint.text =
                if (pointRates.point == 1) "${pointRates.point} $pointCoin" else "${pointRates.point} ${pointCoin}s"
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SellingHolder {

        return SellingHolder(
            ItemPointRateSellingListBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: SellingHolder, position: Int) {
        holder.bind(itemList[position])
    }

    override fun getItemCount(): Int = itemList.size


}
