/*
 * Shows one checkbox row per catalog entry and keeps its own list of the checked entries. Each
 * user click adds or removes that row's entry and hands the same list object to the listener's
 * onColorCatalogList. onBindViewHolder runs after bind and restores each checkbox from that list.
 * The first time row 0 is bound it is checked and added to the list without a listener call. Each
 * row's text then becomes a color-plus-material count, overwriting the name that bind wrote.
 */
package com.jalroza.shopdoora.ui.category.setup.bottomSheets.adapter

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.model.response.CatalogList
import com.jalroza.shopdoora.ui.category.listener.IOnVariationAction

class ColorCatalogListAdapter(
    private val catalogList: List<CatalogList>,
    private val onVariationAction: IOnVariationAction
) :
    RecyclerView.Adapter<ColorCatalogListAdapter.MyHolder>() {
    /**
     * The listener always receives this same instance, so it keeps changing as later clicks add or
     * remove entries.
     */
    private var colorCatalogList = ArrayList<CatalogList>()
    private var firstRowAdded = false
    inner class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val txtColor: TextView = itemView.findViewById(R.id.txt_color_catalog_name)
        val chkColor: CheckBox = itemView.findViewById(R.id.chk_color_catalog)
        fun bind(item: CatalogList) {
            txtColor.text = item.name
            // A click listener, not a change listener, so setting isChecked from onBindViewHolder
            // never adds or removes entries.
            chkColor.setOnClickListener {
                if ((it as CompoundButton).isChecked) {
                    colorCatalogList.add(item)
                    Log.i("TAGGGO", "bind: Checked " + item.name + " and " + colorCatalogList.size)
                    onVariationAction.onColorCatalogList(this@ColorCatalogListAdapter.colorCatalogList)
                } else {
                    // Removes only the first entry equal to item.
                    colorCatalogList.remove(item)
                    Log.i(
                        "TAGGGO",
                        "bind: Un-Checked " + item.name + " and " + colorCatalogList.size
                    )
                    onVariationAction.onColorCatalogList(this@ColorCatalogListAdapter.colorCatalogList)
                }
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_category_catalog_list, parent, false)
        return MyHolder(itemView)


    }

    override fun getItemCount(): Int {
        return catalogList.size
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        holder.bind(catalogList[position])
        // Holders are reused, so the checkbox must be set from the selection on every bind or it
        // would keep the previous row's state.
        holder.chkColor.isChecked = colorCatalogList.contains(catalogList[position])
        // Row 0 starts checked and its entry is added to the selection the first time it is bound.
        if (position == 0 && !firstRowAdded) {
            firstRowAdded = true
            holder.chkColor.isChecked = true
            colorCatalogList.add(catalogList[position])
        }
        // Both counts must be non-null or !! throws; 2 colors and 1 material give "3 Colors", 1
        // and 0 give "1 Color", and 0 and 0 give "0 Color".
        val colorCount: Int = catalogList[position].totalColor!! + catalogList[position].totalMaterial!!
        if (colorCount >1){
            holder.txtColor.text="$colorCount Colors"
        }else{
            holder.txtColor.text="$colorCount Color"
        }
    }
}
