/*
 * Shows CityTown names in a RecyclerView and narrows them by a search string. The adapter changes
 * the caller's own itemList in place and rebuilds it from a copy taken at construction. A click
 * reports only a position within the current, possibly filtered list, so the listener must read
 * that same list to find the item.
 */
package com.jalroza.shopdoora.ui.common.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.ui.common.model.CityTown

class CityTownAdapter(private val itemList: ArrayList<CityTown>, private val listener: ItemClickListener) :
     RecyclerView.Adapter<CityTownAdapter.ViewHolder>() {

     /**
      * Taken once, when the adapter is built; filter refills itemList only from this copy, so
      * entries added to itemList later are not kept by filtering.
      */
     private var itemListClone = itemList.toList()
     override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
          val view = LayoutInflater.from(parent.context).inflate(R.layout.row_city_item_view, parent, false)
          return ViewHolder(view)
     }

     override fun getItemCount(): Int {
          return itemList.size
     }

     override fun onBindViewHolder(holder: ViewHolder, position: Int) {
          holder.bindData(itemList[position])
     }

     /**
      * Matches case-insensitively anywhere in the name, so "an" keeps both "Anda" and "Tanbay";
      * empty text restores every entry of the copy.
      */
     fun filter(text: String) {
          // Clearing first lets both branches refill the list from scratch, so no matches from an
          // earlier filter survive.
          itemList.clear()
          if(text.isEmpty()){
               itemList.addAll(itemListClone)
          } else{
               itemListClone.forEach {
                    if(it.name.lowercase().startsWith(text.lowercase()) || it.name.lowercase().contains(text.lowercase())) {
                         itemList.add(it)
                    }
               }
          }
          // The whole list may change, so every row is redrawn rather than reporting single
          // changes.
          notifyDataSetChanged()
     }

     inner class ViewHolder(v: View) : RecyclerView.ViewHolder(v), View.OnClickListener {
          var view: View = v
          private val tvAddress = v.findViewById<TextView>(R.id.tvAddressName)

          init {
               v.setOnClickListener(this)
          }

          fun bindData(item: CityTown) {
               tvAddress.text = item.name
          }

          override fun onClick(view: View) {
               // Position indexes the current filtered itemList, not the snapshot; taps are
               // ignored while it is RecyclerView.NO_POSITION (-1) during a layout change.
               val position = bindingAdapterPosition
               if (position == RecyclerView.NO_POSITION) return
               listener.onItemClick(position)
          }
     }

     interface ItemClickListener {
          fun onItemClick(position: Int)
     }

}
