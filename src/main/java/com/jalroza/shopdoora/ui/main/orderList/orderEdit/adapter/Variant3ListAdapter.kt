/*
 * Lists a third set of variant values with the same row layout and click flow as the
 * second-variant list. Each row shows an optional image and the value name, and taps go to
 * Variant3ClickListener with the value and the position at tap time. The selected index is a
 * constructor string, fixed for the adapter's life, that bind compares with each row's adapter
 * position. When an index is given, bind also sets the label colour along with the selected state.
 */
package com.jalroza.shopdoora.ui.main.orderList.orderEdit.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.databinding.RowOtherVariantBinding
import com.jalroza.shopdoora.model.response.P2ProductDetailResponse

class  Variant3ListAdapter(
    private val variantValueList: List<P2ProductDetailResponse.VariantValue>,
    private val listener: Variant3ClickListener,
    private val selectedPosition: String
) :
    RecyclerView.Adapter<Variant3ListAdapter.ViewHolder>() {

    fun interface Variant3ClickListener {
        fun onVariant3ItemClick(vValue: P2ProductDetailResponse.VariantValue,position: Int)
    }

    inner class ViewHolder(private val binding: RowOtherVariantBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private val context: Context = itemView.context

        fun bind(vValue: P2ProductDetailResponse.VariantValue, selectedPosition: String) {
            // An empty selectedPosition means nothing is selected
            if (selectedPosition == "") {
            } else {
                // The index is parsed on every bind, and a non-numeric, non-empty string throws
                // NumberFormatException. For example, "0" selects only the first row.
                if (selectedPosition.toInt() == bindingAdapterPosition) {
                    itemView.isSelected = true
                    // Both branches set the label to colorBlack, so only itemView's selected state
                    // tells the selected row apart.
                    binding.tvVariantValue.setTextColor(ContextCompat.getColor(context, R.color.colorBlack))
                }
                else {
                    itemView.isSelected = false
                    binding.tvVariantValue.setTextColor(ContextCompat.getColor(context, R.color.colorBlack))
                }
            }
            // Without a URL the image view is GONE. Otherwise Glide shows loading_animation until
            // the image arrives.
            if (!vValue.url.isNullOrEmpty()) {
                Glide.with(context).load(vValue.url).placeholder(R.drawable.loading_animation).into(binding.ivVariantImage)
                binding.ivVariantImage.visibility = View.VISIBLE
            } else {
                binding.ivVariantImage.visibility = View.GONE
            }
            binding.tvVariantValue.text = vValue.valueName
            // The position is read at tap time through bindingAdapterPosition, not captured during
            // bind.
            itemView.setOnClickListener { listener.onVariant3ItemClick(vValue, bindingAdapterPosition) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = RowOtherVariantBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val variant = variantValueList[position]
        holder.bind(variant,selectedPosition)
    }

    override fun getItemCount(): Int {
        return variantValueList.size
    }
}
