/*
 * Binds each variant value to a row whose image view shows either a Glide-loaded picture or a
 * solid colour, and highlights the row whose name matches the selected one. Each ViewHolder
 * records the border drawable and tick visibility from the freshly inflated layout. Rows that do
 * not match get those values back, so a recycled row that was highlighted before loses the pink
 * border and the tick.
 */
package com.jalroza.shopdoora.ui.productEntry.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.databinding.RowSelectedSkuColorItemBinding
import com.jalroza.shopdoora.model.response.P2ProductDetailResponse

/**
 * Lists variant values; only the row whose valueName equals selectedValueName gets the pink border and the
 * tick.
 */
class SelectedSkuColorListAdapter(
    private val variantValueList: List<P2ProductDetailResponse.VariantValue>,
    private val selectedValueName: String
) : RecyclerView.Adapter<SelectedSkuColorListAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = RowSelectedSkuColorItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(variantValueList[position])
    }

    override fun getItemCount(): Int {
        return variantValueList.size
    }

    inner class ViewHolder(private val binding: RowSelectedSkuColorItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private val context: Context = itemView.context
        /**
         * Read once at construction, before any bind has changed it, so it still holds the
         * layout's own background when the else branch restores it.
         */
        private val defaultBorder = binding.layoutBorder.background
        private val defaultTickVisibility = binding.ivSelectedTick.visibility

        fun bind(obj: P2ProductDetailResponse.VariantValue) {
            // Exact, case-sensitive string comparison, so at most the rows carrying that exact
            // name are highlighted, and none are if the name does not occur.
            if (obj.valueName == selectedValueName) {
                binding.layoutBorder.setBackgroundResource(R.drawable.border_line_pink)
                binding.ivSelectedTick.visibility = View.VISIBLE
            } else {
                binding.layoutBorder.background = defaultBorder
                binding.ivSelectedTick.visibility = defaultTickVisibility
            }
            // Longer values are loaded as image URLs, short ones are parsed as colour codes
            if (obj.url.length > 12) {
                Glide
                    .with(context)
                    .load(obj.url)
                    .placeholder(R.drawable.loading_animation)
                    .into(binding.ivSKUImage)
            } else {
                // A short value such as "#FF4081" (7 characters) lands here; Color.parseColor
                // throws IllegalArgumentException for text it cannot parse as a colour.
                binding.ivSKUImage.setBackgroundColor(Color.parseColor(obj.url))
            }
        }
    }
}
