/*
 * Keeps a full list of city names and a filtered list drawn from it, and serves suggestions only
 * from the filtered one. addList replaces the full list; the Filter then runs a case-insensitive
 * substring match and publishResults swaps in the result, so new names show only after a filter
 * pass publishes them.
 */
package com.jalroza.shopdoora.ui.deliveryDetail.feeSetup.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import java.util.Locale

/**
 * The list is kept here, not in ArrayAdapter's own store. getCount, getItem and getView read
 * filteredCityNameList, and every result set replaces it.
 */
class AutoCompleteCityAdapter(context: Context, private val layoutRes: Int) : ArrayAdapter<String>(context, layoutRes), Filterable {

    private var cityNameList: List<String> = ArrayList()
    /**
     * Starts as the same empty list object as cityNameList; addList reassigns only cityNameList,
     * so this keeps the old list until publishResults runs.
     */
    private var filteredCityNameList = cityNameList

    fun addList(_list: List<String>) {
        this.cityNameList = _list
        notifyDataSetChanged()
    }

    override fun getCount(): Int = filteredCityNameList.size
    override fun getItem(position: Int): String = filteredCityNameList[position]
    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val textView = convertView as TextView? ?: LayoutInflater.from(context).inflate(layoutRes, parent, false) as TextView
        textView.text = filteredCityNameList[position]
        return textView
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val query = constraint?.toString()?.lowercase(Locale.getDefault())
                val results = FilterResults()
                // A null or empty constraint returns the whole list; otherwise a query "ma" keeps
                // any name whose lowercase form contains "ma", such as "Amara".
                results.values = if (query.isNullOrEmpty()) {
                    cityNameList
                } else {
                        cityNameList.filter { from ->
                            from.lowercase(Locale.ROOT).contains(query)
                        }
                }
                return results
            }

            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                // The cast expects a non-null result holding a list, which performFiltering always
                // sets.
                filteredCityNameList = results?.values as MutableList<String>
                notifyDataSetChanged()
            }
        }
    }
}
