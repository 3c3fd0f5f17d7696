/*
 * Lists SKU values, each with an original price drawn struck through and a discounted price beside
 * it. promotePriceFormat chooses which of the SKU's price parts are summed into the original
 * price. When mode is "EDIT", those parts are used as they stand. In other modes, most formats
 * multiply the sum by gram. Every branch then takes the same percentage off the result.
 */
package com.jalroza.shopdoora.ui.phaseII.adapter

import android.graphics.Paint
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jalroza.shopdoora.databinding.ItemKkaGoldDiscountLayoutBinding
import com.jalroza.shopdoora.ui.phaseII.model.ProductDetail
import com.jalroza.shopdoora.util.decimalFormat
import java.util.ArrayList

/**
 * promotePriceFormat selects the price formula in bindData, and percent is the discount applied to
 * every row.
 */
internal class PrecentDetailListAdapter(
    private var itemList: ArrayList<ProductDetail.SkuValue>,
    private var promotePriceFormat: Int,
    private val percent: Int,
    private val mode:String
) : RecyclerView.Adapter<PrecentDetailListAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemKkaGoldDiscountLayoutBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindData(itemList[position])
    }

    inner class ViewHolder(
        private val binding: ItemKkaGoldDiscountLayoutBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bindData(item: ProductDetail.SkuValue) {
            binding.txtKkaGoldWeight.text = item.value
            // Formats 1, 2, 3, 5 and 6 sum their parts and multiply by gram unless mode is "EDIT".
            // Formats 4, 8 and 12 ignore both mode and gram. Any format without its own branch,
            // such as 9 to 11, falls through to originalPrice, the same as format 8.
            when(promotePriceFormat){
                1 ->{
                    // For example, with mode not "EDIT", goldPrice 500 and gram 4, the original
                    // price is 2000. With percent 10, the total is 2000 - (10 * 2000) / 100 =
                    // 1800.
                    val actualTotalPrice = if(mode == "EDIT") item.goldPrice else item.goldPrice *item.gram
                    binding.txtKkaOriginPrice.text = decimalFormat(actualTotalPrice)
                    // OR-ing in the flag adds strike-through while keeping the view's other paint
                    // flags.
                    binding.txtKkaOriginPrice.paintFlags = binding.txtKkaOriginPrice.paintFlags.or(Paint.STRIKE_THRU_TEXT_FLAG)
                    // The discount is written as actual - percent * actual / 100, so percent 0
                    // leaves the price unchanged and percent 100 gives 0.
                    val totalPrice =
                        actualTotalPrice - (percent * actualTotalPrice) / 100
                    binding.txtKkaTotalPrice.text = decimalFormat(totalPrice)
                }
                2 -> {
                    val actualTotalPrice = if(mode == "EDIT") item.stylePrice else item.stylePrice * item.gram
                    binding.txtKkaOriginPrice.text = decimalFormat(actualTotalPrice)
                    binding.txtKkaOriginPrice.paintFlags = binding.txtKkaOriginPrice.paintFlags.or(Paint.STRIKE_THRU_TEXT_FLAG)
                    val totalPrice =
                        actualTotalPrice - (percent * actualTotalPrice) / 100
                    binding.txtKkaTotalPrice.text = decimalFormat(totalPrice)

                }
                3 -> {
                    Log.i("TAGGGGO", "bindData: Add${item.goldPrice}")
                    val actualTotalPrice = if(mode == "EDIT") item.goldPrice + item.stylePrice else  (item.goldPrice + item.stylePrice) * item.gram
                    binding.txtKkaOriginPrice.text = decimalFormat(actualTotalPrice)
                    binding.txtKkaOriginPrice.paintFlags = binding.txtKkaOriginPrice.paintFlags.or(Paint.STRIKE_THRU_TEXT_FLAG)
                    val totalPrice =
                        actualTotalPrice - (percent * actualTotalPrice) / 100
                    binding.txtKkaTotalPrice.text = decimalFormat(totalPrice)

                }
                4 -> {
                    // Uses additionalPrice alone, with no gram factor and no check of mode.
                    val actualTotalPrice = item.additionalPrice
                    binding.txtKkaOriginPrice.text = decimalFormat(actualTotalPrice)
                    binding.txtKkaOriginPrice.paintFlags = binding.txtKkaOriginPrice.paintFlags.or(Paint.STRIKE_THRU_TEXT_FLAG)
                    val totalPrice =
                        item.additionalPrice - (item.additionalPrice*percent) / 100
                    binding.txtKkaTotalPrice.text = decimalFormat(totalPrice)

                }
                5 -> {
                    // In modes other than "EDIT", additionalPrice is multiplied by gram together
                    // with goldPrice.
                    val actualTotalPrice = if(mode == "EDIT") item.goldPrice + item.additionalPrice else (item.goldPrice + item.additionalPrice) * item.gram
                    binding.txtKkaOriginPrice.text = decimalFormat(actualTotalPrice)
                    binding.txtKkaOriginPrice.paintFlags = binding.txtKkaOriginPrice.paintFlags.or(Paint.STRIKE_THRU_TEXT_FLAG)
                    val totalPrice =
                        actualTotalPrice - (percent * actualTotalPrice) / 100
                    binding.txtKkaTotalPrice.text = decimalFormat(totalPrice)

                }
                6 -> {
                    val actualTotalPrice = if(mode == "EDIT") item.stylePrice + item.additionalPrice else (item.stylePrice + item.additionalPrice) * item.gram
                    binding.txtKkaOriginPrice.text = decimalFormat(actualTotalPrice)
                    binding.txtKkaOriginPrice.paintFlags = binding.txtKkaOriginPrice.paintFlags.or(Paint.STRIKE_THRU_TEXT_FLAG)
                    val totalPrice =
                        actualTotalPrice- (percent * actualTotalPrice) / 100
                    binding.txtKkaTotalPrice.text = decimalFormat(totalPrice)

                }
                7 -> {
                    // In modes other than "EDIT", only goldPrice and stylePrice are multiplied by
                    // gram, and additionalPrice is added once afterwards. For example, gold 500,
                    // style 100, gram 2 and additional 50 give 1250. In "EDIT" mode, all three
                    // parts are summed directly.
                    val actualTotalPrice = if(mode == "EDIT") (item.goldPrice + item.additionalPrice)   + item.stylePrice else {
                        Log.i("TASADSASDAASDSAD", "bindData: ${item.additionalPrice}${item}")
                        (item.goldPrice + item.stylePrice)  * item.gram + item.additionalPrice
                    }
                    binding.txtKkaOriginPrice.text = decimalFormat(actualTotalPrice)
                    binding.txtKkaOriginPrice.paintFlags = binding.txtKkaOriginPrice.paintFlags.or(Paint.STRIKE_THRU_TEXT_FLAG)
                    val totalPrice =
                        actualTotalPrice - (percent * actualTotalPrice) / 100
                    binding.txtKkaTotalPrice.text = decimalFormat(totalPrice)

                }
                8 -> {
                    val actualTotalPrice = item.originalPrice
                    binding.txtKkaOriginPrice.text = decimalFormat(actualTotalPrice)
                    binding.txtKkaOriginPrice.paintFlags = binding.txtKkaOriginPrice.paintFlags.or(Paint.STRIKE_THRU_TEXT_FLAG)
                    val totalPrice =
                        actualTotalPrice - (percent * actualTotalPrice) / 100
                    binding.txtKkaTotalPrice.text = decimalFormat(totalPrice)

                }
                12 -> {
                    // The extra amount is added to originalPrice before the discount is applied,
                    // so the percentage is taken off the combined sum.
                    val actualTotalPrice = item.originalPrice + item.additionalPrice
                    binding.txtKkaOriginPrice.text = decimalFormat(actualTotalPrice)
                    binding.txtKkaOriginPrice.paintFlags = binding.txtKkaOriginPrice.paintFlags.or(Paint.STRIKE_THRU_TEXT_FLAG)
                    val totalPrice =
                        actualTotalPrice - (percent * actualTotalPrice) / 100
                    binding.txtKkaTotalPrice.text = decimalFormat(totalPrice)
                }
                else -> {
                    binding.txtKkaOriginPrice.text = decimalFormat(item.originalPrice)
                    binding.txtKkaOriginPrice.paintFlags = binding.txtKkaOriginPrice.paintFlags.or(Paint.STRIKE_THRU_TEXT_FLAG)
                    val totalPrice =
                        item.originalPrice - (percent * item.originalPrice) / 100
                    binding.txtKkaTotalPrice.text = decimalFormat(totalPrice)
                }
            }

        }
    }
}
