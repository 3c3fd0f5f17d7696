/*
 * Binds CatalogList rows into item_catalog_list views by implementing the BaseUtilityAdapter
 * hooks: layout id, holder creation from an already inflated view, and per-position binding
 * through getItem. Each row shows the catalog name and a combined count, and sends delete and row
 * taps to the ICatalogAction supplied by the owner with the adapter position and catalog id. The
 * payload-bind and changesItems hooks are empty, so partial updates cause no rebinding.
 */
package com.jalroza.shopdoora.ui.catalog.adapter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.databinding.ItemCatalogListBinding
import com.jalroza.shopdoora.model.response.CatalogList
import com.jalroza.shopdoora.ui.base.BaseUtilityAdapter

class CatalogAdapter(private val iCatalogAction: ICatalogAction) :
    BaseUtilityAdapter<CatalogList, CatalogAdapter.CatalogListVH>() {
    override fun getLayoutId(): Int {
        return R.layout.item_catalog_list
    }

    override fun viewHolder(view: View): CatalogListVH {
        val binding = ItemCatalogListBinding.bind(view)
        return CatalogListVH(binding)
    }

    override fun onBindPayloadViewHolder(holder: RecyclerView.ViewHolder, items: CatalogList) {

    }

    override fun onBindView(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as CatalogListVH).bind(getItem(position))
    }

    override fun changesItems(position: Int, newVo: CatalogList) {

    }

    inner class CatalogListVH(private val binding: ItemCatalogListBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: CatalogList) = with(binding) {
            tvItemCatalogName.text = item.name
            // The count adds totalColor and totalMaterial; a null in either throws on !!. Example:
            // 3 colors and 2 materials give 5, shown as "5 Colors".
            val colorCount = item.totalColor!! + item.totalMaterial!!
            // Only counts above 1 get the plural, so 0 and 1 read "0 Color" and "1 Color".
            if (colorCount > 1) tvItemCatalogColorCount.text = "$colorCount Colors"
            else tvItemCatalogColorCount.text = "$colorCount Color"

            // bindingAdapterPosition is read at click time, not bind time, so it follows later
            // moves; it is NO_POSITION (-1) if the holder is no longer bound.
            imgBtnItemCatalogDelete.setOnClickListener {
                iCatalogAction.onCatalogDelete(
                    bindingAdapterPosition,
                    item.id
                )
            }
            catalogListRoot.setOnClickListener {
                iCatalogAction.onCatalogClick(
                    bindingAdapterPosition,
                    item.id
                )
            }
        }
    }

    /**
     * Callbacks the owning screen implements; both get the holder's position at click time and the
     * catalog's id.
     */
    interface ICatalogAction {
        fun onCatalogDelete(position: Int, id: Int?)
        fun onCatalogClick(position: Int, id: Int?)
    }
}
