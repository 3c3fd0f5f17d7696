/*
 * Shows point rates as buying-rate rows in a RecyclerView, using the selling row layout with a
 * buying icon and a fixed title. Each row binds one PointRates taken by position from the
 * constructor list. The amount is formatted with getFinalFormat and then getSuffixKsFormat, and
 * the pointCoin name gets an "s" unless the point count is exactly one.
 */
package com.jalroza.shopdoora.ui.memberPhase2.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.databinding.ItemPointRateSellingListBinding
import com.jalroza.shopdoora.ui.member.model.PointRates
import com.jalroza.shopdoora.util.getFinalFormat
import com.jalroza.shopdoora.util.getSuffixKsFormat

import java.util.ArrayList

class BuyingPointRatesAdaper(
    private val itemList: ArrayList<PointRates>, private val pointCoin: String
) :
    RecyclerView.Adapter<BuyingPointRatesAdaper.BuyingHolder>() {


    inner class BuyingHolder(private val binding: ItemPointRateSellingListBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(pointRates: PointRates) {
            binding.imgCalc.setImageResource(R.drawable.ic_point_rate_calc_buying)
            binding.tvSellingTitle.text = "Buyer buying rate"
            // The amount passes through getFinalFormat first, and that result is passed to
            // getSuffixKsFormat.
            binding.tvSellingPoint.text =
                " for every ${getSuffixKsFormat(getFinalFormat(pointRates.amount))}"

            // Only a point value of exactly 1 keeps the coin name singular. For example, with
            // pointCoin "Coin", 1 gives "Spend 1 Coin" and 0 or 3 give "Spend 0 Coins" or "Spend 3
            // Coins".
            binding.tvSellingPrice.text =
                if (pointRates.point == 1) "Spend ${pointRates.point} $pointCoin" else "Spend ${pointRates.point} ${pointCoin}s"
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BuyingHolder {

        return BuyingHolder(
            ItemPointRateSellingListBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: BuyingHolder, position: Int) {
        holder.bind(itemList[position])
    }

    override fun getItemCount(): Int = itemList.size


}
