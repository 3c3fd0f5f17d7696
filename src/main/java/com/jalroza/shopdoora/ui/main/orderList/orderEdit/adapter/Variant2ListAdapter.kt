/*
 * Shows variant values as rows, each with an optional image and its name, marks at most one row as
 * selected, and reports taps to a listener. The selected index arrives once, as a string, in the
 * constructor and is passed into every bind. The adapter never changes it, so the highlight only
 * moves when a new adapter is built with another index. Each tap gives Variant2ClickListener the
 * row's value and its current position.
 */
package com.jalroza.shopdoora.ui.main.orderList.orderEdit.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.databinding.RowOtherVariantBinding
import com.jalroza.shopdoora.model.response.P2ProductDetailResponse

class Variant2ListAdapter(
    private val variantValueList: List<P2ProductDetailResponse.VariantValue>,
    private val listener: Variant2ClickListener,
    private val selectedPosition: String
) :
    RecyclerView.Adapter<Variant2ListAdapter.ViewHolder>() {

    fun interface Variant2ClickListener {
        fun onVariant2ItemClick(vValue: P2ProductDetailResponse.VariantValue,position: Int)
    }

    inner class ViewHolder(private val binding: RowOtherVariantBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private val context: Context = itemView.context

        fun bind(vValue: P2ProductDetailResponse.VariantValue,selectedPosition: String) {
            // An empty selectedPosition means nothing is selected
            if (selectedPosition == "") {
                itemView.isSelected = false
            } else {
                // A non-empty value must parse as an Int, or toInt throws. For example, "2"
                // highlights only the row at adapter position 2.
                itemView.isSelected = selectedPosition.toInt() == bindingAdapterPosition
            }
            // Rows without a URL hide the image view, so a recycled row that showed an image
            // earlier doesn't keep it visible.
            if (!vValue.url.isNullOrEmpty()) {
                Glide.with(context).load(vValue.url).placeholder(R.drawable.loading_animation).into(binding.ivVariantImage)
                binding.ivVariantImage.visibility = View.VISIBLE
            } else {
                binding.ivVariantImage.visibility = View.GONE
            }
            binding.tvVariantValue.text = vValue.valueName
            // bindingAdapterPosition is read when the tap happens, not at bind time, so the
            // listener gets the row's position as it is then.
            itemView.setOnClickListener { listener.onVariant2ItemClick(vValue,bindingAdapterPosition) }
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
