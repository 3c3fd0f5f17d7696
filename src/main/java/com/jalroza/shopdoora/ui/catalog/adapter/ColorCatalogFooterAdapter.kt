/*
 * Supplies exactly one footer row whose tap calls onColorAdd on the same IColorCatalogDetailAction
 * that ColorCatalogAdapter uses. It holds no data; the position it reports is its
 * bindingAdapterPosition, which in this one-item adapter is 0.
 */
package com.jalroza.shopdoora.ui.catalog.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.jalroza.shopdoora.databinding.ItemCatalogColorFooterBinding

class ColorCatalogFooterAdapter(private val colorAction: ColorCatalogAdapter.IColorCatalogDetailAction) :
    RecyclerView.Adapter<ColorCatalogFooterAdapter.ColorFooterVH>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ColorFooterVH {
        val inflate = LayoutInflater.from(parent.context)
        val binding = ItemCatalogColorFooterBinding.inflate(inflate, parent, false)
        return ColorFooterVH(binding)
    }

    override fun onBindViewHolder(holder: ColorFooterVH, position: Int) {
        holder.bind()
    }

    /**
     * Fixed at one row; it depends on no item list.
     */
    override fun getItemCount(): Int = 1

    inner class ColorFooterVH(private val binding: ItemCatalogColorFooterBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind() = with(binding) {
            catalogColorFooter.setOnClickListener {
                colorAction.onColorAdd(
                    bindingAdapterPosition
                )
            }
        }
    }
}
