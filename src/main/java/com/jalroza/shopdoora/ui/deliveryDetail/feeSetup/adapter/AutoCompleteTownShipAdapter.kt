/*
 * Keeps a full list of township names and a filtered copy that the dropdown reads. addList swaps
 * the full list; a filter pass matches the lowercased query as a substring of each lowercased
 * name, logging every name it checks. publishResults then installs the matches and refreshes the
 * view. Until a filter pass has published, getCount and getView still read the earlier filtered
 * list, which begins empty.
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
import com.jalroza.shopdoora.util.showLog
import java.util.Locale

/**
 * Filtering works on its own list, not on ArrayAdapter's store. getCount, getItem and getView read
 * filteredTownShipNameList only.
 */
class AutoCompleteTownShipAdapter(context: Context, private val layoutRes: Int) : ArrayAdapter<String>(context, layoutRes), Filterable {

    private var townShipNameList: List<String> = ArrayList()
    /**
     * Aliases the initial empty list; addList leaves this reference unchanged.
     */
    private var filteredTownShipNameList = townShipNameList

    fun addList(_list: List<String>) {
        this.townShipNameList = _list
        notifyDataSetChanged()
    }

    override fun getCount(): Int = filteredTownShipNameList.size
    override fun getItem(position: Int): String = filteredTownShipNameList[position]
    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val textView = convertView as TextView? ?: LayoutInflater.from(context).inflate(layoutRes, parent, false) as TextView
        textView.text = filteredTownShipNameList[position]
        return textView
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * Filter runs this on a worker thread. It reads townShipNameList directly, so a list swapped
             * in by addList meanwhile may or may not be the one seen.
             */
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val query = constraint?.toString()?.lowercase(Locale.getDefault())
                val results = FilterResults()
                // No query, or an empty one, passes the full list through unchanged.
                results.values = if (query.isNullOrEmpty()) {
                    townShipNameList
                } else {
                    // Matches are collected into a new list in source order, so "Town" against
                    // names "Newtown" and "Port" keeps only "Newtown".
                    val tempList = arrayListOf<String>()

                    townShipNameList.forEach {
                        showLog(this, "Filter $it")
                        if (it.lowercase().contains(query))
                            tempList.add(it)
                    }
                    tempList
                }

                return results
            }

            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                // Replaces the shown list outright; the cast relies on performFiltering always
                // setting values to a list.
                filteredTownShipNameList = results?.values as MutableList<String>
                notifyDataSetChanged()
            }
        }
    }
}
