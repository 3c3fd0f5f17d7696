/*
 * Shows the items of one catalog, each as either a color swatch or an image, from a list the
 * caller passes in by reference. onBindViewHolder and getItemCount read that list directly, so a
 * caller that changes it must notify the adapter. Each holder chooses its view from item.type and
 * reports edits and deletes through IColorCatalogDetailAction, whose onColorAdd is raised by
 * ColorCatalogFooterAdapter instead.
 */
package com.jalroza.shopdoora.ui.catalog.adapter

import android.graphics.Color
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import coil.load

import com.jalroza.shopdoora.databinding.ItemCatalogColorBinding
import com.jalroza.shopdoora.model.response.ColorCatalogDetailResponse.CatalogItem

class ColorCatalogAdapter(
    private val itemList: ArrayList<CatalogItem>,
    private val colorAction: IColorCatalogDetailAction
) : RecyclerView.Adapter<ColorCatalogAdapter.ColorVH>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ColorVH {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = ItemCatalogColorBinding.inflate(layoutInflater, parent, false)
        return ColorVH(binding)
    }

    override fun onBindViewHolder(holder: ColorVH, position: Int) {
        val itemData = itemList[position]
        holder.bind(itemData)
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    inner class ColorVH(private val binding: ItemCatalogColorBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: CatalogItem) = with(binding) {
            Log.i("TAGAGAGAG", "bind: ${item.type} ")
            // Only the exact string "Color" counts as a swatch; any other type, null included,
            // shows the image view, and the two visibilities are always opposite.
            ivItemCatalogColorCode.isVisible = item.type == "Color"
            ivItemCatalogColor.isVisible = item.type != "Color"

            if (item.type != "Color") {
                ivItemCatalogColor.load(item.url)
            } else {
                // Color.parseColor takes forms such as "#RRGGBB" or "#AARRGGBB", so "#FF0000"
                // paints red; a null colorCode throws on !!, and an unparseable one throws
                // IllegalArgumentException.
                ivItemCatalogColorCode.setBackgroundColor((Color.parseColor(item.colorCode!!)))
            }
            tvItemCatalogColorName.text = item.name
            imgBtnItemCatalogDelete.setOnClickListener {
                colorAction.onColorDelete(
                    bindingAdapterPosition,
                    item.id
                )
            }
            // Row taps pass the whole item rather than just its id, so the handler gets every
            // field of the tapped entry.
            catalogDetailContainer.setOnClickListener {
                colorAction.onCatalogEdit(
                    bindingAdapterPosition,
                    item
                )
            }
        }
    }


    interface IColorCatalogDetailAction {
        fun onCatalogEdit(position: Int, item: CatalogItem)
        fun onColorAdd(position: Int)
        fun onColorDelete(position: Int, id: Int?)
    }
}
