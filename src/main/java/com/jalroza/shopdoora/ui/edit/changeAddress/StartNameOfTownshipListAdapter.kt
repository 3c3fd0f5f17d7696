/*
 * Groups towns under one header row per distinct first character of their names and narrows them
 * by a search text. The constructor keeps the caller's town list and also copies it into
 * searchResultTownList. Each call to filter rewrites that caller list from the copy and
 * regenerates charList, so getItemCount and onBindViewHolder reflect the latest search. A town
 * passed to townClick is relayed to the TownClickListener given at construction.
 */
package com.jalroza.shopdoora.ui.edit.changeAddress

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.model.response.Town

class StartNameOfTownshipListAdapter : RecyclerView.Adapter<StartNameOfTownshipListAdapter.ViewHolder>, TownshipListAdapter.ClickListener {
    private lateinit var townList: MutableList<Town>
    /**
     * Written only by the constructor, so it stays the complete town set that each search is
     * measured against.
     */
    private val searchResultTownList: MutableList<Town> = arrayListOf()
    private var townAdapter:TownshipListAdapter?=null
    private var resultCharList: ArrayList<String> = arrayListOf()
    private lateinit var charList: ArrayList<String>
    private lateinit var clickListener: TownClickListener

    /**
     * Builds an adapter whose lateinit lists and listener are never assigned; touching them throws
     * UninitializedPropertyAccessException.
     */
    constructor() : super()

    constructor(townList: ArrayList<Town>,
                charList: ArrayList<String>,
                clickListener: TownClickListener
    ) : this() {
        this.townList = townList
        this.charList = charList
        this.clickListener = clickListener
        searchResultTownList.addAll(townList)
    }

    interface TownClickListener {
        fun townClick(city: Town)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(obj: String) {
            itemView.findViewById<TextView>(R.id.firstLetter).text = obj.toString()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.row_first_nameof_citylist_item_view, parent, false)
        return ViewHolder(view)
    }

    /**
     * Duplicates collapse: headers ["K", "M", "M"] yield 2 rows, with "M" at position 1.
     */
    override fun getItemCount(): Int {
        return charList.distinct().size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val list = charList.distinct()
        val textViewObj = list[position]
        holder.bind(textViewObj)
        val townData = arrayListOf<Town>()
        townList.forEach {
            if (list[position] == it.name.substring(0,1)) {
                townData.add(it)
            }
        }
    }

    fun filter(text: String) {
        // Empties the list object supplied by the caller, not a private copy, before refilling it.
        townList.clear()
        if (text.isEmpty()) {
            townList.addAll(searchResultTownList)
        } else if (!text.isEmpty()) {
            searchResultTownList.forEach {
                // Keeps a town whose lowercased name contains the lowercased text anywhere; empty
                // text instead restores all towns above.
                if (it.name.lowercase().startsWith(text.lowercase()) || it.name.lowercase().contains(text.lowercase())) {
                    townList.add(it)
                }
            }
        }
        // Rebuild the first-letter headers from the filtered towns
        charList = arrayListOf()
        townList.forEach {
            // Assumes non-empty town names, since substring(0,1) throws on an empty string.
            charList.add(it.name.substring(0,1))
        }
        notifyDataSetChanged()
    }

    /**
     * Adapts the town-parameter callback to TownClickListener, whose parameter is named city.
     */
    override fun townClick(town: Town) {
        clickListener.townClick(city=town)
    }
}
