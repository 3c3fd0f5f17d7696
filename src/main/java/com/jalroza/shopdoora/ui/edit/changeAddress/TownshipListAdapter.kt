/*
 * Lists town names one per row, narrows them by a case-insensitive search and passes a tapped town
 * to the ClickListener. townList is both the list displayed and the list that filter rewrites.
 * filterList holds a copy taken at construction, and every search starts from it.
 */
package com.jalroza.shopdoora.ui.edit.changeAddress

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.model.response.Town

class TownshipListAdapter(val townList: MutableList<Town>, val itemClickListener:ClickListener) : RecyclerView.Adapter<TownshipListAdapter.ViewHolder>() {
    /**
     * toList takes a separate copy, so clearing townList in filter leaves the full set intact
     * here.
     */
    private var filterList: List<Town> = townList.toList()

    interface ClickListener {
        fun townClick(town: Town)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        View.OnClickListener {
        val v = itemView
        init {
            itemView.setOnClickListener(this)
        }

        private val tvAddress : TextView = itemView.findViewById(R.id.tvAddressName)

        fun bind (
            obj:String,
        ) {
            tvAddress.text = obj
        }

        override fun onClick(v: View) {
            // bindingAdapterPosition gives the row's current place, so after a filter the click
            // reports the town now shown in that row.
            itemClickListener.townClick(townList[bindingAdapterPosition])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.row_city_item_view, parent,false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return townList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val textObj = townList[position]
        holder.bind(textObj.name)
    }

    fun filter(text: String) {
        // Empty text restores every town from the snapshot; otherwise only names containing the
        // text, in any case, are kept.
        townList.clear()
        if(text.isEmpty()){
            townList.addAll(filterList)
        }else{
            filterList.forEach {
                if (it.name.lowercase().startsWith(text.lowercase())
                    || it.name.lowercase().contains(text.lowercase())) {
                    townList.add(it)
                }
            }
        }

        notifyDataSetChanged()
    }
}
