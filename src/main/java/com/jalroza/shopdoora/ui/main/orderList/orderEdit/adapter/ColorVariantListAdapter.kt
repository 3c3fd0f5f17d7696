/*
 * Lists the values of one product variant as selectable chips, each with its name and either an
 * image or a colour swatch. One row at a time is highlighted through temSelectedId, which is
 * seeded from selectedPosition and then follows clicks, with notifyDataSetChanged redrawing every
 * row's highlight. When colorCatalogId is non-zero, each bind also finds the matching SKU in
 * variantValueList and collects its image positions, which a click hands to Variant1ClickListener
 * with the row and the chosen value.
 */
package com.jalroza.shopdoora.ui.main.orderList.orderEdit.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.databinding.RowColorVariantBinding
import com.jalroza.shopdoora.model.response.P2ProductDetailResponse

class ColorVariantListAdapter(
    private val variantValueList: List<P2ProductDetailResponse.SkuValue>,
    private val adaUsedVariantList: List<P2ProductDetailResponse.VariantValue>,
    private val listener: Variant1ClickListener,
    private val selectedPosition: String,
    private val colorCatalogId: Int
) : RecyclerView.Adapter<ColorVariantListAdapter.ViewHolder>() {
    /**
     * Adapter-wide selected row, -1 meaning none yet; shared by all holders, so a click in one row
     * clears the highlight in the others on the next redraw.
     */
    private var temSelectedId = -1

    inner class ViewHolder(private val binding: RowColorVariantBinding) : RecyclerView.ViewHolder(binding.root) {
        private var readPosition: Int = 0
        private val context = itemView.context
        private val listSelectImagePos = ArrayList<Int>()

        fun bind(skuValue: P2ProductDetailResponse.VariantValue, selectedPosition: String) {
            // Seeded only while nothing is selected, so later binds don't undo a click. An empty
            // selectedPosition keeps -1, "2" selects row 2, and a non-numeric string makes toInt
            // throw NumberFormatException.
            if (temSelectedId == -1)
                temSelectedId = if (selectedPosition != "") selectedPosition.toInt() else temSelectedId

            readPosition = 0
            if (colorCatalogId != 0) {
                listSelectImagePos.clear()
                // Only the first SKU whose value contains this variant's name is used, and break
                // stops the search there. Each non-main image with a URL longer than 12 characters
                // adds that SKU's index, so one SKU can appear several times: SKU 3 with two such
                // images gives [3, 3] and readPosition 3.
                for (i in variantValueList.indices) {
                    if (variantValueList[i].value.contains(skuValue.valueName)) {
                        for (j in 0 until variantValueList[i].productSkuImages.size) {
                            if (!variantValueList[i].productSkuImages[j].isMain) {
                                if (variantValueList[i].productSkuImages[j].url.length > 12) {
                                    listSelectImagePos.add(i)
                                }
                                // This is set for every non-main image, whatever its URL length.
                                // It is reset to 0 at each bind, so with no match it stays 0.
                                readPosition = i
                            }
                        }
                        break
                    }
                }
            }

            // Without a URL the whole image frame is hidden and the row shows only its text.
            if (skuValue.url.isNullOrEmpty()) {
                binding.layoutFrame.visibility = View.GONE
            } else {
                binding.layoutFrame.visibility = View.VISIBLE
                binding.ivVariantImage.visibility = View.VISIBLE
                // Longer values are image URLs, shorter ones are colour codes
                if (skuValue.url.length > 12) {
                    Glide.with(context).load(skuValue.url).placeholder(R.drawable.loading_animation).into(binding.ivVariantImage)
                } else {
                    // parseColor accepts strings such as "#FF0000" and throws
                    // IllegalArgumentException for anything it cannot parse.
                    binding.ivVariantImage.setBackgroundColor(Color.parseColor(skuValue.url))
                }
            }

            binding.tvVariantValue.text = skuValue.valueName
            // Both branches update the selection the same way; without a colour catalog the
            // listener gets an empty image list instead of the collected positions.
            itemView.setOnClickListener {
                if (colorCatalogId != 0) {
                    listener.onVariant1ItemClick(skuValue, bindingAdapterPosition, listSelectImagePos, readPosition)
                    temSelectedId = bindingAdapterPosition
                    notifyDataSetChanged()
                } else {
                    listener.onVariant1ItemClick(skuValue, bindingAdapterPosition, ArrayList<Int>(), readPosition)
                    temSelectedId = bindingAdapterPosition
                    notifyDataSetChanged()
                }
            }

            // Variant Selection State
            itemView.isSelected = temSelectedId == bindingAdapterPosition
            itemView.setBackgroundResource(R.drawable.selected_variant_indicator)

            // The selected row gets a pink frame when it has an image and black text otherwise.
            // The other branch resets both because recycled holders may still carry the border
            // from an earlier row.
            if (temSelectedId == bindingAdapterPosition) {
                if (skuValue.url.isNullOrEmpty()) {
                    binding.tvVariantValue.setTextColor(ContextCompat.getColor(context, R.color.colorBlack))
                } else {
                    binding.layoutFrame.setBackgroundResource(R.drawable.border_line_pink)
                }
            } else {
                binding.tvVariantValue.setTextColor(ContextCompat.getColor(context, R.color.colorBlack))
                binding.layoutFrame.background = null
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(RowColorVariantBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(adaUsedVariantList[position], selectedPosition)
    }

    override fun getItemCount(): Int {
        return adaUsedVariantList.size
    }

    interface Variant1ClickListener {
        fun onVariant1ItemClick(vValue: P2ProductDetailResponse.VariantValue, position: Int, popSkuValue: List<Int>, readPos: Int)
    }
}
